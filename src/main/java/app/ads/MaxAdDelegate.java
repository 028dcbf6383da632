package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;

import app.cleaner.model.AdPlace;
import kotlin.jvm.internal.Intrinsics;

/**
 * Behaves the same as MaxAdForwarder: load callbacks do nothing, and display, click, hide and
 * failure go to the wrapper.
 */
public final class MaxAdDelegate implements MaxAdListener {
    public final AdWrapper wrapper;

    public MaxAdDelegate(AdWrapper wrapper) {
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
        AdCacheManager.evict(wrapper.adConfig.place);
        String errorMessage = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, "error.message");
        wrapper.notifyFailure();
    }
}
