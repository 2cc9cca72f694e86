/*
 * Builds HomeKhan under Robolectric, clicks each button inside the two page fragments and checks
 * which activity each click starts. The button ids camera_new and voiceNavigation exist in both
 * pages, so the page id decides which fragment's view the button is looked up in, and each page
 * maps them to different screens.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garnolia.apps.speed_camera.routeFinderKhan.Route_findKhan;
import com.garnolia.apps.speed_camera.speedo_meterKhan.MainActivityKhan;
import com.garnolia.apps.speed_camera.voice_navigation.VoiceSearchKhan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeKhanTest {

    @Test
    public void eachPageButtonOpensItsScreen() {
        HomeKhan home = Robolectric.buildActivity(HomeKhan.class).setup().get();
        assertOpens(home, R.id.page2, R.id.camera_new, Route_findKhan.class);
        assertOpens(home, R.id.page2, R.id.voiceNavigation, VoiceSearchKhan.class);
        assertOpens(home, R.id.page3, R.id.camera_new, WeatherKhan.class);
        assertOpens(home, R.id.page3, R.id.voiceNavigation, MainActivityKhan.class);
    }

    private static void assertOpens(HomeKhan home, int page, int button, Class<?> screen) {
        home.getSupportFragmentManager().findFragmentById(page).getView().findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the click
        // that was just made.
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
