// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; showAd presents the
// plain placeholder over the activity and reports displayed, then clicked or hidden from the
// user's taps.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                ad = new MaxAd("AppLovin");
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null || activity.isFinishing()) {
            listener.onAdDisplayFailed(shown, new MaxError(-23, "Ad not ready or activity gone"));
            return;
        }
        AdPlaceholder.show(activity, () -> listener.onAdClicked(shown), () -> listener.onAdHidden(shown));
        listener.onAdDisplayed(shown);
    }
}
