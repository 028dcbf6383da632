/*
 * Converts the wrapper's revenue from micro units to a float and adds it to the stored daily
 * total. It batches amounts in total_revenue until they reach 0.01, logs that batch as
 * Ad_Impression_Revenue and resets it. Finally it forwards the impression details to
 * EventReporter.
 */
package app.ads

import app.analytics.AnalyticsTracker
import app.analytics.EventReporter
import app.analytics.PrefsStore
import kotlinx.coroutines.delay
import org.json.JSONArray

/**
 * Report ad revenue.
 */
suspend fun reportRevenue(wrapper: AdWrapper) {
    delay(800L)
    var revenue = 0f
    try {
        // For example, "25000" becomes 0.025, while a null or non-numeric value counts as 0.
        revenue = (wrapper.revenue?.toLongOrNull() ?: 0L).toFloat() / 1000000f
    } catch (e: Exception) { }
    val oneDayRev = PrefsStore.prefs.getFloat("one_day_revenue", 0f) + revenue
    PrefsStore.putFloat("one_day_revenue", oneDayRev)
    val topsStr = PrefsStore.getString("revenue_tops", "")
    try {
        val jsonArray = JSONArray(topsStr)
        val tops = arrayOfNulls<Float>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            tops[i] = jsonArray.getDouble(i).toFloat()
        }
    } catch (e: Exception) { }
    var totalRev = try { (wrapper.revenue?.toLongOrNull() ?: 0L).toFloat() / 1000000f } catch (e: Exception) { 0f }
    totalRev += PrefsStore.prefs.getFloat("total_revenue", 0f)
    // For example, 0.004 pending plus 0.007 gives 0.011, which is logged and reset to 0; 0.004
    // plus 0.003 is stored as 0.007 instead.
    if (totalRev >= 0.01) {
        AnalyticsTracker.logEventWithParams("Ad_Impression_Revenue", mapOf("value" to totalRev.toString(), "currency" to "USD"))
        PrefsStore.putFloat("total_revenue", 0.0f)
    } else {
        PrefsStore.putFloat("total_revenue", totalRev)
    }
    EventReporter.report(10, wrapper.adUnitId, wrapper.adConfig.place.code, wrapper.adNetwork, wrapper.revenue, wrapper.adConfig.source, wrapper.currencyCode, wrapper.precisionType, wrapper.adConfig.unit)
}
