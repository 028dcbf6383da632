/*
 * Suspends for one second, then asks PopTrigger for the web_test pop aimed at net_speed.
 */
package app.startup

import app.popup.PopTrigger
import kotlinx.coroutines.delay

suspend fun netEvent() {
    // Waits one second before triggering the net-speed pop.
    delay(1000)
    PopTrigger.triggerPop("web_test", "net_speed")
}
