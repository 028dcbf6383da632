/*
 * Runs the junk scan off the main thread in the view model's scope, writing into its scanResult.
 */
package app.scan

import androidx.lifecycle.viewModelScope
import app.analytics.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun startScan(scanModel: ScanViewModel): Job = scanModel.viewModelScope.launch(Dispatchers.IO) {
    FileUtil.scanJunk(scanModel.scanResult)
}
