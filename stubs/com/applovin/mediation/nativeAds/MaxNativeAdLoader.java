// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
// A load fills the view's title ("Ad"), body (the unit id), call to action, icon and media
// unless a test listed the unit in adstub.AdPlaceholder.noFill; a tap on the filled views is a
// click.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import adstub.AdPlaceholder;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        AdPlaceholder.post(() -> {
            // Answers through AdPlaceholder.post rather than a network request, and fills the
            // bound views itself rather than rendering the SDK's own assets.
            if (!AdPlaceholder.fills(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                return;
            }
            MaxAd ad = new MaxAd("AppLovin");
            MaxNativeAdViewBinder b = view.binder;
            setText(view, b.titleId, "Ad");
            setText(view, b.bodyId, adUnitId);
            setText(view, b.callToActionId, "Open");
            View icon = view.findViewById(b.iconId);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.GRAY));
            }
            View media = view.findViewById(b.mediaId);
            if (media != null) {
                media.setBackgroundColor(Color.LTGRAY);
            }
            for (int id : new int[]{b.titleId, b.bodyId, b.callToActionId, b.iconId, b.mediaId}) {
                View clickable = view.findViewById(id);
                if (clickable != null) {
                    clickable.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onNativeAdClicked(ad);
                        }
                    });
                }
            }
            listener.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {
        // Only drops the listener, so later taps report no click; the SDK's destroy(MaxAd)
        // releases the given ad, which this stub ignores.
        listener = null;
    }

    private static void setText(ViewGroup view, int id, String text) {
        View target = view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }
}
