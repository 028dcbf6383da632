// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
package com.applovin.mediation.nativeAds;

/**
 * setOptionsContentViewGroupId drops its id in this stub, unlike AppLovin's binder, which keeps
 * that id so the options view can be filled.
 */
public final class MaxNativeAdViewBinder {
    final int layoutId;
    final int titleId;
    final int bodyId;
    final int iconId;
    final int mediaId;
    final int callToActionId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        bodyId = b.bodyId;
        iconId = b.iconId;
        mediaId = b.mediaId;
        callToActionId = b.callToActionId;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int bodyId;
        private int iconId;
        private int mediaId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setTitleTextViewId(int id) {
            titleId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaId = id;
            return this;
        }

        /** The stand-in's ads carry no options view. */
        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
