/*
 * Covers the two ways to ask for directions: typing into Route_findKhan and speaking to
 * VoiceSearchKhan. Both check the ACTION_VIEW intent that was started and its destination query
 * parameter, not a particular maps app.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import com.garnolia.apps.speed_camera.routeFinderKhan.Route_findKhan;
import com.garnolia.apps.speed_camera.voice_navigation.VoiceSearchKhan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouteAndVoiceTest {

    private static void assertDirectionsTo(String place, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // getQueryParameter decodes the value, so the place must survive Uri.encode unchanged,
        // commas and spaces included.
        assertEquals(place, intent.getData().getQueryParameter("destination"));
    }

    @Test
    public void typedDestinationOpensDirectionsAndIsKept() {
        Route_findKhan route = Robolectric.buildActivity(Route_findKhan.class).setup().get();
        EditText destination = route.findViewById(R.id.destination);
        // Input of only spaces is trimmed to empty, so no activity may start.
        destination.setText("  ");
        route.findViewById(R.id.find).performClick();
        assertNull(shadowOf(route).getNextStartedActivity());

        destination.setText("Gare du Nord, Paris");
        route.findViewById(R.id.find).performClick();
        assertDirectionsTo("Gare du Nord, Paris", shadowOf(route).getNextStartedActivity());

        // A fresh activity reads the saved destination back into its field.
        route = Robolectric.buildActivity(Route_findKhan.class).setup().get();
        assertEquals("Gare du Nord, Paris", ((EditText) route.findViewById(R.id.destination)).getText().toString());
    }

    @Test
    public void spokenPlaceOpensDirectionsAndCancelCloses() {
        // Runs the same flow once accepted and once cancelled, and each pass builds its own
        // activity.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            VoiceSearchKhan voice = Robolectric.buildActivity(VoiceSearchKhan.class).setup().get();
            ShadowActivity shadow = shadowOf(voice);
            Intent recognizer = shadow.getNextStartedActivity();
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
            // The cancelled pass also carries matches, which shows that resultCode alone decides
            // that nothing opens.
            shadow.receiveResult(recognizer, result, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                    new ArrayList<>(Arrays.asList("Big Ben", "Big Bend"))));
            if (result == Activity.RESULT_OK) {
                // Of the two matches, only the first becomes the destination.
                assertDirectionsTo("Big Ben", shadow.getNextStartedActivity());
            } else {
                assertNull(shadow.getNextStartedActivity());
            }
            // Both outcomes must finish the screen.
            assertTrue(voice.isFinishing());
        }
    }
}
