// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; show presents the
// plain placeholder and reports shown, then clicked or dismissed from the user's taps.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import adstub.AdPlaceholder;
import adstub.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        // The request and orientation are ignored; the SDK uses both to fetch the ad.
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }
}
