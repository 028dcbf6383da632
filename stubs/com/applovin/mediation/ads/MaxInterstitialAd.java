// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
// Loads and shows as adstub.MaxFullScreenAd does, over the activity it was made with.
package com.applovin.mediation.ads;

import android.app.Activity;

import adstub.MaxFullScreenAd;

public class MaxInterstitialAd extends MaxFullScreenAd {
    private final Activity activity;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
        this.activity = activity;
    }

    public void showAd() {
        show(activity);
    }
}
