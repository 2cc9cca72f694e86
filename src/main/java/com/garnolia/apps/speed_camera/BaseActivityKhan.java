package com.garnolia.apps.speed_camera;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of WeatherKhan.
 */
public class BaseActivityKhan extends AppCompatActivity {
}
