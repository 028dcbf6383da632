package app.ads;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Success half of the native load. Failures arrive through AdmobNativeAdListener, which resumes
 * the same continuation with false.
 */
public final class AdmobNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdWrapper wrapper;
    public final CoroutineScope scope;
    public final Continuation continuation;

    public AdmobNativeLoadListener(AdWrapper nativeAdController, CoroutineScope coroutineScope, Continuation continuation2) {
        this.wrapper = nativeAdController;
        this.scope = coroutineScope;
        this.continuation = continuation2;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Continuation continuation = this.continuation;
        AdWrapper nativeAdController = this.wrapper;
        nativeAdController.adUnitId = "native";
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        String str = null;
        // getResponseInfo() may be null here. A null response or a null adapter name both record
        // "admob".
        if (responseInfo != null) {
            str = responseInfo.getMediationAdapterClassName();
        }
        if (str == null) {
            str = "admob";
        }
        nativeAdController.adNetwork = str;
        nativeAd.setOnPaidEventListener(new AdmobPaidEventListener(nativeAdController, 7));
        // Stored before resuming, so the caller sees the ad once it continues.
        nativeAdController.setAdObject(nativeAd);
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
