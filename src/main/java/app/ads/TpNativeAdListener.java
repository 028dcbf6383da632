package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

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
 * The load callbacks resume the caller's continuation: true on load, false on failure. Impression,
 * click, close and show-failure events go to the wrapper instead.
 */
public final class TpNativeAdListener extends NativeAdListener {
    public final Continuation<Boolean> $continuation;
    public final TPNative $this_apply;
    public final AdWrapper this$0;

    public TpNativeAdListener(AdWrapper adWrapper, Continuation<? super Boolean> continuation2, TPNative tPNative) {
        this.this$0 = adWrapper;
        this.$continuation = (Continuation<Boolean>) continuation2;
        this.$this_apply = tPNative;
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        Intrinsics.checkNotNullParameter(tPAdInfo, "info");
        Intrinsics.checkNotNullParameter(tPBaseAd, "p1");
        AdWrapper adWrapper = this.this$0;
        // The type tag and source network are stored before the TPNative is handed to the wrapper.
        // The caller is resumed only after that.
        adWrapper.adUnitId = "native";
        String adSourceName = tPAdInfo.adSourceName;
        Intrinsics.checkNotNullExpressionValue(adSourceName, "info.adSourceName");
        adWrapper.adNetwork = adSourceName;
        adWrapper.setAdObject(this.$this_apply);
        Continuation<Boolean> continuation2 = this.$continuation;
        Boolean bool = Boolean.TRUE;
        // Any throwable from resuming is caught here and not rethrown, so it never goes back into
        // the SDK callback.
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
        // A failed load only logs the config and resumes with false. Nothing is evicted, because
        // no ad was stored.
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
        // The currency is always recorded as "USD". The ecpm string is turned into the revenue of
        // one impression, which is stored and logged.
        String str = tPAdInfo.ecpmPrecision;
        Intrinsics.checkNotNullExpressionValue(str, "tpAdInfo.ecpmPrecision");
        adWrapper.precisionType = str;
        this.this$0.currencyCode = "USD";
        AdWrapper adWrapper2 = this.this$0;
        String str2 = tPAdInfo.ecpm;
        Intrinsics.checkNotNullExpressionValue(str2, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        str2 = new java.math.BigDecimal(str2).movePointLeft(3).toPlainString();
        adWrapper2.revenue = str2;
        Lazy analyticsLazy = AnalyticsTracker.analyticsLazy;
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", str2)));
        // The wrapper fields are filled first, then the impression is tracked.
        this.this$0.trackImpression();
    }

    @Override
    public final void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        Intrinsics.checkNotNullParameter(tPAdError, "error");
        HashMap<AdPlace, AdWrapper> loadedAds = AdCacheManager.loadedAds;
        // The cached ad for this place is evicted before the failure is reported.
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
