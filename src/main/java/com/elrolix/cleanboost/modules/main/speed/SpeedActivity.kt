/*
 * Runs a network speed test screen. initViews binds a SpeedModel, attaches a DownloadSpeedListener
 * to its speedTest and starts downloadSpeed on an IO coroutine. openResult stores the time under
 * "last_wifi" and opens SpeedComplete. On success it passes the upload and download texts; on
 * failure it shows a toast, waits 1.5 s and passes neither. onResume starts a native-ad load
 * unless one is running or the outcome is handled. Back asks for confirmation before returning to
 * MainActivity.
 */
package com.elrolix.cleanboost.modules.main.speed

import app.ads.AdWrapper
import app.analytics.AnalyticsTracker
import app.analytics.PrefsStore
import android.content.Intent
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.ui.binding.ActivitySpeedTestBinding
import app.boost.ActivityEventObserver
import com.clean.cpucooler.booster.R
import util.AppUtils
import com.elrolix.cleanboost.modules.complete.SpeedComplete
import com.elrolix.cleanboost.modules.main.MainActivity
import drawer.DrawerObserver
import exitdialog.ExitDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.speed.DownloadSpeedListener
import app.speed.SpeedModel
import app.speed.downloadSpeed
import app.speed.showNativeAd

class SpeedActivity : BaseActivity<ActivitySpeedTestBinding>() {
    private val bindingLazy by lazy {
        DataBindingUtil.inflate<ActivitySpeedTestBinding>(layoutInflater, R.layout.activity_speed_test,
            null, false)
    }
    private val viewModel by lazy { ViewModelProvider(this)[SpeedModel::class.java] }
    /** Set once the test's outcome has been acted on; no native ad is loaded after that. */
    @JvmField
    var handled = false
    var hasExited = false
    var adWrapper: AdWrapper? = null
    var adShown = false
    /**
     * Tracks the native-ad coroutine from onResume, not the speed test itself.
     */
    private var speedJob : Job? = null
    val binding: ActivitySpeedTestBinding get() = bindingLazy

    override fun createBinding() = binding

    override fun shouldShowBanner() = true

    override fun initViews() {
        bindingLazy.viewModel = viewModel
        viewModel.resultLiveData.observe(this, DrawerObserver(this, 1))
        viewModel.finished.observe(this, ActivityEventObserver(this, 1))
        viewModel.speedTest.run {
            // speedTest lives in the ViewModel and survives recreation, so old listeners are
            // removed first; otherwise each new activity would add another DownloadSpeedListener.
            clearListeners()
            val listener = DownloadSpeedListener(viewModel)
            addSpeedTestListener(listener)
        }
        // This runs in viewModelScope, so it is cancelled only when the ViewModel is cleared, not
        // when the activity is destroyed. A recreated screen's run replaces the earlier one.
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            downloadSpeed(viewModel)
        }
    }

    fun openResult(success: Boolean) {
        // Written before the branch, so both success and failure record the time.
        PrefsStore.putLong(System.currentTimeMillis(), "last_wifi")
        // Defaults to false, so the toolbox event is logged only when the caller set the extra.
        if (intent.getBooleanExtra("from_toolbox", false))
            AnalyticsTracker.logEventWithParams("toolbox_wifi_r", mapOf<String, String>())
        if (success) {
            startActivity(Intent(this, SpeedComplete::class.java)
                .putExtra("OptimizeType", "net_speed")
                .putExtra("upload", viewModel.uploadText.get())
                .putExtra("download", viewModel.downloadText.get()))
            // Finishing keeps Back on the result screen from returning to this test.
            finish()
        } else {
            Toast.makeText(this, getString(R.string.speed_net_error), Toast.LENGTH_LONG).show()
            // lifecycleScope is cancelled on destroy, so leaving within the 1500 ms means
            // SpeedComplete is never opened.
            lifecycleScope.launch {
                delay(1500)
                startActivity(Intent(this@SpeedActivity, SpeedComplete::class.java)
                    .putExtra("OptimizeType", "net_speed"))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume during a running load, or after the outcome was acted on, starts nothing.
        if(speedJob?.isActive != true && !handled){
            speedJob = lifecycleScope.launch(Dispatchers.IO) {
                showNativeAd(this@SpeedActivity)
            }
        }
    }

    override fun onBackPressed() {
        // Confirming opens MainActivity and finishes this screen; dismissing keeps the test
        // running.
        ExitDialogFragment(getString(R.string.exit_speed), AppUtils.getApp().getString(R.string.exit), {
            startActivity(Intent(this@SpeedActivity, MainActivity::class.java))
            finish()
        }).show(supportFragmentManager, "CancelSpeed")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad held in adWrapper, if any, together with the screen.
        adWrapper?.destroy()
    }
}
