/*
 * Holds one ad event's fields and a retry count; when invoked it waits 10 seconds, then hands the
 * fields to EventReporter.report with the count reduced by one. Null fields are passed on as
 * given.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UploadAdJob(
    private val adUnitId: String?,
    private val adScene: String?,
    private val adNetwork: String?,
    private val adRevenue: String?,
    private val adSource: String?,
    private val adCurrency: String?,
    private val adPrecision: String?,
    private val adCode: String?,
    private val retryCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(10 * 1000)
        EventReporter.report(
            retryCount - 1,
            adUnitId,
            adScene,
            adNetwork,
            adRevenue,
            adSource,
            adCurrency,
            adPrecision,
            adCode
        )
    }

}
