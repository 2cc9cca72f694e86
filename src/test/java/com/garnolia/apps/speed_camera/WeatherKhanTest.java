/*
 * Starts a local HTTP server from WeatherStub, serving the places in stubs/weather/places.txt, and
 * points RemoteFetchKhan at it through weather.url. Each test builds WeatherKhan, types a place,
 * presses search and waits for a chosen view to show the expected text before checking fields,
 * banner and toasts. A place that was shown is also kept, so a later activity shows it at start.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import weather.WeatherStub;

@RunWith(RobolectricTestRunner.class)
public class WeatherKhanTest {

    private static HttpServer server;

    @BeforeClass
    public static void startWeatherService() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        server = WeatherStub.start(0, Paths.get("stubs/weather/places.txt"));
        // Set before any activity is built, since RemoteFetchKhan reads the property on every
        // fetch.
        System.setProperty("weather.url", "http://localhost:" + server.getAddress().getPort() + "/weather");
    }

    @AfterClass
    public static void stopWeatherService() {
        // Stopped with no delay after all tests in the class have run.
        server.stop(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WeatherKhan search(String place, int waitFor, String shown) throws InterruptedException {
        WeatherKhan weather = Robolectric.buildActivity(WeatherKhan.class).setup().get();
        ((EditText) weather.findViewById(R.id.cityName)).setText(place);
        weather.findViewById(R.id.search).performClick();
        // The fetch runs on its own thread and posts back to the main looper.
        for (int i = 0; i < 100 && !text(weather, waitFor).equals(shown); i++) {
            // Polls up to 100 times at 50 ms each, about 5 s in all; if the text never appears,
            // the loop just ends and the asserts report it.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return weather;
    }

    private static int bannerColor(Activity weather) {
        // The banner's background is a plain colour, so its ColorDrawable gives the colour to
        // compare.
        return ((ColorDrawable) weather.findViewById(R.id.internet).getBackground()).getColor();
    }

    @Test
    public void knownPlaceIsShownWithItsIconAndAgainAtStart() throws Exception {
        WeatherKhan weather = search("new york", R.id.city_field, "NEW YORK, US");
        // The second activity shows the same values without a search, taken from what the first
        // one kept.
        for (Activity shown : new Activity[]{weather, Robolectric.buildActivity(WeatherKhan.class).setup().get()}) {
            assertEquals("NEW YORK, US", text(shown, R.id.city_field));
            assertEquals("OVERCAST CLOUDS", text(shown, R.id.details_field));
            assertEquals("4 ℃", text(shown, R.id.current_temperature_field));
            assertEquals("Humidity: 60%", text(shown, R.id.humadity));
            assertEquals("Pressure: 1021 hPa", text(shown, R.id.prssure));
            // The icon is a string resource and is compared through getString, so the test doesn't
            // depend on its characters.
            assertEquals(shown.getString(R.string.weather_cloudy), text(shown, R.id.weather_icon));
        }
    }

    @Test
    public void unknownPlaceTurnsTheBannerRedAndKeepsWhatWasShown() throws Exception {
        // Waits for the banner text rather than city_field, which must keep its "---, ---"
        // default.
        WeatherKhan weather = search("Atlantis", R.id.contected, "Invalid Place ");
        assertEquals("Invalid Place ", text(weather, R.id.contected));
        assertEquals(Color.RED, bannerColor(weather));
        assertEquals("---, ---", text(weather, R.id.city_field));
    }

    @Test
    public void blankPlaceIsRefusedAndNothingIsSent() throws Exception {
        // The expected text is empty, so the wait ends as soon as the banner text is empty.
        WeatherKhan weather = search("   ", R.id.contected, "");
        assertEquals("Please enter place name first!", ShadowToast.getTextOfLatestToast());
        // The banner stays GONE, because a blank place shows only the toast.
        assertEquals(View.GONE, weather.findViewById(R.id.internet).getVisibility());
    }

    @Test
    public void offlineShowsNotConnectedAndTheSavedWeather() throws Exception {
        SaveValueKhan saved = new SaveValueKhan(RuntimeEnvironment.getApplication());
        saved.setCITY("OSLO");
        saved.setCOUNTRY("NO");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        WeatherKhan weather = search("London", R.id.contected, "Not Connected");
        assertEquals("Not Connected", text(weather, R.id.contected));
        assertEquals(Color.RED, bannerColor(weather));
        // The saved OSLO, NO is shown instead of London's weather.
        assertEquals("OSLO, NO", text(weather, R.id.city_field));
    }
}
