// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry serves: only what the app calls.
package com.google.android.gms.ads;

/** What a paid event reports; the stand-in's ads earn nothing, so the value is 0. */
public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
