/*
 * Fragment whose layout has two buttons, each opening its own screen, and which tries to show an
 * interstitial ad before each launch. onCreateView keeps the host activity as the context, wires
 * both buttons to onClick and builds the ad. onClick calls showInterstitial and then starts the
 * chosen activity. The three private helpers share one ad object: a loaded ad is shown, otherwise
 * a load is requested, and closing a shown ad requests the next one so a later click can find one
 * ready.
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

import com.garnolia.apps.speed_camera.routeFinderKhan.Route_findKhan;
import com.garnolia.apps.speed_camera.voice_navigation.VoiceSearchKhan;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SecondFragmentKhan extends Fragment implements View.OnClickListener {

    Context context;
    private InterstitialAd interstitialAd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept in a field because onClick and initInterstitialAds both use it, and it must be set
        // before initInterstitialAds builds the ad with it.
        context=getActivity();

        View view = inflater.inflate(R.layout.fragment_layout_khan2, container, false);

        view.findViewById(R.id.camera_new).setOnClickListener(this);
        view.findViewById(R.id.voiceNavigation).setOnClickListener(this);

        initInterstitialAds();

        return view;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.camera_new:
                showInterstitial();
                // The activity starts as soon as showInterstitial returns, whether or not an ad
                // was shown; when none was loaded, the click only starts a load for next time.
                startActivity(new Intent(context,Route_findKhan.class));
                break;

            case R.id.voiceNavigation:
                showInterstitial();
                startActivity(new Intent(context,VoiceSearchKhan.class));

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
        // This guard keeps a second request from starting while one is in flight or while a loaded
        // ad is still waiting. It relies on initInterstitialAds having already created
        // interstitialAd.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }
    }
}
