/*
 * Asks for fine location permission on creation and listens to GPS only while resumed. On each fix
 * it shows the speed in whole km/h and compares it with the warning settings read from
 * SaveValueKhan. Over the limit, the text turns red and the default ringtone plays, and it is
 * started again only after the previous one has stopped.
 */
package com.garnolia.apps.speed_camera.speedo_meterKhan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.garnolia.apps.speed_camera.R;
import com.garnolia.apps.speed_camera.SaveValueKhan;
import com.garnolia.apps.speed_camera.SettingKhan;

/**
 * Speedometer: shows the GPS speed in km/h and warns when the saved warning is on and the speed
 * is over the saved limit.
 */
public class MainActivityKhan extends AppCompatActivity implements LocationListener, View.OnClickListener {

    private TextView speedText;
    /**
     * Holds the text colour from the layout, so the red warning can be undone.
     */
    private int normalColor;
    private SaveValueKhan saveValue;
    private LocationManager locationManager;
    /**
     * The last ringtone started; it stays null until the first warning.
     */
    private Ringtone ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedo_khan);

        saveValue = new SaveValueKhan(getApplicationContext());
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        speedText = findViewById(R.id.speed);
        normalColor = speedText.getCurrentTextColor();
        findViewById(R.id.settings).setOnClickListener(this);

        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the permission dialog closes, so a granted permission starts the updates.
        if (hasLocationPermission()) {
            // Updates come at most once every 1000 ms with no minimum distance, so a phone
            // standing still still gets fixes.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops GPS updates while the screen is not in front; onResume registers again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // m/s to km/h
        int speed = Math.round(location.getSpeed() * 3.6f);
        // The shown speed is rounded to whole km/h: 15 m/s gives 54, and 13.9 m/s gives 50.04,
        // which is shown as 50.
        speedText.setText(String.valueOf(speed));

        // Read on every update, so settings changed in SettingKhan apply at once.
        if (saveValue.getWarning() && speed > saveValue.getWarningLimit()) {
            // Reached only when the rounded speed is strictly above the limit, so 50 km/h against
            // a limit of 50 does not warn.
            speedText.setTextColor(Color.RED);
            // A new ringtone starts only when none is playing, so fixes arriving every second
            // don't stack sounds while the speed stays over the limit.
            if (ringtone == null || !ringtone.isPlaying()) {
                ringtone = RingtoneManager.getRingtone(getApplicationContext(),
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                ringtone.play();
            }
        } else {
            // Restores the layout colour once the speed is at or below the limit, or when the
            // warning is off.
            speedText.setTextColor(normalColor);
        }
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, SettingKhan.class));
    }
}
