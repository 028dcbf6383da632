/*
 * Listener for an AppLovin MAX app-open ad, covering both loading and display. A load failure logs
 * the wrapper config and resumes the waiting continuation with false. A load success labels the
 * wrapper "open", records the network name and stores the app-open ad before resuming true.
 * Display events go to the wrapper as an impression, click, dismissal or failure, without touching
 * the continuation.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MaxOpenAdListener implements MaxAdListener {
    public final AdWrapper wrapper;
    /**
     * The app-open ad this listener is set on; onAdLoaded stores it on the wrapper, not the MaxAd
     * argument.
     */
    public final MaxAppOpenAd appOpenAd;
    public final Continuation<Boolean> continuation;

    public MaxOpenAdListener(AdWrapper wrapper, MaxAppOpenAd appOpenAd, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.appOpenAd = appOpenAd;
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
        // Only notifyFailure() acts on this event, and the continuation is left as it is.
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
        wrapper.adUnitId = "open";
        wrapper.adNetwork = maxAd.getNetworkName();
        // The ad is stored before resuming, so a true result always finds it on the wrapper.
        wrapper.setAdObject(this.appOpenAd);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
