// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; show presents the
// plain placeholder and reports shown, then clicked or dismissed from the user's taps.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import adstub.AdPlaceholder;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() {
        };
        AdPlaceholder.show(activity, cb::onAdClicked, cb::onAdDismissedFullScreenContent);
        cb.onAdShowedFullScreenContent();
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }
}
