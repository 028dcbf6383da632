package app.speed

import kotlinx.coroutines.delay

suspend fun downloadSpeed(speedModel: SpeedModel) {
    val speedTest: SpeedClient = speedModel.speedTest
    val client = speedTest.client
    val serverID = speedTest.serverId

    if (serverID != -1 && !client.isRunning) {
        speedTest.selectServer(serverID)
        client.isRunning = true
    }

    // DOWNLOAD
    client.startDownload("https://ipv4.paris.testdebit.info:8080/5M/5M.zip")
    // Waits a fixed 10 s for the download rather than awaiting its completion.
    delay(10000)

    speedModel.startTest()
}
