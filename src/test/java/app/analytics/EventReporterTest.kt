/*
 * Robolectric tests that send analytics through AnalyticsTracker and EventReporter to local stub
 * servers and check the JSON bodies those servers receive. The stubs start once per class, and
 * their URLs are handed over as system properties before any test runs. received() searches every
 * body the event stub has collected, so each test picks out its own event by key and value.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.EventServer
import stubs.server.IpInfoServer

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {
    companion object {
        lateinit var events: EventServer
        lateinit var ipInfo: IpInfoServer

        @BeforeClass @JvmStatic
        fun startServers() {
            events = EventServer.start()
            ipInfo = IpInfoServer.start()
            System.setProperty("cleanboost.event.url", events.url())
            System.setProperty("cleanboost.ipinfo.url", ipInfo.url())
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            events.stop()
            ipInfo.stop()
        }

        fun waitFor(seconds: Int, condition: () -> Boolean) {
            // Polls every 50 ms and fails with "timed out" once the given seconds have passed.
            val end = System.currentTimeMillis() + seconds * 1000L
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                Thread.sleep(50)
            }
        }

        fun received(key: String, value: String? = null) =
            events.received().map { JSONObject(it) }.firstOrNull { it.has(key) && (value == null || it.optString(key) == value) }
    }

    @Test
    fun eventReachesServerAsBuiltJson() {
        AnalyticsTracker.logEventWithParams("clean_done", mapOf("size" to "12MB"))
        waitFor(10) { received("nucleant", "clean_done") != null }
        val body = received("nucleant", "clean_done")!!
        // The parameters sit in an object named after the event.
        assertEquals("12MB", body.getJSONObject("clean_done").getString("size"))
        assertEquals("127.0.0.1", body.getString("ip"))
        assertEquals(android.os.Build.VERSION.RELEASE, body.getString("arwims"))
        // The same event must also be logged to FirebaseAnalytics.
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.any { it.name == "clean_done" })
    }

    @Test
    fun failedUploadIsRetried() {
        events.setFailing(true)
        AnalyticsTracker.logEvent("retry_me")
        waitFor(10) { events.dropped() > 0 }
        // OkHttp's own immediate retry fails too; the code's retry comes 10 s later.
        Thread.sleep(1000)
        events.setFailing(false)
        // Nothing may have arrived yet, so the later arrival can only come from a retry.
        assertEquals(null, received("nucleant", "retry_me"))
        waitFor(20) { received("nucleant", "retry_me") != null }
    }

    @Test
    fun openUploadLogsSessionOn200() {
        EventReporter.uploadOpen()
        // Both the open upload and the session_s event must reach the stub.
        waitFor(10) { received("kevin") != null && received("nucleant", "session_s") != null }
        assertEquals(PrefsStore.getString("google_ad_id", ""), received("kevin")!!.getString("displlies"))
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.any { it.name == "session_s" })
    }
}
