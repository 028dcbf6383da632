/*
 * Holds one scan-mode flag per view model, starting true and changed only through updateCleanMode.
 */
package app.home

import app.base.ActionHandler

/**
 * The home page: a tap on its status animation comes as "scan" on the event.
 */
class HomeViewModel : ActionHandler() {
    val scanState = ScanState()

    // Which scan the page opens: the junk scan (true) or the security scan (false).
    class ScanState {
        var cleanMode = true

        fun updateCleanMode(clean: Boolean) {
            cleanMode = clean
        }
    }
}
