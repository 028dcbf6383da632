// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// A load fills unless a test listed the unit in adstub.AdPlaceholder.noFill; showAd has the
// app's render fill its layout with the placeholder assets ("Ad", the unit id, solid colours),
// puts it into the container and reports the impression; taps on the clickable views are clicks.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

import adstub.AdPlaceholder;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener listener;
    private TPAdInfo info;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Scenes only sort the network's statistics; the stand-in keeps none. */
    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (AdPlaceholder.fills(adUnitId)) {
                info = new TPAdInfo();
                listener.onAdLoaded(info, new TPBaseAd());
            } else {
                listener.onAdLoadFailed(new TPAdError("No fill"));
            }
        });
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        TPAdInfo shown = info;
        if (shown == null) {
            listener.onAdShowFailed(new TPAdError("Ad not ready"), null);
            return;
        }
        render.createAdLayoutView();
        ViewGroup adView = render.renderAdView(new TPNativeAdView("Ad", adUnitId, "Open", new ColorDrawable(Color.GRAY), new ColorDrawable(Color.LTGRAY)));
        for (View view : render.clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(shown));
        }
        container.removeAllViews();
        container.addView(adView);
        listener.onAdImpression(shown);
    }
}
