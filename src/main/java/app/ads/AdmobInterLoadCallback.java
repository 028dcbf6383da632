package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the AdMob interstitial load result to the suspended caller. It sends true after the ad is
 * stored on the controller and false on failure.
 */
public final class AdmobInterLoadCallback extends InterstitialAdLoadCallback {
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;

    public AdmobInterLoadCallback(AdWrapper nativeAdController, Continuation<? super Boolean> continuation) {
        this.wrapper = nativeAdController;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        // Config is logged before the caller resumes with false; nothing is stored on the
        // controller.
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        AdWrapper nativeAdController = this.wrapper;
        // adUnitId holds a format label, not the configured unit id in adConfig.unit.
        nativeAdController.adUnitId = "interstitial";
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null adapter class name is recorded as "admob".
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "admob";
        }
        nativeAdController.adNetwork = mediationAdapterClassName;
        interstitialAd.setOnPaidEventListener(new AdmobPaidEventListener(nativeAdController, 7));
        // Stored before resuming, so the resumed caller finds the ad on the controller.
        nativeAdController.setAdObject(interstitialAd);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
