/*
 * Splash screen that binds an AnimatorViewModel to its layout, starts the launch logging, and runs
 * the model's start job in the lifecycle scope. The model's results go to an
 * ActivityEventObserver, and routeFromIntent picks the next screen. onResume and onPause keep the
 * shared resumed flag current.
 */
package com.elrolix.cleanboost.modules.start

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.PrefsStore
import app.boost.ActivityEventObserver
import app.start.AnimatorViewModel
import app.start.StartInitCoroutine
import app.start.StartModelStartJob
import app.ui.binding.ActivityStartBinding
import base.BaseActivity
import com.clean.cpucooler.booster.R
import com.elrolix.cleanboost.modules.clean.CleanActivity
import com.elrolix.cleanboost.modules.guide.GuideActivity
import com.elrolix.cleanboost.modules.main.MainActivity
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity
import com.elrolix.cleanboost.modules.scan.ScanActivity
import com.elrolix.cleanboost.modules.security.SecurityScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The splash: runs the progress while the ads load, then routes on "jump_main" (after the OPEN ad
 * when one is cached).
 */
class StartActivity : BaseActivity<ActivityStartBinding>() {
    /**
     * ViewModelProvider keeps the same model across configuration changes, so rotation does not
     * restart its progress state.
     */
    private val model by lazy { ViewModelProvider(this)[AnimatorViewModel::class.java] }

    /**
     * The layout is inflated with no parent. createBinding returns this same lazy instance, so
     * every caller gets one binding.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ActivityStartBinding>(layoutInflater, R.layout.activity_start, null, false)
    }

    override fun createBinding() = binding

    override fun initViews() {
        binding.setState(model)
        createInit()
        // With this activity as the lifecycle owner, results stop being delivered once it is
        // destroyed.
        model.resultLiveData.observe(this, ActivityEventObserver(this, 3))
        // lifecycleScope cancels the start job when the activity is destroyed.
        lifecycleScope.launch { StartModelStartJob(model).start() }
    }

    // Logs how the app was opened, then loads the popup config.
    private fun createInit() {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = StartInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    /**
     * The first run enters the first-run chain; later runs go to the tool a notification names, or
     * to MainActivity.
     */
    fun routeFromIntent() {
        // A missing preference counts as a first run. The flag is written false before leaving, so
        // the guide is shown only once.
        if (PrefsStore.prefs.getBoolean("first_run", true)) {
            PrefsStore.putBoolean("first_run", false)
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
            return
        }
        val target = intent.getStringExtra("target_activity")
        startActivity(when (target) {
            // A missing, empty or "DL" target opens MainActivity. Any unknown name goes to
            // CleanActivity with that name as OptimizeType, so "Battery" opens CleanActivity with
            // OptimizeType "Battery".
            null, "", "DL" -> Intent(this, MainActivity::class.java)
            "Clean" -> Intent(this, ScanActivity::class.java)
            "Security Scan" -> Intent(this, SecurityScanActivity::class.java)
            "net_speed" -> Intent(this, SpeedActivity::class.java)
            else -> Intent(this, CleanActivity::class.java).putExtra("OptimizeType", target)
        })
        // The "DL" popup's link opens over the main screen.
        if (target == "DL") runCatching {
            // runCatching absorbs the failure when url is missing or no app handles it, so the
            // splash still finishes.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))))
        }
        finish()
    }

    companion object {
        // True while the splash is in front; screens wait for it to go before moving on.
        @JvmField
        var resumed = false
    }
}
