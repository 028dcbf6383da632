/*
 * Wraps one loaded ad from AdMob, AppLovin MAX or TradPlus together with its AdInfo, and sends
 * showing, tracking and teardown to the matching SDK call. show() handles full-screen formats and
 * showNativeAd() puts native formats into a FrameLayout. Both first store the caller's listener in
 * the shared companion map under the ad's place, then check the AdCacheManager gates, then branch
 * on the runtime type of adObject. trackClick, trackImpression, notifyDismissed and notifyFailure
 * look the listener up by place, so the most recent registration for a place receives every
 * callback for that place. updateAdObject has to run before either show call, and destroy releases
 * native ads.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.PrefsStore
import app.cleaner.model.AdInfo
import app.cleaner.model.AdPlace
import app.ui.binding.AdCompleteTpBinding
import app.ui.binding.AdCompleteAdmobBinding
import base.BaseActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.clean.cpucooler.booster.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Objects

class AdWrapper(@JvmField val adConfig: AdInfo) {
    companion object{
        /**
         * Shared by all wrappers and keyed only by place, so it holds one listener per place and
         * each new show call for a place replaces the previous one.
         */
        @JvmField
        val listeners: HashMap<AdPlace, AdShowListener> = HashMap()

    }

    /**
     * The concrete SDK type stored here decides which branch show, showNativeAd and destroy take;
     * null makes both show paths report failure.
     */
    var adObject: Any? = null

    var loadedAt: Long = 0
    @JvmField var adNetwork: String = "admob"
    @JvmField var adUnitId: String = ""
    @JvmField var revenue: String = "0"
    @JvmField var currencyCode: String = "USD"
    @JvmField var precisionType: String = "UNKNOWN"

    /**
     * Reads the stored count, adds one and writes it back (4 becomes 5), logs the place code, then
     * forwards onClick if a listener is registered for the place.
     */
    fun trackClick(){
        val key = "click_count"
        PrefsStore.putInt(
            PrefsStore.getInt(key, 0) + 1,
            key
        )
        AnalyticsTracker.logEvent(
            "ad_click",
            bundleOf("ad_scene" to adConfig.place.code)
        )
        Objects.toString(adConfig.place)
        listeners.get(adConfig.place)?.onClick()
    }
    /**
     * Maps the numeric precision code to a label, for example 3 gives "PRECISE", and 0 or any
     * unlisted code gives "UNKNOWN".
     */
    fun precisionLabel(precision: Int): String = when (precision) {
        2 -> "PUBLISHER_PROVIDED"
        3 -> "PRECISE"
        1 -> "ESTIMATED"
        else -> "UNKNOWN"
    }
    /**
     * Does nothing when no listener is registered for this place.
     */
    fun notifyDismissed(){
        Objects.toString(adConfig.place)
        listeners.get(adConfig.place)?.onDismissed()
    }
    /**
     * destroy needs both of these for a MAX native ad; if either is null, the loader-side destroy
     * is skipped and only the view is detached.
     */
    @JvmField var maxAd:MaxAd? =null
    @JvmField var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Replaces the stored ad without destroying the previous one.
     */
    fun updateAdObject(ad: Any) {
        Objects.toString(adConfig.place)
        adObject = ad
    }

    // TradPlus scene id for this ad place
    fun getSceneId():String{
        // The when has no else branch, so it must cover every AdPlace; a new place will not
        // compile until it gets a scene. Places are paired, for example CLEAN and SCAN_COMP share
        // the result interstitial scene.
        return util.AppUtils.getApp().getString(when(adConfig.place){
            AdPlace.CLEAN, AdPlace.SCAN_COMP -> R.string.tp_scene_result_inter
            AdPlace.COMPLETE, AdPlace.SCAN_NAV -> R.string.tp_scene_result_native
            AdPlace.BACK, AdPlace.SCAN_BACK -> R.string.tp_scene_exit_inter
            AdPlace.MAIN -> R.string.tp_scene_home_native
            AdPlace.OPEN -> R.string.tp_scene_one_shot
            AdPlace.FUNC -> R.string.tp_scene_plus
        })
    }
    /**
     * Only AdMob NativeAd and MaxNativeAdView objects are released here; interstitial, app-open
     * and TradPlus objects are left as they are.
     */
    fun destroy(){
        when (adObject) {
            is NativeAd -> (adObject as NativeAd).destroy()
            is MaxNativeAdView -> {
                // Frees the MAX ad through its loader, then detaches the view from whatever parent
                // it was added to in showNativeAd.
                maxAd?.let { nativeAdLoader?.destroy(it) }
                (adObject as MaxNativeAdView).parent.let { (it as? ViewGroup)?.removeView(adObject as MaxNativeAdView) }
            }
        }
    }

    /**
     * Order: bump the persisted show counter, log the event, evict this place from AdCacheManager,
     * notify onShow, then report revenue for AdMob-sourced configs only.
     */
    fun trackImpression(){
        val prefKey = "show_count"
        PrefsStore.putInt(
            PrefsStore.getInt(prefKey, 0) + 1,
            prefKey
        )
        AnalyticsTracker.logEvent(
            "ad_impression_show",
            bundleOf("ad_scene" to adConfig.place.code)
        )
        val place = adConfig.place
        Objects.toString(place)
        AdCacheManager.evict(place)
        listeners[place]?.onShow()
        if (adConfig.source == "admob") {
            // Runs in GlobalScope without being awaited, so trackImpression returns before the
            // revenue report finishes.
            GlobalScope.launch { reportRevenue(this@AdWrapper) }
        }
    }

    fun logConfig(){
        Objects.toString(adConfig.place)
    }

    fun show(activity: BaseActivity<*>, listener: AdShowListener) {
        val place = adConfig.place
        // Registered before the gates run, so a refused show still reaches this listener through
        // notifyFailure.
        listeners[place] = listener
        if (!AdCacheManager.isAdAllowed(place) || !AdCacheManager.isRefAllowed(
                place
            )
        ) {
            notifyFailure()
            return
        }
        // The local copy of the mutable property lets the when below smart-cast each branch.
        val adObject = adObject


        // Each local helper logs "ad_chance" for the place before it tries to show the ad.
        fun showTpInterstitial(ad: TPInterstitial) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            // The shower object runs as the coroutine body on the main dispatcher; the same
            // pattern is used for the AdMob app-open and interstitial helpers.
            GlobalScope.launch(Dispatchers.Main, block = TpInterShower(ad, activity, this@AdWrapper, null) as suspend CoroutineScope.() -> Unit)
        }

        fun showTpSplashAd(ad: TPSplash) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            GlobalScope.launch(Dispatchers.Main) {
                showTpSplash(ad, activity, this@AdWrapper)
            }
        }

        fun showMaxAppOpen(ad: com.applovin.mediation.ads.MaxAppOpenAd) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            // A MAX ad that is not ready is evicted from the cache and reported as failed, so the
            // caller gets onFailure followed by onDismissed instead of waiting.
            if (ad.isReady) {
                // The listener is attached right before showing, so MaxAdForwarder routes the SDK
                // callbacks back to this wrapper.
                ad.setListener(MaxAdForwarder(this@AdWrapper))
                ad.showAd()
            } else {
                AdCacheManager.evict(place)
                notifyFailure()
            }
        }

        fun showAdmobAppOpen(ad: AppOpenAd) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            GlobalScope.launch(Dispatchers.Main, block = AppOpenShower(ad, activity, this@AdWrapper, null) as suspend CoroutineScope.() -> Unit)
        }

        fun showMaxInterstitial(ad: com.applovin.mediation.ads.MaxInterstitialAd) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            if (ad.isReady) {
                ad.setListener(MaxAdForwarder(this@AdWrapper))
                ad.showAd()
            } else {
                AdCacheManager.evict(place)
                notifyFailure()
            }
        }

        fun showAdmobInterstitial(ad: InterstitialAd) {
            AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
            GlobalScope.launch(Dispatchers.Main, block = AdmobInterShower(ad, activity, this@AdWrapper, null) as suspend CoroutineScope.() -> Unit)
        }
        // Checked after the cache gates: a missing ad or an activity that is not ready ends in
        // failure before any "ad_chance" event is logged.
        if (adObject == null || !activity.isReady) {
            notifyFailure()
            return
        }

        when (adObject) {
            is InterstitialAd -> {
                showAdmobInterstitial(adObject)
            }
            is com.applovin.mediation.ads.MaxInterstitialAd -> {
                showMaxInterstitial(adObject)
            }
            is AppOpenAd -> {
                showAdmobAppOpen(adObject)
            }
            is com.applovin.mediation.ads.MaxAppOpenAd -> {

                showMaxAppOpen(adObject)
            }
            is TPInterstitial -> {
                showTpInterstitial(adObject)
            }
            is com.tradplus.ads.open.splash.TPSplash -> {
                showTpSplashAd(adObject)
            }
            else -> {
                val message =
                    "Not support ad type ${adObject.javaClass.name}"
                notifyFailure()
            }
        }
    }

    /**
     * adNav only selects a layout. Values other than 1 or 2 throw for NativeAd and TPNative ads
     * but are ignored for MaxNativeAdView.
     */
    fun showNativeAd(frameLayout: FrameLayout, adNav: Int, listener: AdShowListener) {
        val place = adConfig.place
        listeners[place] = listener
        if (!AdCacheManager.isAdAllowed(place) || !AdCacheManager.isRefAllowed(
                place
            )
        ) {
            notifyFailure()
            return
        }
        val adObject = adObject ?: run {
            notifyFailure()
            return
        }
        when (adObject) {
            is MaxNativeAdView ->{
                 // Any exception from these view operations is swallowed, and this branch logs no
                 // "ad_chance" event. The view is detached from its old parent first, because a
                 // View can have only one parent and addView would otherwise throw.
                 kotlin.runCatching {
                    (adObject.parent as? ViewGroup)?.removeView(adObject)
                    frameLayout.removeAllViews()
                    frameLayout.visibility = View.VISIBLE
                    frameLayout.addView(adObject)
                }
            }
            is NativeAd -> {
                AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
                val inflater = LayoutInflater.from(frameLayout.context)
                // adNav 1 and 2 both use the same layout
                val binding: AdCompleteAdmobBinding = when (adNav) {
                    1 -> AdCompleteAdmobBinding.inflate(
                        inflater, frameLayout,
                        false
                    )
                    2 -> AdCompleteAdmobBinding.inflate(
                        inflater, frameLayout,
                        false
                    )

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The inflated layout's root must be a NativeAdView, or this cast throws.
                val adView = binding.root as NativeAdView

                val iconView = adView.findViewById<ImageView>(R.id.icon)
                // Each asset view is optional: a missing id or a missing asset is skipped through
                // safe calls. Registering the views on adView lets the SDK attribute clicks on
                // them.
                adObject.icon?.drawable?.let { iconView?.setImageDrawable(it) }
                adView.iconView = iconView
                adView.findViewById<TextView>(R.id.headline)?.apply {
                    text = adObject.headline
                    adView.headlineView = this
                }
                adView.findViewById<TextView>(R.id.body)?.apply {
                    text = adObject.body
                    adView.bodyView = this
                }
                adView.findViewById<TextView>(R.id.action)?.apply {
                    // A null or blank call to action hides the button with INVISIBLE, so it still
                    // keeps its space in the layout.
                    val noCTA = adObject.callToAction.isNullOrBlank()
                    if (noCTA) visibility = View.INVISIBLE
                    text = adObject.callToAction
                    adView.callToActionView = this
                }
                adView.findViewById<MediaView>(R.id.media)?.apply {
                    adObject.mediaContent?.let { setMediaContent(it) }
                    setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    adView.mediaView = this
                }

                // Called after every asset view is assigned, so the SDK binds the ad to the
                // completed view.
                adView.setNativeAd(adObject)

                frameLayout.removeAllViews()
                frameLayout.visibility = View.VISIBLE
                frameLayout.addView(adView)
            }

            is com.tradplus.ads.open.nativead.TPNative -> {
                AnalyticsTracker.logEvent("ad_chance", bundleOf("ad_scene" to place.code))
                val inflater = LayoutInflater.from(frameLayout.context)
                // adNav 1 and 2 both use the same layout
                val binding: AdCompleteTpBinding = when (adNav) {
                    1 -> AdCompleteTpBinding.inflate(
                        inflater,
                        frameLayout,
                        false
                    )

                    2 -> AdCompleteTpBinding.inflate(
                        inflater,
                        frameLayout, false
                    )

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The container is cleared, and the TradPlus SDK then renders into frameLayout
                // through the inflated layout and this place's scene id.
                frameLayout.removeAllViews()
                frameLayout.visibility = View.VISIBLE
                (adObject as TPNative).showAd(
                    frameLayout,
                    TpNativeRender(binding.root as ViewGroup),
                    getSceneId()
                )
            }

            else -> {
                val message = "Not support ad type ${adObject.javaClass.name}"
                notifyFailure()
                return
            }
        }
    }

    /**
     * Always sends onFailure and then onDismissed to the same listener, so a caller that waits for
     * dismissal still continues after a failure.
     */
    fun notifyFailure(){
        val place = adConfig.place
        Objects.toString(place)
        listeners.get(place)?.onFailure()
        listeners.get(place)?.onDismissed()
    }

}
