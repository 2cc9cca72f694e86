/*
 * Fragment with two buttons that open WeatherKhan or MainActivityKhan, trying to show an
 * interstitial ad first. onCreateView keeps the host activity as the context, wires both buttons
 * and builds the ad. onClick shows the ad if one is loaded, or else starts a load, and then
 * launches the target. Closing a shown ad triggers a new load through the listener, so the single
 * ad object is refilled between clicks.
 */
package com.garnolia.apps.speed_camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnolia.apps.speed_camera.speedo_meterKhan.MainActivityKhan;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ThirdFragmentKhan extends Fragment implements View.OnClickListener {

    Context context;
    private InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context=getActivity();


        View view = inflater.inflate(R.layout.fragment_layout_khan3, container, false);

        view.findViewById(R.id.camera_new).setOnClickListener(this);

        view.findViewById(R.id.voiceNavigation).setOnClickListener(this);

        initInterstitialAds();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The ids camera_new and voiceNavigation here lead to WeatherKhan and
            // MainActivityKhan, not to the screens the same ids open in SecondFragmentKhan.
            case R.id.camera_new:
                showInterstitial();

                // The launch happens right after showInterstitial whether or not an ad appeared.
                startActivity(new Intent(context, WeatherKhan.class));
                break;

            case R.id.voiceNavigation:
                showInterstitial();
                startActivity(new Intent(context, MainActivityKhan.class));

                break;



        }
    }

    private void initInterstitialAds() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.interads));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
    }

    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {

            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        // Skips the request while a load is running or an ad is already loaded. It expects
        // initInterstitialAds to have created interstitialAd first.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }
    }
}
