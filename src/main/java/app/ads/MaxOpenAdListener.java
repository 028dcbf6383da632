package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both loading and display of a MAX app-open ad. Load results resume the continuation, and
 * display events go to the controller.
 */
public final class MaxOpenAdListener implements MaxAdListener {
    public final NativeAdController wrapper;
    public final MaxAppOpenAd appOpenAd;
    public final Continuation<Boolean> continuation;

    public MaxOpenAdListener(NativeAdController nativeAdController, MaxAppOpenAd maxAppOpenAd, Continuation<? super Boolean> continuation) {
        this.wrapper = nativeAdController;
        this.appOpenAd = maxAppOpenAd;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        NativeAdController.trackClick(this.wrapper);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Display failure goes through notifyFailure(), not the continuation, which belongs to the
        // load phase.
        Intrinsics.checkNotNullParameter(maxError, "error");
        maxError.getMessage();
        this.wrapper.notifyFailure();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        NativeAdController.trackImpression(this.wrapper);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        NativeAdController.notifyDismissed(this.wrapper);
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxError, "error");
        maxError.getCode();
        maxError.getMessage();
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        NativeAdController nativeAdController = this.wrapper;
        // adNetwork is not set on this path, and the controller keeps its previous value.
        nativeAdController.adUnitId = "open";
        // Stores the MaxAppOpenAd created by MaxOpenLoadCoroutine, not the MaxAd argument, because
        // show() is called on that instance.
        NativeAdController.setAdObject(nativeAdController, this.appOpenAd);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
