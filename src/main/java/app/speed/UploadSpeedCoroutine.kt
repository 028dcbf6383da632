package app.speed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun uploadSpeed(speedModel: SpeedModel) {
    // UPLOAD (the server's address is a setting)
    speedModel.speedTest.startUpload(System.getProperty("cleanboost.speed.upload", "https://ipv4.paris.testdebit.info/"), 4000000)
    // Waits a fixed 10 s, then flags the whole test finished. This runs on the IO dispatcher.
    delay(10000)

    speedModel.finished.postValue(true)
}

/** SpeedModel.startTest launches the upload phase through this block. */
class UploadSpeedCoroutine(private val speedModel: SpeedModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadSpeed(speedModel)
}
