/*
 * Keeps at most one loaded ad and one load job per placement, with both maps guarded by this
 * object's lock. loadAd first applies the preference limits and the install-source rules, then
 * keeps an unexpired cached ad. Otherwise it clears the slot and starts a GlobalScope job. That
 * job tries the placement's configured candidates from highest priority down, and each attempt
 * suspends until a source-specific loader resumes it with true or false. The first success is
 * stored in loadedAds, and evict drops a cached ad so the next loadAd loads again.
 */
package app.ads

import app.analytics.AnalyticsTracker
import app.analytics.PrefsStore
import app.callback.AppFlags
import app.cleaner.model.AdInfo
import app.cleaner.model.AdPlace
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.clean.cpucooler.booster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Manages ad caching and loading decisions.
 */
object AdCacheManager {

    /**
     * A null value means the place has no usable ad; an entry here is only ever written by the
     * load job or cleared before a new load.
     * Both maps are written only while holding this object's lock (loadAd, evict, the load job).
     */
    @JvmField
    val loadedAds = java.util.HashMap<AdPlace, AdWrapper?>()
    /**
     * Holds the job that is loading each placement; the job sets its own entry back to null when
     * it finishes or finds no candidates.
     */
    val loadingAds = java.util.HashMap<AdPlace, Job?>()

