package app.speed

import kotlinx.coroutines.delay

suspend fun downloadSpeed(speedModel: SpeedModel) {
    // DOWNLOAD (the server's address is a setting)
    speedModel.speedTest.startDownload(System.getProperty("cleanboost.speed.download", "https://ipv4.paris.testdebit.info:8080/5M/5M.zip"))
    // Waits a fixed 10 s for the download rather than awaiting its completion.
    delay(10000)

    SpeedModel.startTest(speedModel)
}
