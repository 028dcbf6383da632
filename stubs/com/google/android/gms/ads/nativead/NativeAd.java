// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
// The native ad's assets are plain placeholders: the headline "Ad", the unit id as body and
// solid colours as icon and media. NativeAdView reports its impression and clicks.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image() {
            public Drawable getDrawable() {
                return new ColorDrawable(Color.GRAY);
            }
        };
    }

    public MediaContent getMediaContent() {
        return () -> new ColorDrawable(Color.LTGRAY);
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void destroy() {
        // Only marks the ad, so later impressions and clicks are skipped.
        destroyed = true;
    }

    void impression() {
        if (destroyed) {
            return;
        }
        adListener.onAdImpression();
        if (paidListener != null) {
            // Reports a value of 0 micros on every impression; the SDK reports what the ad
            // actually earned.
            paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
    }

    void click() {
        if (!destroyed) {
            adListener.onAdClicked();
        }
    }
}
