package app.clean

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.ads.AdCacheManager
import app.analytics.PrefsStore
import app.base.ActionHandler
import app.cleaner.model.AdPlace
import app.scan.ScanViewModel
import com.airbnb.lottie.LottieAnimationView
import com.clean.cpucooler.booster.R
import util.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import scanresult.AppSelection

class CleanModel : ActionHandler() {
    // True while a run is under way; back then asks before leaving.
    @JvmField
    var active = false
    @JvmField
    var scanJob: Job? = null
    @JvmField
    var cleanJob: Job? = null
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    val statusText = ObservableField("")
    @JvmField
    val title = ObservableField("")
    @JvmField
    val animationVisibility = ObservableInt(View.GONE)
    @JvmField
    val hintVisibility = ObservableInt(View.GONE)
    @JvmField
    val mainVisibility = ObservableInt(View.VISIBLE)
    @JvmField
    val secondaryIcon = ObservableField<Drawable>()
    @JvmField
    val progressDrawable = ObservableField<Drawable>(createGradient(1f))

    companion object {
        // Lists the running user apps into AppSelection.selectedApps.
        fun scanRunningApps() {
            ScanRunningAppsContinuation(null).invokeSuspend(Unit)
        }
    }

    /**
     * "Clean" cleans the junk selected on the scan screen. The other types first list the running
     * apps and send "scan_complete"; called again with clean true, they stop the selected apps.
     * Each run ends by sending its type, which opens the result.
     */
    fun startOptimize(type: String, view: LottieAnimationView, clean: Boolean) {
        active = true
        if (type == "Clean") {
            startClean(view)
            return
        }
        if (!clean) {
            scanJob = viewModelScope.launch {
                playAnimation(view, R.raw.junk_clean)
                withContext(Dispatchers.IO) { scanRunningApps() }
                val counter = ValueAnimator.ofInt(0, 100)
                counter.duration = 3_000L
                counter.addUpdateListener(ScanTextListener(this@CleanModel, AppUtils.getApp().getString(R.string.scanning)))
                counter.start()
                delay(3_000L)
                active = false
                resultLiveData.value = "scan_complete"
            }
            return
        }
        cleanJob = viewModelScope.launch {
            playAnimation(view, R.raw.junk_clean)
            showStatus(AppUtils.getApp().getString(R.string.optimizing))
            animationVisibility.set(View.VISIBLE)
            val apps = AppSelection.selectedApps.filter { it.selected }
            launch(Dispatchers.IO) { killBackgroundApps(apps.size) }
            loadAppIcons(apps, AppUtils.getApp().packageManager, this@CleanModel, 300L)
            animationVisibility.set(View.GONE)
            playCompleteAnimation(view, type, R.raw.junk_complete)
        }
    }

    fun startClean(view: LottieAnimationView) {
        cleanJob = viewModelScope.launch {
            // A clean within the last 3 minutes only shows the finished state
            if (System.currentTimeMillis() - PrefsStore.getLong("last_clean") < 180_000L) {
                // A recent clean reports zero junk cleaned, since nothing is cleaned on this path.
                PrefsStore.putLong(
                    0,
                    "cleaned_junk_size"
                )
                withContext(Dispatchers.Main) {
                    playCompleteAnimation(
                        view,
                        "Clean",
                        R.raw.junk_complete
                    )
                }
                // Returning here leaves last_clean unchanged, so the 3-minute window still counts
                // from the last full clean.
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Animation errors are swallowed so the clean still runs.
                runCatching {
                    view.cancelAnimation()
                    view.setAnimation(R.raw.junk_clean)
                    view.playAnimation()
                }
            }
            showStatus(AppUtils.getApp().getString(R.string.cleaning_up))
            // Launched in viewModelScope as a sibling, not a child, so the progress animation runs
            // alongside the work below.
            viewModelScope.launch {
                animateProgressDown(7_000L)
            }

            // The run waits up to 7 s for the steps below, then goes on to its end either way
            withTimeoutOrNull(7_000L) {
                launch(Dispatchers.IO) {
                    killBackgroundApps(10)
                }
                // withTimeoutOrNull waits for its children, so this delay keeps the block running at
                // least 3 seconds.
                launch {
                    delay(3_000L)
                }

                // Clean the selected junk files. The loop has no suspension point, so the time
                // limit does not cut it short.
                launch(Dispatchers.IO) {
                    ScanViewModel.selectedPaths.forEach {
                        File(it).delete()
                    }
                }

                // Wait for the ad to finish loading
                AdCacheManager.loadAd(AdPlace.CLEAN)?.join()
            }
            progressDrawable.set(
                createGradient(
                    0f,
                )
            )

            withContext(Dispatchers.Main) {
                playCompleteAnimation(
                    view,
                    "Clean",
                    R.raw.junk_complete
                )
            }

            // Stamped only after the finished animation, so a clean that never completes does not
            // start the 3-minute window.
            PrefsStore.putLong(
                System.currentTimeMillis(),
                "last_clean"
            )
        }
    }

    // Orange while there is junk (1), turning green as it goes (0).
    fun createGradient(progress: Float): Drawable {
        val color = ArgbEvaluator().evaluate(progress, Color.parseColor("#27AE60"), Color.parseColor("#F26F32")) as Int
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, Color.WHITE))
    }

    fun showStatus(text: String) {
        statusText.set(text)
    }

    private fun animateProgressDown(duration: Long) {
        BgAnimDownContinuation(this, duration, null).invokeSuspend(Unit)
    }

    // Stops the background processes of up to count apps, other than this one: the apps kept
    // selected on the app list first, then the launcher's apps.
    private fun killBackgroundApps(count: Int) {
        val activityManager = AppUtils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcherApps = AppUtils.getApp().packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
        (AppSelection.selectedApps.filter { it.selected }.map { it.packageName } + launcherApps)
            .filter { it != AppUtils.getApp().packageName }
            .distinct()
            .take(count)
            .forEach { activityManager.killBackgroundProcesses(it) }
    }

    private fun playAnimation(view: LottieAnimationView, res: Int) {
        // Animation errors are swallowed so the run goes on.
        runCatching {
            view.cancelAnimation()
            view.setAnimation(res)
            view.playAnimation()
        }
    }

    /**
     * Plays the finished animation, then sends the type, which opens the result.
     */
    suspend fun playCompleteAnimation(view: LottieAnimationView, type: String, res: Int) {
        playAnimation(view, res)
        delay(1_500L)
        active = false
        resultLiveData.value = type
    }
}
