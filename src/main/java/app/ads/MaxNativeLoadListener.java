/*
 * Listener for an AppLovin MAX native ad load that resumes the waiting continuation with the
 * outcome and forwards clicks to the shared AdWrapper. A successful load with a rendered view
 * stores the loader, the MaxAd, the format label, the network name and the view on the wrapper
 * before resuming true. A load failure, or a load that delivers no view, logs the wrapper config
 * and resumes false.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MaxNativeLoadListener extends MaxNativeAdListener {
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;
    /**
     * Kept so the wrapper can hold the loader next to the ad it produced.
     */
    public final MaxNativeAdLoader loader;

    public MaxNativeLoadListener(AdWrapper wrapper, Continuation<? super Boolean> continuation, MaxNativeAdLoader loader) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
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
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        Continuation<Boolean> continuation = this.continuation;
        AdWrapper wrapper = this.wrapper;
        // A loaded ad without a view is reported as false, so true is only sent when there is a
        // view to show.
        if (maxNativeAdView == null) {
            wrapper.logConfig();
            try {
                continuation.resumeWith(Boolean.FALSE);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        } else {
            // The loader and MaxAd are stored together with the view; the null-view branch writes
            // none of these wrapper fields.
            wrapper.nativeAdLoader = this.loader;
            wrapper.maxAd = maxAd;
            wrapper.adUnitId = "native";
            wrapper.adNetwork = maxAd.getNetworkName();
            wrapper.setAdObject(maxNativeAdView);
            try {
                continuation.resumeWith(Boolean.TRUE);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
