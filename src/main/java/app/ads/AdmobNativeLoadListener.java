/*
 * Success side of an AdMob native load. When the ad arrives, it records the format label, the
 * network name and the ad on the shared AdWrapper, attaches a paid-event listener, and then
 * resumes the waiting continuation with true. Failures are handled by AdmobNativeAdListener on the
 * same continuation.
 */
package app.ads;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AdmobNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdWrapper wrapper;
    public final CoroutineScope scope;
    public final Continuation continuation;

    public AdmobNativeLoadListener(AdWrapper wrapper, CoroutineScope scope, Continuation continuation) {
        this.wrapper = wrapper;
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Continuation continuation = this.continuation;
        AdWrapper wrapper = this.wrapper;
        wrapper.adUnitId = "native";
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // A null ResponseInfo and a null adapter name both end in "admob", so adNetwork is never
        // set to null here.
        String adapterName = null;
        if (responseInfo != null) {
            adapterName = responseInfo.getMediationAdapterClassName();
        }
        if (adapterName == null) {
            adapterName = "admob";
        }
        wrapper.adNetwork = adapterName;
        nativeAd.setOnPaidEventListener(new AdmobPaidEventListener(wrapper, 7));
        // The ad is stored before resuming, so a true result always finds it on the wrapper.
        wrapper.setAdObject(nativeAd);
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
