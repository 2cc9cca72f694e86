/*
 * Builds a query URL from the city and the weather_api_key string, reads the whole HTTP body as
 * UTF-8 and parses it into a JSONObject for the caller. Every failure ends in a null return,
 * whether it is a bad URL, an I/O error, a status other than 200 or text that is not JSON, so
 * callers must check for null.
 */
package com.garnolia.apps.speed_camera;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Fetches the current weather of a place from the OpenWeatherMap API. The system property
 * weather.url points it at another service of the same kind.
 */
public class RemoteFetchKhan {

    private static final String WEATHER_URL = "https://api.openweathermap.org/data/2.5/weather";

    //The answer of the service, or null when it doesn't answer 200 or anything fails.
    public static JSONObject getJSON(Context context, String city) {
        try {
            // The city and the key are both URL-encoded, so spaces or ampersands in a place can't
            // break the query; for example, "new york" becomes q=new+york.
            URL url = new URL(System.getProperty("weather.url", WEATHER_URL)
                    + "?q=" + URLEncoder.encode(city, "UTF-8") + "&units=metric&appid="
                    + URLEncoder.encode(context.getString(R.string.weather_api_key), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder json = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    json.append(line).append('\n');
                }
                reader.close();
                return new JSONObject(json.toString());
            } finally {
                // This runs on every path, including the early null return for a status other than
                // 200.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
