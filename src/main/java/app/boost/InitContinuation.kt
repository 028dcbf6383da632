package app.boost

import com.elrolix.cleanboost.CleanBoost
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callback.AppFlags
import app.callback.DownloadLoopJob
import app.callback.TimerJob

private suspend fun init(scanWork: CleanBoost) {
    // The value is discarded; only the property read itself runs.
    AppFlags.appList
    // Both loops run in GlobalScope, so they outlive this call.
    GlobalScope.launch { TimerJob() }
    GlobalScope.launch { DownloadLoopJob() }
    scanWork.registerReceiver(scanWork.batteryReceiver, scanWork.batteryFilter)
    scanWork.registerReceiver(scanWork.appState, scanWork.packageFilter)
    scanWork.updateStorageStats()
}
