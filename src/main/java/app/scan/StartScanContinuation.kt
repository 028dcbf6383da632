package app.scan

import app.analytics.FileUtil

/**
 * Hands the model's scanResult to FileUtil.scanJunk.
 */
private suspend fun startScan(scanModel: HeaderViewModel) {
    FileUtil.scanJunk(scanModel.scanResult)
}
