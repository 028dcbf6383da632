/*
 * Shows the result screen after an optimization. It reads the optimization type from the intent,
 * fills a list of follow-up suggestions, logs a matching analytics event, then adds the subclass's
 * content view and calls setupContent. Picking a suggestion opens the scan or clean screen and
 * closes this one. On resume, a native ad for the COMPLETE place is loaded and shown, and back
 * press shows a cached BACK ad before returning to MainActivity. Both ads wait until isReady is
 * true, and the native ad being shown is kept in nativeAd so it can be destroyed.
 */
package app.complete

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.analytics.AnalyticsTracker
import app.analytics.PrefsStore
import base.BaseActivity
import app.cleaner.model.AdPlace
import app.cleaner.model.FuncInfo
import app.ui.binding.CompleteBaseBinding
import com.clean.cpucooler.booster.R
import util.AppUtils
import com.elrolix.cleanboost.modules.clean.CleanActivity
import com.elrolix.cleanboost.modules.main.MainActivity
import com.elrolix.cleanboost.modules.scan.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseCompleteActivity : BaseActivity<CompleteBaseBinding>() {

    val binding: CompleteBaseBinding by lazy { CompleteBaseBinding.inflate(layoutInflater) }
    val viewModel: ScreenViewModel by lazy { ViewModelProvider(this).get(ScreenViewModel::class.java) }
    @JvmField
    var optimizeType: String = "Clean"
    private var adJob: Job? = null
    /**
     * initViews adds this view's root to the container before calling setupContent, so subclasses
     * must have it available by then.
     */
    abstract val contentView: ViewBinding
    abstract fun setOptimizeType(type: String)

    override fun createBinding() = binding

    override fun initViews() {
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        // A missing extra falls back to "Clean", which also drops the junk clean suggestion below.
        optimizeType = intent.getStringExtra("OptimizeType") ?: "Clean"
        // Each later value from resultLiveData is handed to the subclass through setOptimizeType.
        viewModel.resultLiveData.observe(this) { setOptimizeType(it) }

        // Suggest the other optimizations; junk clean only when the last one is at least 3 minutes old
        val type = optimizeType
        val list = ArrayList<FuncInfo>()
        if (System.currentTimeMillis() - PrefsStore.getLong("last_clean") >= 180000L && type != "Clean") {
            val title = AppUtils.getApp().getString(R.string.junk_clean)
            val info = AppUtils.getApp().getString(R.string.result_junk_clean_info)
            val button = AppUtils.getApp().getString(R.string.clean_now)
            list.add(FuncInfo(title, R.mipmap.complete_clean, info, button, "Clean"))
        }
        if (type != "Boost") {
            val title = AppUtils.getApp().getString(R.string.phone_booster)
            // The usage percent falls back to 0 when memoryInfo is null.
            val info = AppUtils.getApp().getString(R.string.result_boost_info, AppUtils.getApp().memoryInfo?.usePercent ?: 0, "%")
            val button = AppUtils.getApp().getString(R.string.storage_release)
            list.add(FuncInfo(title, R.mipmap.complete_boost, info, button, "Boost"))
        }
        if (type != "Batter Saver") {
            val title = AppUtils.getApp().getString(R.string.battery_performance)
            val info = AppUtils.getApp().getString(R.string.result_battery_info)
            val button = AppUtils.getApp().getString(R.string.optimize)
            list.add(FuncInfo(title, R.mipmap.complete_battery, info, button, "Batter Saver"))
        }
        // When AppUtils.isUnshielded() returns false, no suggestions are shown at all.
        if (!AppUtils.isUnshielded()) {
            list.clear()
        }
        adapter.items.clear()
        adapter.items.addAll(list)
        // Example: type "Boost" with a clean one minute ago skips the clean and boost entries,
        // leaving only the battery entry, so one item.
        adapter.notifyItemRangeChanged(0, adapter.items.size)

        when (optimizeType) {
            "Security Scan" -> AnalyticsTracker.logEvent("result_show_sec")
            "Boost" -> AnalyticsTracker.logEvent("cb_booster_result_show")
            "Clean" -> AnalyticsTracker.logEvent("cb_clean_result_show")
            "Batter Saver" -> AnalyticsTracker.logEvent("cb_battery_result_show")
        }
        val eventType = intent.getStringExtra("event_type")
        // A null or blank event_type skips this event; any non-blank value logs pop_all_result
        // with the optimization type as sort.
        if (!(eventType ?: "").isBlank()) {
            AnalyticsTracker.logEventWithParams("pop_all_result",
                mapOf("sort" to optimizeType))
        }
        binding.container.addView(contentView.root)
        setupContent()
    }

    abstract fun setupContent()

    /**
     * A target of "Clean" opens ScanActivity with no extra; every other target opens CleanActivity
     * with the target passed as OptimizeType. In both cases this screen finishes afterwards.
     */
    val adapter = CompleteAdapter {
        val type = it.target
        if (type == "Clean") {
            startActivity(Intent(this, ScanActivity::class.java))
        } else {
            startActivity(Intent(this, CleanActivity::class.java).apply {
                putExtra("OptimizeType", type)
            })
        }
        finish()
    }
    var nativeAd: AdWrapper? = null

    fun showExitAd() {
        val ad = AdCacheManager.loadedAds[AdPlace.BACK]
        // With no cached BACK ad, back goes straight to MainActivity and closes this screen.
        if (ad == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            lifecycleScope.launch {
                // Polls every 10 ms until isReady is true, so the ad is shown only once the base
                // activity reports ready.
                while (!isReady) delay(10)
                ad.show(this@BaseCompleteActivity, ExitAdListener(this@BaseCompleteActivity))
            }
        }
    }

    private class ExitAdListener(private val activity: BaseCompleteActivity) : AdShowListener {
        override fun onDismissed() {
            // Navigation after dismissal waits for isReady in the same way before opening
            // MainActivity and finishing.
            activity.lifecycleScope.launch {
                while (!activity.isReady) delay(10)
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }

        override fun onClick() {

        }

        override fun onFailure() {
            // Requests another back ad whether this one failed or was shown.
            AdCacheManager.loadAd(AdPlace.BACK)
        }

        override fun onShow() {
            AdCacheManager.loadAd(AdPlace.BACK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Load and show the native ad unless one is already loading or shown
        if (adJob?.isActive != true && nativeAd == null) {
            // Reaching this line means any previous job is no longer active.
            adJob?.cancel()
            adJob = lifecycleScope.launch(Dispatchers.IO) {
                val load = AdCacheManager.loadAd(AdPlace.COMPLETE)
                // Waits for the load when loadAd returns a job; a null result skips the wait.
                load?.join()
                while (!isReady) delay(10)
                // The ad view is touched only on the main thread, after loading ran on IO.
                withContext(Dispatchers.Main) {
                    val adCache = AdCacheManager.loadedAds[AdPlace.COMPLETE]
                    adCache?.showNativeAd(binding.ad,
                        1,
                        object : AdShowListener {
                            override fun onShow() {
                                // A different ad that was shown earlier is destroyed before the
                                // new one is kept, so nativeAd holds one ad at a time.
                                if (nativeAd != adCache) {
                                    nativeAd?.destroy()
                                }
                                nativeAd = adCache
                            }

                            override fun onDismissed() {

                            }

                            override fun onClick() {

                            }

                            override fun onFailure() {

                            }

                        })

                }
            }
        }
    }

    override fun shouldShowBanner() = true
    override fun onBackPressed() {
        // Back press always goes through showExitAd instead of the default handling.
        showExitAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad still held when the screen is destroyed.
        nativeAd?.destroy()
    }
}
