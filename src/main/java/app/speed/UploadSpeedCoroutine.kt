package app.speed

import kotlinx.coroutines.delay

suspend fun uploadSpeed(speedModel: SpeedModel) {
    val speedTest: SpeedClient = speedModel.speedTest
    val client = speedTest.client
    val serverID = speedTest.serverId

    if (serverID != -1 && !client.isRunning) {
        speedTest.selectServer(serverID)
        client.isRunning = true
    }

    // UPLOAD
    client.startUpload(4000000, "https://ipv4.paris.testdebit.info/")
    // Waits a fixed 10 s, then flags the whole test finished.
    delay(10000)

    speedModel.isTestFinished.value = true
}
