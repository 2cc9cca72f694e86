/*
 * Weather screen that looks up current conditions for a typed place name and keeps the last good
 * result in SharedPreferences through SaveValueKhan. On start it shows the saved values. A search
 * checks connectivity, fetches JSON on a background thread through RemoteFetchKhan.getJSON, and
 * posts the result back through the shared Handler. renderWeather fills the views, picks an icon
 * glyph from the condition id and saves every field, so a later launch or a failed search falls
 * back to that result. A banner reports connected, not connected or invalid place.
 */
package com.garnolia.apps.speed_camera;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class WeatherKhan extends BaseActivityKhan implements View.OnClickListener {

    TextView cityField;
    EditText cityName;
    TextView updatedField;
    TextView detailsField;
    TextView currentTemperatureField;
    TextView weatherIcon;
    TextView humadity;
    TextView prssure,contected;
    RelativeLayout internet;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the fetch thread run where views may be touched.
     */
    Handler handler = new Handler();
    private SaveValueKhan saveValue;

    List<String> urls = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_khan);
        BannerAdmob();

        findViewById(R.id.search).setOnClickListener(this);
        cityName = findViewById(R.id.cityName);

        saveValue=new SaveValueKhan(getApplicationContext());
        cityField = findViewById(R.id.city_field);
        updatedField = findViewById(R.id.updated_field);
        detailsField = findViewById(R.id.details_field);
        currentTemperatureField = findViewById(R.id.current_temperature_field);
        weatherIcon = findViewById(R.id.weather_icon);

        contected = findViewById(R.id.contected);
        humadity = findViewById(R.id.humadity);
        prssure = findViewById(R.id.prssure);

        internet = findViewById(R.id.internet);

        // Text set on weatherIcon is drawn with this asset font, so setWeatherIcon writes resource
        // strings into a TextView instead of setting an image.
        Typeface weatherFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "weathericons-regular-webfont.ttf");
        weatherIcon.setTypeface(weatherFont);

        getDataFromPref();
    }

    private void getDataFromPref() {

        // Before any search has succeeded, each string reads as "---", so the city line shows
        // "---, ---".
        cityField.setText(saveValue.getCITY() + ", " + saveValue.getCOUNTRY());
        detailsField.setText(saveValue.getDEC());
        currentTemperatureField.setText(saveValue.getTEMP());
        updatedField.setText("Last update: " + saveValue.getTIME());


        humadity.setText("Humidity: " +saveValue.getHUMIDITY() + "%");
        prssure.setText("Pressure: " +saveValue.getPRESSURE() + " hPa");

        // ID 0 is the stored default, meaning nothing has been saved yet. In that case the icon
        // call is skipped and the view keeps its existing text.
        if(saveValue.getID()!=0){
            setWeatherIcon(saveValue.getID(),
                    saveValue.getSUN_RISE(), saveValue.getSUN_SET());
        }

    }

    private void updateWeatherData(final String city){
        // The network fetch runs off the main thread; views are changed only inside the runnables
        // posted to handler.
        new Thread(){
            public void run(){
                final JSONObject json = RemoteFetchKhan.getJSON(getApplicationContext(), city);
                // A null result is reported as an invalid place, and the values already on screen
                // are left as they are.
                if(json == null){
                    handler.post(new Runnable(){
                        public void run(){
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.place_not_found),
                                    Toast.LENGTH_LONG).show();
                            internet.setBackgroundColor(Color.RED);
                            contected.setText("Invalid Place ");
                        }
                    });
                } else {
                    handler.post(new Runnable(){
                        public void run(){
                            renderWeather(json);
                        }
                    });
                }
            }
        }.start();
    }

    private void renderWeather(JSONObject json){
        try {

            // Any missing field throws and is caught below, where the saved result is shown again
            // and the banner turns red; nothing is saved.
            String city = json.getString("name").toUpperCase(Locale.US);
            String country = json.getJSONObject("sys").getString("country");

            cityField.setText(city + ", " + country);

            // Only the first entry of the weather array drives the description and the icon id.
            JSONObject details = json.getJSONArray("weather").getJSONObject(0);
            JSONObject main = json.getJSONObject("main");

            String description = details.getString("description").toUpperCase(Locale.US);
            String humidity = main.getString("humidity");
            String pressure = main.getString("pressure");

            detailsField.setText(description);
            humadity.setText("Humidity: "+humidity+"%");
            prssure.setText("Pressure: "+pressure+" hPa");


            // Rounded to whole degrees, so 21.6 becomes "22 ℃". The saved TEMP is this formatted
            // text with its unit, not a number.
            String TEMP=String.format("%.0f", main.getDouble("temp"))+ " ℃";
            currentTemperatureField.setText(TEMP);

            DateFormat df = DateFormat.getDateTimeInstance();
            // dt arrives in seconds and is multiplied by 1000 into the milliseconds Date expects;
            // the result is formatted in the device's default style and locale.
            String times = df.format(new Date(json.getLong("dt") * 1000));
            updatedField.setText("Last update: " + times);

            // The sun times are converted to milliseconds too, so setWeatherIcon can compare them
            // directly with the current system time.
            long sunrise = json.getJSONObject("sys").getLong("sunrise") * 1000;
            long sunset = json.getJSONObject("sys").getLong("sunset") * 1000;
            int id =details.getInt("id");

            setWeatherIcon(id, sunrise, sunset);

            // These saves run only after every field has been read without an exception, so a
            // response missing any field stores nothing.
            saveValue.setID(id);
            saveValue.setSUN_SET(sunset);
            saveValue.setSUN_RISE(sunrise);
            saveValue.setTIME(times);
            saveValue.setTEMP(TEMP);
            saveValue.setPRESSURE(pressure);
            saveValue.setHUMIDITY(humidity);
            saveValue.setDEC(description);
            saveValue.setCITY(city);
            saveValue.setCOUNTRY(country);

            // This Handler is created on the main thread; the green banner stays visible for one
            // second and is then hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    internet.setVisibility(View.GONE);
                }
            },1000);

        }catch(Exception e){
            Log.e("SimpleWeather", "One or more fields not found in the JSON data");
            // Restores the saved result over any views that the partial parse above had already
            // overwritten.
            getDataFromPref();
            internet.setBackgroundColor(Color.RED);
            contected.setText("Invalid Place ");
        }
    }

    private void setWeatherIcon(int actualId, long sunrise, long sunset){
        // Integer division groups condition codes by hundreds: 501 gives 5 (rainy) and 211 gives 2
        // (thunder).
        int id = actualId / 100;
        String icon = "";
        // Exactly 800 is handled first so that clear sky can pick day or night; other 8xx codes
        // fall through to the cloudy case.
        if(actualId == 800){
            long currentTime = new Date().getTime();
            // Daytime is the half-open range from sunrise up to sunset, compared as absolute epoch
            // milliseconds against the device clock.
            if(currentTime>=sunrise && currentTime<sunset) {
                icon = getString(R.string.weather_sunny);
            } else {
                icon = getString(R.string.weather_clear_night);
            }
        } else {
            // Group values with no case here, such as 1, 4 or 9, leave the icon as an empty
            // string.
            switch(id) {
                case 2 : icon = getString(R.string.weather_thunder);
                    break;
                case 3 : icon = getString(R.string.weather_drizzle);
                    break;
                case 7 : icon = getString(R.string.weather_foggy);
                    break;
                case 8 : icon = getString(R.string.weather_cloudy);
                    break;
                case 6 : icon = getString(R.string.weather_snowy);
                    break;
                case 5 : icon = getString(R.string.weather_rainy);
                    break;
            }
        }
        weatherIcon.setText(icon);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.search:
                search();
                break;


        }
    }

    private void search() {

        String placeName = cityName.getText().toString().trim();
        // The input is trimmed first, so a name made only of whitespace is treated as empty.
        if(placeName.equals("")){
            Toast.makeText(this, "Please enter place name first!", Toast.LENGTH_SHORT).show();
        }else {
            doSearch(placeName);
        }
    }

    private void doSearch(String name) {

        // Only the network check gates the fetch. Without a connection, the saved result is shown
        // again and no request is made.
        if (UtilsKhan.isNetworkAvailable(getApplicationContext())) {

            // The banner is reset to green and shown before the request, because an earlier
            // failure may have left it red or a success may have hidden it.
            internet.setBackgroundColor(Color.parseColor("#FF1A6E38"));
            internet.setVisibility(View.VISIBLE);
            contected.setText("Connected");

            updateWeatherData(name);
        } else {

            internet.setVisibility(View.VISIBLE);
            internet.setBackgroundColor(Color.RED);
            contected.setText("Not Connected");

            getDataFromPref();

        }
    }
    private void goToPlayStore(String Playstorelink) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Playstorelink)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the banner ad. It is called from onCreate right after setContentView, so the AdView
     * exists.
     */
    private void BannerAdmob() {
        AdView mAdView = findViewById(R.id.adViewwether);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
