/*
 * Has no layout: onCreate immediately starts the system speech recognizer for a result, and
 * onActivityResult passes the first match to Route_findKhan.openDirections. Every outcome finishes
 * the activity, including a cancel, no match or a missing recognizer.
 */
package com.garnolia.apps.speed_camera.voice_navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.garnolia.apps.speed_camera.routeFinderKhan.Route_findKhan;

import java.util.ArrayList;

/**
 * Voice navigation: asks the speech recognizer for a place and opens directions to it.
 */
public class VoiceSearchKhan extends AppCompatActivity {

    /**
     * This request code is matched in onActivityResult to tell this recognizer's answer apart from
     * any other result.
     */
    private static final int SPEECH_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say where you want to go");
        try {
            startActivityForResult(intent, SPEECH_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Speech recognition is not available!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results skip directions but still fall through to finish().
        if (requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null) {
            ArrayList<String> places = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (places != null && !places.isEmpty()) {
                // With the matches "Big Ben" and "Big Bend", only "Big Ben" is used.
                Route_findKhan.openDirections(this, places.get(0));
            }
        }
        finish();
    }
}
