/*
 * Sets the home_khan layout and, on a first start only, adds the two button fragments to the page2
 * and page3 containers in a single transaction.
 */
package com.garnolia.apps.speed_camera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: shows both pages of buttons, SecondFragmentKhan above ThirdFragmentKhan.
 */
public class HomeKhan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_khan);

        // On re-creation the fragment manager restores these fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.page2, new SecondFragmentKhan())
                    .add(R.id.page3, new ThirdFragmentKhan())
                    .commit();
        }
    }
}
