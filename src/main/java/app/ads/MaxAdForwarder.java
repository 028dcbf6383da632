/*
 * Forwards AppLovin MAX listener events to an AdWrapper. A display becomes trackImpression, a
 * click becomes trackClick, and hiding the ad becomes notifyDismissed. Load success and load
 * failure are received but ignored here.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.internal.Intrinsics;

public final class MaxAdForwarder implements MaxAdListener {
    public final AdWrapper wrapper;

    public MaxAdForwarder(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.wrapper.trackImpression();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxError, "error");
        AdWrapper wrapper = this.wrapper;
        // A failed display passes the wrapper config's place to AdCacheManager.evict before
        // calling notifyFailure. The error message is only null-checked.
        AdCacheManager.evict(wrapper.adConfig.place);
        String errorMessage = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, "error.message");
        wrapper.notifyFailure();
    }
}
