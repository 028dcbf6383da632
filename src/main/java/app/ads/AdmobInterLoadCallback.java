/*
 * Receives the outcome of an AdMob interstitial load and turns it into a Boolean resumption of the
 * waiting continuation: false on failure, true on success. On success it first fills the shared
 * AdWrapper with the format label, the mediation network name and the loaded ad, and attaches a
 * paid-event listener, so those fields are set before the waiter resumes. AdmobInterLoadCoroutine
 * builds it with the caller's wrapper and continuation.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobInterLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Shared ad state that is written on success; on failure only its logConfig() is called.
     */
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;

    public AdmobInterLoadCallback(AdWrapper wrapper, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            // Resuming with false is how the caller learns the load failed; a Throwable from
            // resumeWith is caught here and does not propagate back into the SDK callback.
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        AdWrapper wrapper = this.wrapper;
        // adUnitId holds a format label, not the configured unit id in adConfig.unit.
        wrapper.adUnitId = "interstitial";
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null adapter class name falls back to "admob", so adNetwork is not set to null on this
        // path.
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "admob";
        }
        wrapper.adNetwork = mediationAdapterClassName;
        interstitialAd.setOnPaidEventListener(new AdmobPaidEventListener(wrapper, 7));
        // The ad is stored before resuming, so a waiter that sees true finds it on the wrapper.
        wrapper.setAdObject(interstitialAd);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
