// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; showAd presents the
// plain placeholder over the app's resumed activity and reports displayed, then clicked or
// hidden from the user's taps.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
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
        Activity activity = AdPlaceholder.resumedActivity();
        if (shown == null || activity == null) {
            listener.onAdDisplayFailed(shown, new MaxError(-23, "Ad not ready or no activity"));
            return;
        }
        AdPlaceholder.show(activity, () -> listener.onAdClicked(shown), () -> listener.onAdHidden(shown));
        listener.onAdDisplayed(shown);
    }
}
