// Stand-in for the AppLovin MAX SDK, which no registry serves: only what the app calls.
// Loads and shows as adstub.MaxFullScreenAd does, over the app's resumed activity.
package com.applovin.mediation.ads;

import android.content.Context;

import adstub.AdPlaceholder;
import adstub.MaxFullScreenAd;

public class MaxAppOpenAd extends MaxFullScreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void showAd() {
        show(AdPlaceholder.resumedActivity());
    }
}
