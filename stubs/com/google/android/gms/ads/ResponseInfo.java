// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    /** Null: the stand-in serves its ads itself, through no mediation adapter. */
    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
