/*
 * The application object starts the app's long-running work and holds state that screens and
 * receivers share. onCreate stores the singleton, starts tracking live activities, and launches
 * the start-up, toolbar, session, network and remote-config coroutines. It then sends the open
 * event and schedules the periodic worker and the sync account. Both receivers are exposed as
 * properties together with their filters, and memoryInfo and batteryTemperature keep the latest
 * readings.
 */
package com.elrolix.cleanboost

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.analytics.EventReporter
import app.analytics.RemoteConfigFetchJob
import app.analytics.RemoteUtil
import app.startup.barJob
import app.startup.init
import app.startup.netEvent
import app.startup.sessionJob
import app.callback.AppFlags
import app.cleaner.model.MemoryInfo
import app.popup.PopTrigger
import com.elrolix.cleanboost.modules.job.account.SyncAccount
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.elrolix.cleanboost.modules.job.JobWorker
import com.elrolix.cleanboost.modules.notify.receiver.PhoneEventReceiver
import util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CleanBoost : Application(), Configuration.Provider {

    // WorkManager starts on demand from this configuration (no start-up provider is declared).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    // The latest RAM snapshot, refreshed by updateMemoryInfo().
    @JvmField
    var memoryInfo: MemoryInfo? = null

    // Degrees Celsius, written by PhoneEventReceiver on each battery change.
    @JvmField
    var batteryTemperature: Int = 0

    val phoneEventReceiver: BroadcastReceiver = PhoneEventReceiver()

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast that a manifest receiver cannot get, so it has
     * to come through a runtime filter like this one.
     */
    val phoneEventFilter = IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
        addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        addAction(Intent.ACTION_USER_PRESENT)
        addAction(Intent.ACTION_POWER_CONNECTED)
        addAction("retry.broadcast.nf")
    }

    // An update of an installed app sends both broadcasts with EXTRA_REPLACING; it pops neither.
    val packageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
            when (intent.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    // A null data string or user agent is sent as an empty string rather than
                    // being skipped.
                    EventReporter.upInstallAppInfo(intent.dataString ?: "", System.getProperty("http.agent") ?: "")
                    PopTrigger.triggerPop("install", "Security Scan")
                }
                Intent.ACTION_PACKAGE_REMOVED -> PopTrigger.triggerPop("uninstall", "Clean")
            }
        }
    }

    val packageFilter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        addDataScheme("package")
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before the coroutines and jobs below start, so code they run can read
        // CleanBoost.instance.
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Receivers and the toolbar notification are handled on the main thread; the other loops
        // only wait and log.
        GlobalScope.launch(Dispatchers.Main) { init(this@CleanBoost) }
        GlobalScope.launch(Dispatchers.Main) { barJob() }
        GlobalScope.launch { sessionJob() }
        GlobalScope.launch { netEvent() }
        // Remote config now and every 3 minutes; the open/session upload.
        RemoteUtil.remoteConfig()
        GlobalScope.launch { RemoteConfigFetchJob()() }
        EventReporter.uploadOpen()
        // Keep-alive: the periodic worker and the sync account.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("JobWorker", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(JobWorker::class.java, 15, TimeUnit.MINUTES).build())
        // addAccountExplicitly returns false when the account already exists or cannot be added.
        // Syncable and automatic sync are therefore set only when the account is newly added.
        if (AccountManager.get(this).addAccountExplicitly(SyncAccount.ACCOUNT, null, null)) {
            ContentResolver.setIsSyncable(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY, 1)
            ContentResolver.setSyncAutomatically(SyncAccount.ACCOUNT, SyncAccount.AUTHORITY, true)
        }
    }

    /**
     * memoryInfo stays null until this is first called, and each call replaces the previous
     * snapshot.
     */
    fun updateMemoryInfo() {
        memoryInfo = AppUtils.getMemoryInfo(this)
    }

    // Keeps AppFlags.activities to the activities that are created and not yet destroyed.
    private class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppFlags.activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppFlags.activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        @JvmStatic
        lateinit var instance: CleanBoost
            private set
    }
}
