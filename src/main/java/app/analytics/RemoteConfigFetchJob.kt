/*
 * Until its coroutine is cancelled, every three minutes asks RemoteUtil.remoteConfig to fetch and
 * activate, with the listener on a private thread, then calls RemoteUtil.refresh; the finally
 * block shuts that thread down.
 */
package app.analytics

import java.util.concurrent.Executors
import kotlinx.coroutines.delay

class RemoteConfigFetchJob {
    suspend operator fun invoke() {
        val executor = Executors.newSingleThreadExecutor()
        try {
            while (true) {
                RemoteUtil.remoteConfig?.fetchAndActivate()?.addOnCompleteListener(
                    executor,
                    RemoteConfigCompleteListener(11)
                )
                RemoteUtil.refresh()
                delay(3 * 60 * 1000)
            }
        } finally {
            executor.shutdown()
        }
    }
}
