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

/**
 * Serves both loading and display of a TradPlus interstitial. Only onAdLoaded and onAdFailed
 * resume the continuation.
 */
public final class TpInterAdListener implements InterstitialAdListener {
    public final AdWrapper wrapper;
    public final TPInterstitial interstitial;
    public final Continuation<Boolean> continuation;

    public TpInterAdListener(AdWrapper nativeAdController, TPInterstitial tPInterstitial, Continuation<? super Boolean> continuation) {
        this.wrapper = nativeAdController;
        this.interstitial = tPInterstitial;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        this.wrapper.trackClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        this.wrapper.notifyDismissed();
    }

    @Override
    public final void onAdFailed(TPAdError tPAdError) {
        Intrinsics.checkNotNullParameter(tPAdError, "error");
        // The placement's cache entry is evicted first. Config is then logged and the caller
        // resumed with false.
        AdCacheManager.evict(this.wrapper.adConfig.place);
        tPAdError.getErrorMsg();
        this.wrapper.logConfig();
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.FALSE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        // The impression fields are copied onto the controller before trackImpression runs, so it
        // sees this impression's values.
        Intrinsics.checkNotNullParameter(tPAdInfo, "tpAdInfo");
        String str = tPAdInfo.ecpmPrecision;
        // A null ecpmPrecision throws here, before any controller field is changed.
        Intrinsics.checkNotNullExpressionValue(str, "tpAdInfo.ecpmPrecision");
        AdWrapper nativeAdController = this.wrapper;
        nativeAdController.precisionType = str;
        // Currency is always recorded as "USD". The ecpm string is stored and logged per impression,
        // so "1.25" goes to both revenue and the event value as "0.00125".
        nativeAdController.currencyCode = "USD";
        String str2 = tPAdInfo.ecpm;
        Intrinsics.checkNotNullExpressionValue(str2, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        str2 = new java.math.BigDecimal(str2).movePointLeft(3).toPlainString();
        nativeAdController.revenue = str2;
        // Logs "ad_impression" with the currency and the impression's revenue as the value.
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", str2)));
        nativeAdController.trackImpression();
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo) {
        Intrinsics.checkNotNullParameter(tPAdInfo, "info");
        AdWrapper nativeAdController = this.wrapper;
        nativeAdController.adUnitId = "interstitial";
        String str = tPAdInfo.adSourceName;
        // A null adSourceName throws here, before the ad is stored or the caller resumed.
        Intrinsics.checkNotNullExpressionValue(str, "info.adSourceName");
        nativeAdController.adNetwork = str;
        // Stored before resuming, so the resumed caller finds the interstitial on the controller.
        nativeAdController.setAdObject(this.interstitial);
        Continuation<Boolean> continuation = this.continuation;
        try {
            continuation.resumeWith(Boolean.TRUE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Video callbacks are deliberately empty; they neither track nor resume.
     */
    @Override
    public final void onAdVideoEnd(TPAdInfo tPAdInfo) {
    }

    @Override
    public final void onAdVideoError(TPAdInfo tPAdInfo, TPAdError tPAdError) {
    }

    @Override
    public final void onAdVideoStart(TPAdInfo tPAdInfo) {
    }
}
