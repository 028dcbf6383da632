package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import app.cleaner.model.AdPlace;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Load success resumes with true and load failure with false. Display events are forwarded to the
 * wrapper, as in the native listener.
 */
public final class TpOpenAdListener extends SplashAdListener {
    public final Continuation<Boolean> $continuation;
    public final TPSplash $splashAd;
    public final AdWrapper this$0;

    public TpOpenAdListener(AdWrapper adWrapper, Continuation<? super Boolean> continuation2, TPSplash tPSplash) {
        this.this$0 = adWrapper;
        this.$continuation = (Continuation<Boolean>) continuation2;
        this.$splashAd = tPSplash;
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        // Unlike the native listener, the TPBaseAd argument is not null-checked here.
        Intrinsics.checkNotNullParameter(tPAdInfo, "info");
        AdWrapper adWrapper = this.this$0;
        // The type tag is set to "open" before the splash object is stored on the wrapper.
        adWrapper.adUnitId = "open";
        String adSourceName = tPAdInfo.adSourceName;
        Intrinsics.checkNotNullExpressionValue(adSourceName, "info.adSourceName");
        adWrapper.adNetwork = adSourceName;
        adWrapper.setAdObject(this.$splashAd);
        Continuation<Boolean> continuation2 = this.$continuation;
        Boolean bool = Boolean.TRUE;
        // A throwable from resuming is caught and swallowed, so it never reaches the SDK.
        try {
            continuation2.resumeWith(bool);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        Intrinsics.checkNotNullParameter(tPAdError, "error");
        Intrinsics.checkNotNullExpressionValue(tPAdError.getErrorMsg(), "error.errorMsg");
        HashMap<AdPlace, AdShowListener> slots = AdWrapper.listeners;
        this.this$0.logConfig();
        Continuation<Boolean> continuation2 = this.$continuation;
        Boolean bool = Boolean.FALSE;
        try {
            continuation2.resumeWith(bool);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        Intrinsics.checkNotNullParameter(tPAdInfo, "tpAdInfo");
        AdWrapper adWrapper = this.this$0;
        String str = tPAdInfo.ecpmPrecision;
        Intrinsics.checkNotNullExpressionValue(str, "tpAdInfo.ecpmPrecision");
        adWrapper.precisionType = str;
        // The currency is fixed to "USD". The ecpm text becomes the event's "value" per impression.
        this.this$0.currencyCode = "USD";
        AdWrapper adWrapper2 = this.this$0;
        String str2 = tPAdInfo.ecpm;
        Intrinsics.checkNotNullExpressionValue(str2, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        str2 = new java.math.BigDecimal(str2).movePointLeft(3).toPlainString();
        adWrapper2.revenue = str2;
        Lazy analyticsLazy = AnalyticsTracker.analyticsLazy;
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", str2)));
        this.this$0.trackImpression();
    }

    @Override
    public final void onAdShowFailed(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        Intrinsics.checkNotNullParameter(tPAdError, "error");
        HashMap<AdPlace, AdWrapper> loadedAds = AdCacheManager.loadedAds;
        // The place's cached ad is evicted before the failure is reported.
        AdCacheManager.evict(this.this$0.adConfig.place);
        Intrinsics.checkNotNullExpressionValue(tPAdError.getErrorMsg(), "error.errorMsg");
        this.this$0.notifyFailure();
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        this.this$0.trackClick();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        this.this$0.notifyDismissed();
    }
}
