package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.HashMap;

import app.cleaner.model.AdPlace;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps AdMob full-screen events onto the wrapper. The impression is counted when the ad is shown,
 * not on an SDK impression event.
 */
public final class AdmobInterCallback extends FullScreenContentCallback {
    public final AdWrapper this$0;

    public AdmobInterCallback(AdWrapper adWrapper) {
        this.this$0 = adWrapper;
    }

    @Override
    public final void onAdClicked() {
        this.this$0.trackClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.this$0.notifyDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        // A failed show evicts this place's cached ad first, then notifies the wrapper.
        HashMap<AdPlace, AdWrapper> loadedAds = AdCacheManager.loadedAds;
        AdWrapper adWrapper = this.this$0;
        AdCacheManager.evict(adWrapper.adConfig.place);
        String str = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(str, "error.message");
        adWrapper.notifyFailure();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.this$0.trackImpression();
    }
}
