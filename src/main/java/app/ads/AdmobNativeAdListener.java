/*
 * Handles AdMob's general ad events for a native load. Clicks, impressions and closes are
 * forwarded to the shared AdWrapper, and a load failure resumes the waiting continuation with
 * false. The success path is in AdmobNativeLoadListener, which shares the same continuation.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobNativeAdListener extends AdListener {
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;

    public AdmobNativeAdListener(AdWrapper wrapper, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdClicked() {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdClosed() {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            // Only failure resumes from here; a successful native load resumes true in
            // AdmobNativeLoadListener instead.
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdImpression() {
        this.wrapper.trackImpression();
    }
}
