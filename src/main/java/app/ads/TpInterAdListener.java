/*
 * Listener for a TradPlus interstitial that reports both the load result and later display events
 * to the shared AdWrapper. A load failure evicts the cached entry for the configured place, logs
 * the config and resumes the waiting continuation with false. A load success stores the source
 * name and the interstitial before resuming true. Each impression records the eCPM precision, USD
 * currency and per-impression revenue on the wrapper, logs an analytics event with the same
 * figures, and then counts the impression. Video callbacks are ignored.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.analytics.AnalyticsTracker;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TpInterAdListener implements InterstitialAdListener {
    public final AdWrapper wrapper;
    /**
     * The interstitial this listener is set on; onAdLoaded stores this instance on the wrapper.
     */
    public final TPInterstitial interstitial;
    public final Continuation<Boolean> continuation;

    public TpInterAdListener(AdWrapper wrapper, TPInterstitial interstitial, Continuation<? super Boolean> continuation) {
        this.wrapper = wrapper;
        this.interstitial = interstitial;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdClicked(TPAdInfo info) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdFailed(TPAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Of the listeners here, only this TradPlus failure path evicts by adConfig.place, and it
        // does so before the continuation resumes false.
        AdCacheManager.evict(this.wrapper.adConfig.place);
        error.getErrorMsg();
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
        // A null ecpmPrecision fails the check below before any wrapper field is written.
        String precision = info.ecpmPrecision;
        Intrinsics.checkNotNullExpressionValue(precision, "tpAdInfo.ecpmPrecision");
        AdWrapper wrapper = this.wrapper;
        wrapper.precisionType = precision;
        // Currency is always recorded as "USD". The ecpm string is stored and logged per impression,
        // so "1.25" goes to both revenue and the event value as "0.00125".
        wrapper.currencyCode = "USD";
        // A non-numeric ecpm string makes the BigDecimal conversion throw NumberFormatException
        // after precisionType and currencyCode are set, so no event is logged for it.
        String revenue = info.ecpm;
        Intrinsics.checkNotNullExpressionValue(revenue, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        revenue = new java.math.BigDecimal(revenue).movePointLeft(3).toPlainString();
        wrapper.revenue = revenue;
        // Logs "ad_impression" with the currency and the impression's revenue as the value.
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", revenue)));
        // Counted after the analytics event, so the wrapper's revenue fields are already updated
        // when trackImpression() runs.
        wrapper.trackImpression();
    }

    @Override
    public final void onAdLoaded(TPAdInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        AdWrapper wrapper = this.wrapper;
        wrapper.adUnitId = "interstitial";
        // adSourceName becomes adNetwork, and the null check fails fast if it is missing.
        String precision = info.adSourceName;
        Intrinsics.checkNotNullExpressionValue(precision, "info.adSourceName");
        wrapper.adNetwork = precision;
        wrapper.setAdObject(this.interstitial);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * The three video callbacks leave both the wrapper and the continuation untouched.
     */
    @Override
    public final void onAdVideoEnd(TPAdInfo info) {
    }

    @Override
    public final void onAdVideoError(TPAdInfo info, TPAdError error) {
    }

    @Override
    public final void onAdVideoStart(TPAdInfo info) {
    }
}
