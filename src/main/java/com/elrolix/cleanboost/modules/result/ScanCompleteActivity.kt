/*
 * Shows the apps held in AppSelection's shared state as a checked list with battery or RAM
 * figures, then moves on to CleanActivity. initViews fills the view model from the intent and
 * AppSelection, marks every listed app as selected and starts countdownJob with AutoJobCoroutine;
 * any toggle in the adapter calls updateCleanButton, which cancels that job. proceedToClean waits
 * for isReady and the RESUMED state, then forwards the type and intent extras. A native ad
 * coroutine starts on resume, and any kept ad is destroyed with the activity.
 */
package com.elrolix.cleanboost.modules.result

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdWrapper
import app.analytics.AnalyticsTracker
import base.BaseActivity
import app.boost.ActivityEventObserver
import scanresult.AppListAdapter
import scanresult.AppSelection
import scanresult.coroutines.AutoJobCoroutine
import app.result.CancelExitAction
import app.result.ConfirmExitAction
import scanresult.coroutines.ShowNativeAdCoroutine
import app.ui.binding.ActivityScanCompleteBinding
import com.clean.cpucooler.booster.R
import util.AppUtils
import com.elrolix.cleanboost.modules.clean.CleanActivity
import exitdialog.ExitDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanCompleteActivity : BaseActivity<ActivityScanCompleteBinding>() {
    var nativeAd: AdWrapper? = null
    val viewModel by lazy { ViewModelProvider(this)[AppSelection::class.java] }
    /**
     * Overwritten in initViews, where a missing extra gives "Boost" rather than this default.
     */
    private var optimizeType: String = "Clean"
    var savedTitle: String = ""
    private var eventType: String = ""
    private var fromFirst: Boolean = false
    @JvmField
    val adapter = AppListAdapter { updateCleanButton() }
    private var nativeAdJob: Job? = null
    val binding by lazy { ActivityScanCompleteBinding.inflate(layoutInflater) }

    override fun initViews() {
        binding.setListViewModel(viewModel)

        optimizeType = intent.getStringExtra("OptimizeType") ?: "Boost"
        eventType = intent.getStringExtra("event_type") ?: ""
        fromFirst = intent.getBooleanExtra("FromFirst", false)

        val model = viewModel
        // 8 hides the progress views, 0 shows them
        model.progressVisibility.set(View.GONE)
        // Only the exact string "Batter Saver" picks the battery labels; any other type, "Clean"
        // included, gets the boost labels and the visible RAM progress bar.
        if (optimizeType == "Batter Saver") {
            model.title.set(AppUtils.getApp().getString(R.string.battery_saver))
            model.optimizedTitle.set(AppUtils.getApp().getString(R.string.save_power))
            model.percentText.set(AppSelection.batteryLevel.toString())
            model.percentLabel.set("% " + AppUtils.getApp().getString(R.string.remain_battery))
            model.appsDescription.set(
                AppUtils.getApp().getString(R.string.apps_battery, AppSelection.selectedApps.size)
            )
        } else {
            model.title.set(AppUtils.getApp().getString(R.string.boost))
            model.optimizedTitle.set(AppUtils.getApp().getString(R.string.storage_release))
            model.percentText.set(AppSelection.ramUsedPercent.toString())
            model.percentLabel.set("%\t" + AppUtils.getApp().getString(R.string.ram_used))
            model.appsDescription.set(
                AppUtils.getApp().getString(R.string.apps_boost, AppSelection.selectedApps.size)
            )
            model.progressMax.set(AppSelection.ramMax)
            model.progressVisibility.set(View.VISIBLE)
            model.progress.set(AppSelection.ramUsedPercent)
        }
        // Captured after the labels are set; updateCleanButton writes it back into optimizedTitle,
        // undoing any later change to that field.
        savedTitle = viewModel.optimizedTitle.get() ?: ""

        viewModel.resultLiveData.observe(this, ActivityEventObserver(this, 2))

        binding.mList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mList.adapter = adapter

        // map returns the same objects after setting selected, so every app starts checked and the
        // adapter's list shares its items with AppSelection.selectedApps.
        adapter.apps =
            ArrayList(AppSelection.selectedApps.map { it.selected = true; it })

        adapter.notifyDataSetChanged()

        // Logs the start event here; proceedToClean logs the matching completion event.
        reportEvent(optimizeType, false)

        // Cancelling first keeps at most one countdown running if initViews runs again.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            AutoJobCoroutine(this@ScanCompleteActivity).run()
        }
    }

    private var countdownJob: Job? = null
    /**
     * The adapter calls this on every toggle, which cancels countdownJob once the user interacts. The
     * button is blue when at least one app is checked and grey when none are.
     */
    fun updateCleanButton() {
        countdownJob?.cancel()
        viewModel.optimizedTitle.set(savedTitle)
        val count = AppSelection.selectedApps.count { it.selected }
        val color = if (count > 0) "#1089F8" else "#DEDEDE"
        binding.mEmpty.setBackgroundColor(Color.parseColor(color))
    }

    override fun onBackPressed() {
        // Both the message and the dialog tag depend on whether the type is exactly "Clean".
        val message = if (optimizeType == "Clean") AppUtils.getApp().getString(R.string.exit_clean_info)
        else AppUtils.getApp().getString(R.string.exit_optimize_info)
        val button = AppUtils.getApp().getString(R.string.ok)
        val tag =
            if (optimizeType == "Clean") getString(R.string.exit_clean) else getString(R.string.exit_optimize)

        ExitDialogFragment(message, button, ConfirmExitAction(this), CancelExitAction(this))
            .show(supportFragmentManager, tag)
    }

    override fun onResume() {
        super.onResume()
        // Starts a loader only when none is active and no ad has been kept, so repeated resumes do
        // not stack coroutines; the loader runs on Dispatchers.IO.
        if (nativeAdJob?.isActive != true && nativeAd == null) {
            nativeAdJob = lifecycleScope.launch(Dispatchers.IO) {
                ShowNativeAdCoroutine(this@ScanCompleteActivity).run()
            }
        }
    }

    override fun getBackgroundColor() = Color.parseColor("#EEEEEE")

    override fun createBinding() = binding

    companion object {
        // Waits until the screen is resumed, then opens the clean screen when something is selected
        suspend fun proceedToClean(activity: ScanCompleteActivity) {
        // Polls every 50 ms until isReady is true and the lifecycle is RESUMED, so CleanActivity
        // is never started from a paused screen.
        val lifecycle = activity.lifecycle
        while (activity.isReady.not()
            || lifecycle.currentState != Lifecycle.State.RESUMED
        ) delay(50)

        val apps = AppSelection.selectedApps
        // Stops only when apps exist but none is checked. An empty list counts 0, but isNotEmpty
        // is false, so it still proceeds.
        if (apps.count { it.selected } <= 0 && apps.isNotEmpty()) {
            return
        }
        activity.reportEvent(activity.optimizeType, true)

        // Passes Clean=true plus the type, FromFirst and event_type read in initViews, then
        // finishes so back skips this screen.
        activity.startActivity(
            Intent(activity, CleanActivity::class.java)
                .putExtra("Clean", true)
                .putExtra("OptimizeType", activity.optimizeType)
                .putExtra("FromFirst", activity.fromFirst)
                .putExtra("event_type", activity.eventType)
        )
        activity.finish()
        }
    }

    /**
     * Builds the event name from the type and phase: "Boost" with isResult false gives
     * cb_booster_middle_s and with true gives cb_booster_middle_c. Any other type uses the
     * cb_battery_middle_ prefix. pop_all_process is sent only when event_type was non-blank.
     */
    private fun reportEvent(
        type: String,
        isResult: Boolean,
    ) {
        val event = buildString {
            if (type == "Boost") {
                append("cb_booster_middle_")
                append(if (isResult) "c" else "s")
            } else {
                append("cb_battery_middle_")
                append(if (isResult) "c" else "s")
            }
        }

        AnalyticsTracker.logEvent(event)
        if (eventType.isBlank().not()) {
            AnalyticsTracker.logEventWithParams("pop_all_process", mapOf("sort" to type))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys any kept native ad after the base teardown has run.
        nativeAd?.destroy()
    }

    override fun shouldShowBanner(): Boolean {
        return true
    }

}