    /**
     * Load ads for given place.
     */
    @JvmStatic
    @Synchronized
    fun loadAd(adPlace: AdPlace): Job? {
        // The limit applies only when both limits are nonzero. For example, with loadCount 5 and
        // failCount 3, a show_count of 5 or a click_count of 3 stops all loading, and null is
        // returned instead of a job.
        if (AdInfo.loadCount != 0 && AdInfo.failCount != 0 && (PrefsStore.getInt("show_count", 0) >= AdInfo.loadCount || PrefsStore.getInt("click_count", 0) >= AdInfo.failCount)) {
            return null
        }

        if (!isAdAllowed(adPlace)) return null
        if (!isRefAllowed(adPlace)) return null

        // A missing key and a null value both mean there is no usable ad.
        val cached = loadedAds[adPlace]
        if (cached != null) {
            // A cached ad is only replaced once it has expired
            val expired = when (cached.adConfig.type) {
                "o" -> System.currentTimeMillis() - cached.loadedAt > 13_800_000L
                "i" -> System.currentTimeMillis() - cached.loadedAt > 3_000_000L
                else -> false
            }
            // Ages are counted in milliseconds since loadedAt, so an "i" ad loaded 3,000,001 ms
            // ago is replaced. Any other type never expires here and stays cached until evict.
            if (!expired) return null
        }
        // The expired ad is dropped before the running-job check, so it is gone even when an
        // earlier job is still active.
        loadedAds[adPlace] = null

        val existingJob = loadingAds[adPlace]
        // Callers get the active job to join instead of a second concurrent load for the same
        // placement.
        if (existingJob != null && existingJob.isActive) return existingJob

        // The body runs outside loadAd's lock, so every map write inside it takes the lock again.
        val job = GlobalScope.launch {
            // The list is copied so that sorting never reorders the shared AdInfo lists.
            val adList = when (adPlace) {
                AdPlace.OPEN -> ArrayList(AdInfo.openAds)
                AdPlace.CLEAN -> ArrayList(AdInfo.cleanAds)
                AdPlace.MAIN -> ArrayList(AdInfo.mainAds)
                AdPlace.COMPLETE -> ArrayList(AdInfo.completeAds)
                AdPlace.FUNC -> ArrayList(AdInfo.funcAds)
                AdPlace.BACK -> ArrayList(AdInfo.backAds)
                AdPlace.SCAN_BACK -> ArrayList(AdInfo.scanBackAds)
                AdPlace.SCAN_COMP -> ArrayList(AdInfo.scanCompAds)
                AdPlace.SCAN_NAV -> ArrayList(AdInfo.scanNavAds)
            }
            // If sorting throws, the candidates are tried in their configured order.
            runCatching {
                if (adList.size > 1) {
                    adList.sortWith(AdSortComparator())
                }
            }
            if (adList.isEmpty()) {
                synchronized(this@AdCacheManager) { loadingAds[adPlace] = null }
                return@launch
            }
            val loadStartTime = System.currentTimeMillis()
            for (adInfo in adList) {
                val wrapper = AdWrapper(adInfo)
                AnalyticsTracker.logEventWithParams("ad_request", emptyMap<String, String>())
                // Each branch must resume the continuation exactly once. The loaders receive cont
                // and resume it with the load result.
                val success = suspendCoroutine { cont ->
                    val fail = {
                        wrapper.logConfig()
                        runCatching { cont.resume(false) }
                    }
                    when (wrapper.adConfig.type) {
                        "o" -> when (wrapper.adConfig.source) {
                            "admob" -> GlobalScope.launch(Dispatchers.Main, block = AdmobOpenLoadCoroutine(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            "max" -> GlobalScope.launch(Dispatchers.Main, block = MaxOpenLoadCoroutine(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            "tp" -> GlobalScope.launch(Dispatchers.Main, block = TpOpenLoader(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            else -> fail()
                        }
                        "i" -> when (wrapper.adConfig.source) {
                            "admob" -> GlobalScope.launch(Dispatchers.Main, block = AdmobInterLoadCoroutine(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            "max" -> {
                                // A MAX interstitial needs an activity, so the first entry in
                                // AppFlags.activities is used, and the candidate fails when there
                                // is none.
                                val activity = AppFlags.activities.firstOrNull()
                                if (activity == null) fail()
                                else {
                                    val maxInter = MaxInterstitialAd(wrapper.adConfig.unit, activity)
                                    maxInter.setListener(MaxInterLoadListener(wrapper, maxInter, cont))
                                    maxInter.loadAd()
                                }
                            }
                            "tp" -> GlobalScope.launch(Dispatchers.Main, block = TpInterLoadCoroutine(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            else -> fail()
                        }
                        "n" -> when (wrapper.adConfig.source) {
                            "admob" -> GlobalScope.launch(Dispatchers.Main, block = AdmobNativeLoadCoroutine(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            "tp" -> GlobalScope.launch(Dispatchers.Main, block = TpNativeLoader(wrapper, cont, null) as suspend CoroutineScope.() -> Unit)
                            // The native view is inflated, so the MAX load runs on the main thread.
                            "max" -> GlobalScope.launch(Dispatchers.Main) {
                                val app = util.AppUtils.getApp()
                                val nativeLoader = MaxNativeAdLoader(wrapper.adConfig.unit, app)
                                nativeLoader.setNativeAdListener(MaxNativeLoadListener(wrapper, cont, nativeLoader))
                                val binder = MaxNativeAdViewBinder.Builder(R.layout.ad_complete_max)
                                    .setTitleTextViewId(R.id.headline)
                                    .setBodyTextViewId(R.id.body)
                                    .setIconImageViewId(R.id.icon)
                                    .setMediaContentViewGroupId(R.id.media)
                                    .setOptionsContentViewGroupId(R.id.ll_tag)
                                    .setCallToActionButtonId(R.id.action)
                                    .build()
                                val nativeAdView = MaxNativeAdView(binder, util.AppUtils.getApp())
                                nativeLoader.loadAd(nativeAdView)
                            }
                            else -> fail()
                        }
                        else -> {
                            "ad type is ${wrapper.adConfig.type}".let { }
                            // An unknown ad type counts as a failed candidate, and the loop moves
                            // on to the next one.
                            wrapper.logConfig()
                            cont.resume(false)
                        }
                    }
                }
                // The first success ends the loop, so lower-priority candidates are never
                // requested.
                if (success) {
                    wrapper.loadedAt = System.currentTimeMillis()
                    synchronized(this@AdCacheManager) { loadedAds[adPlace] = wrapper }
                    break
                }
            }
            val elapsed = System.currentTimeMillis() - loadStartTime
            // Result is "success" only when some candidate was stored for this placement.
            AnalyticsTracker.logEventWithParams(
                "ad_request_time",
                mapOf(
                    "LoadTime" to elapsed.toString(),
                    "Result" to if (loadedAds[adPlace] == null) "fail" else "success"
                )
            )
            synchronized(this@AdCacheManager) { loadingAds[adPlace] = null }
        }
        // This runs while loadAd still holds the lock, so a job that already finished can be
        // stored here. That is harmless, because the job is only reused while isActive.
        loadingAds[adPlace] = job
        return job
    }

    /**
     * BACK and FUNC follow fb_control, default 1: 1 allows non-organic installs, 2 allows only
     * Facebook installs, and any other value allows all installs.
     */
    fun isAdAllowed(adPlace: AdPlace): Boolean {
        if (adPlace == AdPlace.BACK || adPlace == AdPlace.FUNC) {
            return when (PrefsStore.getInt("fb_control", 1)) {
                1 -> !util.AppUtils.isOrganicInstall()
                2 -> util.AppUtils.isFacebookInstall()
                else -> true
            }
        }
        return true
    }

    /**
     * SCAN_COMP follows cb_ad_ref, default 1: 0 always allows, 1 allows non-organic installs, and
     * any other value allows only Facebook installs.
     */
    fun isRefAllowed(adPlace: AdPlace): Boolean {
        if (adPlace == AdPlace.SCAN_COMP) {
            return when (PrefsStore.getInt("cb_ad_ref", 1)) {
                0 -> true
                1 -> !util.AppUtils.isOrganicInstall()
                else -> util.AppUtils.isFacebookInstall()
            }
        }
        return true
    }

    @JvmStatic
    @Synchronized
    fun evict(adPlace: AdPlace) {
        // The running load job is not cancelled, so a job in flight can still store a new ad
        // afterwards.
        loadedAds.remove(adPlace)
    }

    private class AdSortComparator : Comparator<AdInfo> {
        /**
         * Sorts by descending priority: priorities 1, 3, 2 are tried as 3, 2, 1.
         */
        override fun compare(a: AdInfo, b: AdInfo): Int = compareValues(b.priority, a.priority)
    }
}
