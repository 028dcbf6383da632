// Stand-in for the TradPlus ad SDK, which no registry serves: only what the app calls.
// The native ad's assets: texts and solid-colour drawables, no media view and no URLs.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private final String title;
    private final String subTitle;
    private final String callToAction;
    private final Drawable iconImage;
    private final Drawable mainImage;

    public TPNativeAdView(String title, String subTitle, String callToAction, Drawable iconImage, Drawable mainImage) {
        this.title = title;
        this.subTitle = subTitle;
        this.callToAction = callToAction;
        this.iconImage = iconImage;
        this.mainImage = mainImage;
    }

    public View getMediaView() {
        return null;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public String getIconImageUrl() {
        return null;
    }
}
