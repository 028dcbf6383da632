/*
 * Relays Google Mobile Ads full-screen events for an interstitial to the AdWrapper it was built
 * with. A click goes to trackClick, a dismissal to notifyDismissed, and a shown ad to
 * trackImpression.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobInterCallback extends FullScreenContentCallback {
    public final AdWrapper wrapper;

    public AdmobInterCallback(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdClicked() {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        AdWrapper wrapper = this.wrapper;
        // On a failed show, the placement key from the wrapper's config is passed to
        // AdCacheManager.evict first and notifyFailure is called after it, in that order for each
        // failure.
        AdCacheManager.evict(wrapper.adConfig.place);
        String errorMessage = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, "error.message");
        wrapper.notifyFailure();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.wrapper.trackImpression();
    }
}
