/*
 * Runs as an endless coroutine. Each turn asks the helper whether notifications are enabled, then
 * either reposts the toolbar notification on the low-importance channel or waits before asking
 * again.
 */
package app.startup

import notification.NotificationHelper
import app.popup.ToolbarChannel
import util.AppUtils
import kotlinx.coroutines.delay

// Checks every 10 s until notifications are enabled, then posts the bar notification every 30 s.
suspend fun barJob() {
    var helper = NotificationHelper(AppUtils.getApp())
    // The loop never ends by itself; cancelling the coroutine stops it during a delay.
    while (true) {
        if (helper.areNotificationsEnabled()) {
            val channel = ToolbarChannel.defaultChannel()
            // The id is always 2001, so each post replaces the one before instead of stacking
            // another.
            helper.showNotification(channel, 2001)
            delay(30000)
            // A fresh helper is built before the next enabled check.
            helper = NotificationHelper(AppUtils.getApp())
        } else {
            delay(10000)
        }
    }
}
