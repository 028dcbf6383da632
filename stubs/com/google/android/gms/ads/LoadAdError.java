// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
