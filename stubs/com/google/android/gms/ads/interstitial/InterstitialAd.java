// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; show presents the
// plain placeholder and reports shown, then clicked or dismissed from the user's taps.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adstub.AdPlaceholder;
import adstub.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The request is ignored, so every AdRequest gets the same placeholder.
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }
}
