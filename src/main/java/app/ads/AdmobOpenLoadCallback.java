/*
 * Receives the result of an AdMob app-open load and resumes the waiting continuation with false on
 * failure or true on success. Before resuming true it labels the wrapper "open", records the
 * mediation network (defaulting to "admob"), attaches a paid-event listener and stores the ad, so
 * the waiter can use it at once. AdmobOpenLoadCoroutine creates it with the caller's continuation.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AdmobOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;

    public AdmobOpenLoadCallback(AdWrapper wrapper, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        // The failure path writes none of adUnitId, adNetwork or the ad object.
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
        AdWrapper wrapper = this.wrapper;
        wrapper.adUnitId = "open";
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "admob";
        }
        wrapper.adNetwork = mediationAdapterClassName;
        appOpenAd.setOnPaidEventListener(new AdmobPaidEventListener(wrapper, 7));
        // The ad is stored before resuming, so a true result always finds it on the wrapper.
        wrapper.setAdObject(appOpenAd);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
