// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
// The stand-in's native ad has no ad-choices badge to place, so the options change nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
