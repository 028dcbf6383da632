// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; showAd presents the
// plain placeholder and reports the impression, then clicked or closed from the user's taps.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import adstub.AdPlaceholder;

public class TPInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private TPAdInfo info;

    public TPInterstitial(Context context, String adUnitId, boolean autoLoad) {
        // autoLoad is ignored here, so nothing loads until loadAd, while TradPlus loads on its own
        // when autoLoad is true.
        this.adUnitId = adUnitId;
    }

    /** Scenes only sort the network's statistics; the stand-in keeps none. */
    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                info = new TPAdInfo();
                listener.onAdLoaded(info);
            } else {
                listener.onAdFailed(new TPAdError("No fill"));
            }
        });
    }

    public boolean isReady() {
        return info != null;
    }

    public void showAd(Activity activity, String sceneId) {
        TPAdInfo shown = info;
        info = null;
        if (shown == null) {
            return;
        }
        AdPlaceholder.show(activity, () -> listener.onAdClicked(shown), () -> listener.onAdClosed(shown));
        listener.onAdImpression(shown);
    }
}
