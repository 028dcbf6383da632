/*
 * Runs the Wi-Fi security scan screen. initViews registers two result launchers, asks for fine
 * location, binds the view model, preloads two ad slots and listens for network state broadcasts.
 * startScan plays a progress animation and starts a WifiScanClient, whose callback either shows a
 * result ad or ends the screen with a failure message. Two paths can cancel the client held in
 * viewModel.scanClient when the supplicant state leaves COMPLETED: a check passed to the scan, and
 * the broadcast receiver once the scanning flag is set. finishWithResult and navigateToMain each
 * start the next screen and then finish this one.
 */
package com.elrolix.cleanboost.modules.main.wifi

import android.Manifest
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import animation.listeners.MultiAnimationUpdateHandler
import app.ads.AdCacheManager
import app.analytics.AnalyticsTracker
import app.analytics.PermissionHelper
import base.BaseActivity
import app.cleaner.model.AdPlace
import app.ui.binding.ActivityWifiSecurityBinding
import app.wifi.WifiSecurityViewModel
import app.wifi.WifiScanCallback
import app.wifi.showScanAd
import app.wifi.showScanResult
import wifi.LocationPermissionCallback
import com.clean.cpucooler.booster.R
import util.AppUtils
import com.elrolix.cleanboost.modules.complete.WifiComplete
import com.elrolix.cleanboost.modules.main.MainActivity
import com.elrolix.cleanboost.modules.popup.ScanStopPopup
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import exitdialog.ResultObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WifiSecurityActivity : BaseActivity<ActivityWifiSecurityBinding>() {
    @JvmField
    val stopPopup = lazy {
        ScanStopPopup(this, ScanStopTask(this))
    }

    private lateinit var locationLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Reading this before initViews has run throws. Whatever result its contract returns, the
     * callback goes to the main screen.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Any?>
    val viewModel by lazy { ViewModelProvider(this)[WifiSecurityViewModel::class.java] }
    @JvmField
    var scanJob: Job? = null
    private val wifiStateReceiver = WifiStateReceiver()
    val binding = lazy {
        ActivityWifiSecurityBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        // The framework requires registerForActivityResult to run before the activity reaches
        // STARTED, so initViews must be called no later than that.
        locationLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                LocationPermissionCallback(this) as ActivityResultCallback<Map<String, Boolean>>
            )
        settingsLauncher =
            registerForActivityResult(PermissionHelper.LocationPermissionContract()) {
                navigateToMain()
            }

        // Launched from initViews, so the scan begins only once the permission result comes back.
        locationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))

        // binding.value here and in createBinding is one lazily inflated instance, so the layout
        // bound to viewModel is the one createBinding returns.
        binding.value.setViewModel(viewModel)

        // showResultAd later reads the CLEAN entry from loadedAds, so it takes the ad path only if
        // this request has loaded by the time the scan succeeds.
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
        AdCacheManager.loadAd(AdPlace.CLEAN)

        viewModel.resultLiveData.observe(
            this,
            ResultObserver(this, 1)
        )

        // This string is the value of WifiManager.NETWORK_STATE_CHANGED_ACTION, the only action
        // WifiStateReceiver handles.
        val filter = IntentFilter("android.net.wifi.STATE_CHANGE")

        registerReceiver(wifiStateReceiver, filter)
    }

    /**
     * Opens WifiComplete with the message, the risk count and jbResult as a string, then finishes
     * so back does not return to the scan.
     */
    fun finishWithResult(result: String) {
        if (intent.getBooleanExtra("from_toolbox", false)) {
            AnalyticsTracker.logEventWithParams("toolbox_wifisec_r", emptyMap<String, Any>())
        }

        // A blank result is replaced by a summary built from the risk count
        val message = if (result.isBlank()) {
            val count = viewModel.scanResult.get()
            // For example, a risk count of 0 gives wifi_safe, while 3 is formatted into
            // wifi_has_risk.
            if (count == 0) {
                AppUtils.getApp().getString(R.string.wifi_safe)
            } else {
                AppUtils.getApp().getString(R.string.wifi_has_risk, count)
            }
        } else result

        startActivity(
            Intent(this, WifiComplete::class.java)
                .putExtra("OptimizeType", "wifi security")
                .putExtra("message", message)
                .putExtra("riskCount", viewModel.scanResult.get())
                .putExtra("resultJb", viewModel.jbResult.toString())
        )
        finish()
    }


    /**
     * Set only by startScan and never cleared here, so WifiStateReceiver cancels nothing before
     * the scan has started.
     */
    private var scanning = false
    fun startScan() {
        scanning = true
        val model = viewModel
        // Animates from 0 to 80 over 1500 ms and is kept on model.animator.
        val animator = ValueAnimator.ofInt(0, 80)
        animator.duration = 1500L
        animator.addUpdateListener(MultiAnimationUpdateHandler(model, 1))
        animator.start()
        model.animator = animator

        // Stops the scan once Wi-Fi is no longer connected
        val onDisconnected = {
            val wifiManager = AppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            if (wifiInfo?.supplicantState != SupplicantState.COMPLETED) {
                // A null connection info also differs from COMPLETED, so with no info the scan is
                // cancelled too.
                viewModel.scanClient?.cancelScan()
            }
        }
        // On failure the wifi_scan_failed text is passed as a non-blank message, so
        // finishWithResult skips the risk summary.
        val onResult = { success: Boolean ->
            stopPopup.value.k()
            if (success) {
                showResultAd()
            } else {
                val message = getString(R.string.wifi_scan_failed)
                finishWithResult(message)
            }
        }
        val client = WifiScanClient.Builder(this).build()
        client.startWifiScan(WifiScanCallback(model, onDisconnected, onResult))
        // Stored on the view model so both disconnect checks can reach it through
        // viewModel.scanClient.
        model.scanClient = client
    }

    override fun onBackPressed() {
        // While isScanning is true back does nothing; otherwise the stop popup is shown and the
        // activity stays open.
        if (viewModel.isScanning.get()) {
            return
        }
        stopPopup.value.showStopPopup()
    }

    private fun showResultAd() {
        // Uses the CLEAN ad requested in initViews if it has loaded. Otherwise the fallback job is
        // kept in scanJob.
        val ad = AdCacheManager.loadedAds[AdPlace.CLEAN]
        if (ad != null) {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed; unlike
            // the fallback, this job is not kept.
            lifecycleScope.launch {
                showScanAd(
                    this@WifiSecurityActivity,
                    ad
                )
            }
        } else {
            scanJob = lifecycleScope.launch { showScanResult(this@WifiSecurityActivity) }
        }
    }

    override fun createBinding(): ActivityWifiSecurityBinding {
        return binding.value
    }

    /**
     * Called from the settingsLauncher callback; finishing keeps this screen out of the back
     * stack.
     */
    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in initViews.
        unregisterReceiver(wifiStateReceiver)
        super.onDestroy()
    }

    override fun shouldShowBanner(): Boolean {
        return false
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Inner, so it reads the activity's scanning flag and viewModel. Both checks must pass: a
     * disconnect before startScan leaves everything untouched because scanning is still false.
     */
    inner class WifiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    val wifiManager = AppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo: WifiInfo? = wifiManager.connectionInfo
                    if (wifiInfo?.supplicantState != SupplicantState.COMPLETED && scanning) {
                        viewModel.scanClient?.cancelScan()
                    }
                }
            }
        }
    }
}
