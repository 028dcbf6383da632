/*
 * Bridges one TradPlus native ad request to a suspended caller and to AdWrapper. TpNativeLoader
 * creates it with the very TPNative it loads, so onAdLoaded can store that object on the wrapper.
 * Only the two load callbacks touch the continuation. Impression, click, close and show-failure
 * events only update or notify the shared wrapper.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import app.analytics.AnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * The load callbacks resume the caller's continuation: true on load, false on failure. Impression,
 * click, close and show-failure events go to the wrapper instead.
 */
public final class TpNativeAdListener extends NativeAdListener {
    /**
     * Resumed by whichever load callback fires, with true from onAdLoaded or false from
     * onAdLoadFailed.
     */
    public final Continuation<Boolean> continuation;
    /**
     * The same TPNative this listener is attached to, kept so onAdLoaded can hand it to the
     * wrapper.
     */
    public final TPNative nativeAd;
    /**
     * Shared with the loader; the callbacks write its public fields directly, so a later load
     * overwrites them.
     */
    public final AdWrapper wrapper;

    public TpNativeAdListener(AdWrapper wrapper, Continuation<? super Boolean> continuation, TPNative nativeAd) {
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(baseAd, "p1");
        AdWrapper adWrapper = this.wrapper;
        // The type tag and source network are stored before the TPNative is handed to the wrapper.
        // The caller is resumed only after that.
        adWrapper.adUnitId = "native";
        String adSourceName = info.adSourceName;
        Intrinsics.checkNotNullExpressionValue(adSourceName, "info.adSourceName");
        adWrapper.adNetwork = adSourceName;
        adWrapper.setAdObject(this.nativeAd);
        Continuation<Boolean> continuation = this.continuation;
        // Any throwable from resuming is caught here and not rethrown, so it never goes back into
        // the SDK callback.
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
        // A failed load only logs the config and resumes with false. Nothing is evicted, because
        // no ad was stored.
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
        // The currency is always recorded as "USD". The ecpm string is turned into the revenue of
        // one impression, which is stored and logged.
        String precision = info.ecpmPrecision;
        Intrinsics.checkNotNullExpressionValue(precision, "tpAdInfo.ecpmPrecision");
        adWrapper.precisionType = precision;
        this.wrapper.currencyCode = "USD";
        AdWrapper adWrapper2 = this.wrapper;
        // Example: an ecpm of "2.5" becomes "0.0025". An ecpm that is not a number makes
        // BigDecimal throw NumberFormatException. By then precision and currency are already set,
        // but revenue is not yet stored or logged.
        String revenue = info.ecpm;
        Intrinsics.checkNotNullExpressionValue(revenue, "tpAdInfo.ecpm");
        // ecpm is the revenue of a thousand impressions; one impression earns a thousandth of it.
        revenue = new java.math.BigDecimal(revenue).movePointLeft(3).toPlainString();
        adWrapper2.revenue = revenue;
        AnalyticsTracker.logEventWithParams("ad_impression", MapsKt.mapOf(new Pair<>("currency", "USD"), new Pair<>("value", revenue)));
        // The wrapper fields are filled first, then the impression is tracked.
        this.wrapper.trackImpression();
    }

    @Override
    public final void onAdShowFailed(TPAdError error, TPAdInfo info) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The cached ad for this place is evicted before the failure is reported.
        AdCacheManager.evict(this.wrapper.adConfig.place);
        Intrinsics.checkNotNullExpressionValue(error.getErrorMsg(), "error.errorMsg");
        // notifyFailure runs after the eviction, so by the time the failure is reported the place
        // no longer holds this ad.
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
