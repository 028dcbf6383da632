// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; showAd puts the
// plain placeholder into the given container and reports the impression, then clicked or closed
// (the placeholder removed) from the user's taps.
package com.tradplus.ads.open.splash;

import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

import adstub.AdPlaceholder;

public class TPSplash {
    private final String adUnitId;
    private SplashAdListener listener;
    private TPAdInfo info;

    public TPSplash(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup adContainer) {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                info = new TPAdInfo();
                listener.onAdLoaded(info, new TPBaseAd());
            } else {
                listener.onAdLoadFailed(new TPAdError("No fill"));
            }
        });
    }

    public boolean isReady() {
        return info != null;
    }

    public void showAd(ViewGroup container) {
        TPAdInfo shown = info;
        info = null;
        if (shown == null) {
            listener.onAdShowFailed(null, new TPAdError("Ad not ready"));
            return;
        }
        View[] placeholder = new View[1];
        placeholder[0] = AdPlaceholder.view(container.getContext(), () -> listener.onAdClicked(shown), () -> {
            container.removeView(placeholder[0]);
            listener.onAdClosed(shown);
        });
        container.addView(placeholder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdImpression(shown);
    }
}
