/*
 * Waits 10 seconds, then calls EventReporter.reportInstall with retryCount reduced by one.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UploadOpenEventJob(private val retryCount: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(10 * 1000)
        EventReporter.reportInstall(retryCount - 1)
    }

}
