/*
 * Prefills its destination field from SaveValueKhan. When find is clicked, it trims the input,
 * refuses a blank one with a toast, saves it and then opens directions. openDirections uses only
 * the Activity it is given, never this screen's fields.
 */
package com.garnolia.apps.speed_camera.routeFinderKhan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garnolia.apps.speed_camera.R;
import com.garnolia.apps.speed_camera.SaveValueKhan;

/**
 * Route finder: opens directions to a typed destination in a maps app and keeps it as the past
 * destination.
 */
public class Route_findKhan extends AppCompatActivity implements View.OnClickListener {

    private EditText destination;
    private SaveValueKhan saveValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_find_khan);

        saveValue = new SaveValueKhan(getApplicationContext());
        destination = findViewById(R.id.destination);
        // The field shows the destination saved by the last accepted search, so reopening the
        // screen brings it back.
        destination.setText(saveValue.getPastDestation());
        findViewById(R.id.find).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Trimming makes input of only spaces count as empty, so "  " is refused and nothing is
        // saved or opened.
        String place = destination.getText().toString().trim();
        if (place.equals("")) {
            Toast.makeText(this, "Please enter destination first!", Toast.LENGTH_SHORT).show();
        } else {
            // The value is saved before directions open, so the next onCreate shows it even if no
            // maps app is found.
            saveValue.setPASTDESTATION(place);
            openDirections(this, place);
        }
    }

    /**
     * Opens directions to the place in a maps app. Used by VoiceSearchKhan too.
     */
    public static void openDirections(Activity activity, String place) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(place))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No maps app found!", Toast.LENGTH_SHORT).show();
        }
    }
}
