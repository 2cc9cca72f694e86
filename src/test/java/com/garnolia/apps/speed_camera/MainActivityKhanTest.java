/*
 * Drives MainActivityKhan under Robolectric with location permission granted and a warning limit
 * of 50 saved. Fake GPS fixes go through the shadow LocationManager, and the test checks the shown
 * km/h, the text colour and the ringtone players recorded by RingtoneTest.players.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.TextView;

import com.garnolia.apps.speed_camera.speedo_meterKhan.MainActivityKhan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityKhanTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private SaveValueKhan saveValue;

    @Before
    public void setUp() {
        // Granted before the activity is built, so onCreate makes no permission request and
        // onResume registers for GPS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        saveValue = new SaveValueKhan(app);
        // With a limit of 50 km/h, 15 m/s (54 km/h) is over it, while 13.9 m/s (50 km/h) is
        // exactly at it and must not warn.
        saveValue.setWarningLimit(50);
    }

    private TextView drive(MainActivityKhan meter, float metersPerSecond) {
        // The app asks for an update a second at most.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(metersPerSecond);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the posted listener call, so onLocationChanged has updated the view before the
        // method returns.
        ShadowLooper.idleMainLooper();
        return meter.findViewById(R.id.speed);
    }

    @Test
    public void warnsOnceOverTheLimitAndStopsAtIt() {
        saveValue.setWarning(true);
        List<MediaPlayer> players = RingtoneTest.players();
        MainActivityKhan meter = Robolectric.buildActivity(MainActivityKhan.class).setup().get();

        TextView speed = drive(meter, 15);
        assertEquals("54", speed.getText().toString());
        assertEquals(Color.RED, speed.getCurrentTextColor());
        assertTrue(players.get(0).isPlaying());
        // 16 m/s is still over the limit while the first ringtone plays, so no second player may
        // be created.
        drive(meter, 16);
        assertEquals(1, players.size());

        drive(meter, 13.9f);
        assertEquals("50", speed.getText().toString());
        // assertNotEquals is used because the normal colour comes from the layout and isn't fixed
        // in this test.
        assertNotEquals(Color.RED, speed.getCurrentTextColor());
    }

    @Test
    public void warningOffDoesNotWarn() {
        MainActivityKhan meter = Robolectric.buildActivity(MainActivityKhan.class).setup().get();
        // The warning is left unset, which reads as off, so 54 km/h stays in the normal colour
        // even above the limit.
        assertNotEquals(Color.RED, drive(meter, 15).getCurrentTextColor());
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivityKhan meter = Robolectric.buildActivity(MainActivityKhan.class).setup().get();
        meter.findViewById(R.id.settings).performClick();
        assertEquals(SettingKhan.class.getName(), shadowOf(meter).getNextStartedActivity().getComponent().getClassName());
    }
}
