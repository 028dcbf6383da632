/*
 * Listener for an AppLovin MAX interstitial that covers both loading and display. A failed load
 * logs the wrapper config and resumes the waiting continuation with false. A successful load gives
 * the wrapper the format label, the network name and the interstitial itself, then resumes true.
 * Display events are forwarded to the wrapper: shown as an impression, clicked, hidden as a
 * dismissal, and a display failure as notifyFailure().
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MaxInterLoadListener implements MaxAdListener {
    public final AdWrapper wrapper;
    /**
     * onAdLoaded stores this instance on the wrapper as the ad object, not the MaxAd argument.
     */
    public final MaxInterstitialAd interstitial;
    public final Continuation<Boolean> continuation;

    public MaxInterLoadListener(AdWrapper wrapper, MaxInterstitialAd interstitial, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.interstitial = interstitial;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxError, "error");
        maxError.getMessage();
        // A display failure goes to notifyFailure() and does not resume the continuation.
        this.wrapper.notifyFailure();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.wrapper.trackImpression();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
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
        AdWrapper wrapper = this.wrapper;
        wrapper.adUnitId = "interstitial";
        // The network name is used as the SDK reports it, with no "admob"-style default.
        wrapper.adNetwork = maxAd.getNetworkName();
        // The ad is stored before resuming, so a true result always finds it on the wrapper.
        wrapper.setAdObject(this.interstitial);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
