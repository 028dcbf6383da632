/*
 * Starts the app's background work. It reads AppFlags.appList, launches the timer and download
 * loops, registers the phone event and package receivers on the application object, and refreshes
 * its memory info.
 */
package app.startup

import androidx.core.content.ContextCompat
import com.elrolix.cleanboost.CleanBoost
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callback.AppFlags
import app.callback.DownloadLoopJob
import app.callback.TimerJob

suspend fun init(app: CleanBoost) {
    // The value is discarded; only the property read itself runs.
    AppFlags.appList
    // Both loops run in GlobalScope, so they outlive this call.
    GlobalScope.launch { TimerJob().run() }
    GlobalScope.launch { DownloadLoopJob().run() }
    // Not exported: system broadcasts still arrive, and "retry.broadcast.nf" comes from the app itself.
    ContextCompat.registerReceiver(app, app.phoneEventReceiver, app.phoneEventFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    ContextCompat.registerReceiver(app, app.packageReceiver, app.packageFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    // Runs right after the loops are launched, without waiting for them.
    app.updateMemoryInfo()
}
