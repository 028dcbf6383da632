/*
 * Waits 10 seconds, then starts EventUploadTask for scene and params in GlobalScope, so invoke
 * returns without waiting for the upload. A DelayedEventUpload with one retry fewer is the error
 * callback.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class UploadEventJob(
    private val scene: String,
    private val params: JSONObject?,
    private val retryCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(10 * 1000)
        val onError = DelayedEventUpload(retryCount - 1, scene, params)
        GlobalScope.launch {
            (EventUploadTask(
                scene,
                params,
                onError as () -> Unit,
                null
            ) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
