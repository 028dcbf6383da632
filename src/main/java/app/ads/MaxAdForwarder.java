package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;

import app.cleaner.model.AdPlace;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles only display events for a MAX ad. The load callbacks are empty, so load results must be
 * observed elsewhere.
 */
public final class MaxAdForwarder implements MaxAdListener {
    public final AdWrapper this$0;

    public MaxAdForwarder(AdWrapper adWrapper) {
        this.this$0 = adWrapper;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.this$0.trackImpression();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        this.this$0.trackClick();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.this$0.notifyDismissed();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxError, "error");
        HashMap<AdPlace, AdWrapper> loadedAds = AdCacheManager.loadedAds;
        AdWrapper adWrapper = this.this$0;
        AdCacheManager.evict(adWrapper.adConfig.place);
        String str = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(str, "error.message");
        adWrapper.notifyFailure();
    }
}
