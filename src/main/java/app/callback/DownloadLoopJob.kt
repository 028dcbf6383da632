/*
 * Calls PopupNotifier.showNotification once a minute, forever, until the calling coroutine is
 * cancelled.
 */
package app.callback

import app.popdialog.PopupNotifier
import kotlinx.coroutines.delay

class DownloadLoopJob {
    suspend fun run() {
        while (true) {
            delay(60_000)
            PopupNotifier.showNotification()
        }
    }
}
