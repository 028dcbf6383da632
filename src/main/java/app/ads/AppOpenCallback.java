/*
 * Relays Google Mobile Ads full-screen events for an app-open ad to its AdWrapper. A click goes to
 * trackClick, a dismissal to notifyDismissed, and a display to trackImpression.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AdWrapper wrapper;

    public AppOpenCallback(AdWrapper wrapper) {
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
        // A failed show first passes the wrapper config's place to AdCacheManager.evict and then
        // calls notifyFailure, the same sequence AdmobInterCallback follows.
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
