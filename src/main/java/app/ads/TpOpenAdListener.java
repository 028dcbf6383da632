/*
 * Listens to a TradPlus splash ad, updating the shared AdWrapper and resuming a caller's Boolean
 * continuation with the load result. A successful load records "open" as the unit id, plus the
 * source network name and the splash object, on the wrapper before resuming with true. A failed
 * load calls logConfig and resumes with false. Later events record revenue fields, log an
 * ad_impression event, and map click, close and show failure onto the wrapper.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import app.analytics.AnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class TpOpenAdListener extends SplashAdListener {
    public final Continuation<Boolean> continuation;
    public final TPSplash splash;
    public final AdWrapper wrapper;

    public TpOpenAdListener(AdWrapper wrapper, Continuation<? super Boolean> continuation, TPSplash splash) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
        this.splash = splash;
    }

    @Override
    public final void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
        Intrinsics.checkNotNullParameter(info, "info");
        AdWrapper adWrapper = this.wrapper;
        adWrapper.adUnitId = "open";
        String adSourceName = info.adSourceName;
        Intrinsics.checkNotNullExpressionValue(adSourceName, "info.adSourceName");
        adWrapper.adNetwork = adSourceName;
        // The wrapper is filled in before the continuation is resumed, so adUnitId, adNetwork and
        // the ad object are already set when the caller continues.
        adWrapper.setAdObject(this.splash);
        Continuation<Boolean> continuation = this.continuation;
        // Any Throwable raised by resumeWith is caught here, so it does not propagate into the
        // SDK's callback; the same holds in onAdLoadFailed.
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullExpressionValue(error.getErrorMsg(), "error.errorMsg");
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo info) {
        Intrinsics.checkNotNullParameter(info, "tpAdInfo");
        AdWrapper adWrapper = this.wrapper;
        String precision = info.ecpmPrecision;
        Intrinsics.checkNotNullExpressionValue(precision, "tpAdInfo.ecpmPrecision");
        adWrapper.precisionType = precision;
        // The currency is fixed to "USD". The ecpm text becomes the event's "value" per impression.
        this.wrapper.currencyCode = "USD";
        AdWrapper adWrapper2 = this.wrapper;
        String revenue = info.ecpm;
        Intrinsics.checkNotNullExpressionValue(revenue, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        revenue = new java.math.BigDecimal(revenue).movePointLeft(3).toPlainString();
        // Worked example: an ecpm of "2.5" moves three places to 0.0025 and is stored and logged
        // as the string "0.0025". toPlainString keeps very small values out of exponent form.
        adWrapper2.revenue = revenue;
        // The event carries two string parameters, "currency" and "value", and is logged once per
        // impression callback, before trackImpression.
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", revenue)));
        this.wrapper.trackImpression();
    }

    @Override
    public final void onAdShowFailed(TPAdInfo info, TPAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A failed show passes the wrapper config's place to AdCacheManager.evict before calling
        // notifyFailure.
        AdCacheManager.evict(this.wrapper.adConfig.place);
        Intrinsics.checkNotNullExpressionValue(error.getErrorMsg(), "error.errorMsg");
        this.wrapper.notifyFailure();
    }

    @Override
    public final void onAdClicked(TPAdInfo info) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        this.wrapper.notifyDismissed();
    }
}
