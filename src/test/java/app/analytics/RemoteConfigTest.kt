/*
 * Checks where each remote config key ends up after a fetch: in PrefsStore, in the AdInfo ad lists
 * or in PopInfo. Each test first waits for the application's own start-up fetch to finish, then
 * wipes what that fetch wrote, so a later wait cannot pass on start-up writes. fetch serves a
 * value map through FirebaseRemoteConfig.setServedValues, runs RemoteConfigFetchJob on a coroutine
 * and polls until every apply task has written. serveNothing restores an empty map after each
 * test, so the next start-up cycle again sees nothing served.
 */
package app.analytics

import app.cleaner.model.AdInfo
import app.cleaner.model.AdPlace
import app.cleaner.model.PopInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    companion object {
        /**
         * Waits until the app's own start-up config cycle (CleanBoost.onCreate, nothing served) has
         * landed: each apply task's last write and the ad lists rebuilt from the bundled table. These
         * marks are then taken away, so that the next test waits for its own app's cycle.
         */
        @JvmStatic
        fun awaitStartUpCycle() {
            // Both conditions must hold, so the wait does not end on the pref writes while the ad
            // lists are still empty.
            EventReporterTest.waitFor(10) { tasksWrote() && AdInfo.scanNavAds.isNotEmpty() }
            takeMarksAway()
        }

        // A write from each apply task (its last one when nothing is served).
        private fun tasksWrote() = listOf("scan_limit", "pop_ram", "cb_ad_ref").all { PrefsStore.prefs.contains(it) }

        private fun takeMarksAway() {
            // commit writes synchronously, so the prefs are already empty when the next wait
            // starts polling contains.
            PrefsStore.prefs.edit().clear().commit()
            AdInfo.scanNavAds.clear()
        }
    }

    @Before
    fun startUpCycleLanded() = awaitStartUpCycle()

    @After
    fun serveNothing() {
        // An empty map is what awaitStartUpCycle expects the next test's app to see.
        FirebaseRemoteConfig.setServedValues(emptyMap())
        takeMarksAway()
    }

    private fun fetch(values: Map<String, String>, applied: () -> Boolean) {
        FirebaseRemoteConfig.setServedValues(values)
        // Emptied so that a caller's check on popInfos, such as containsKey("ram"), can only pass
        // once this fetch has refilled it.
        PopInfo.popInfos.clear()
        RemoteUtil.remoteConfig()
        // The job runs on GlobalScope, off the test thread, while waitFor polls. It is cancelled
        // in finally, so it ends even when the wait times out.
        val job = GlobalScope.launch { RemoteConfigFetchJob()() }
        try {
            // A write from each task; the caller checks the last ad list loadAdConfig fills.
            EventReporterTest.waitFor(10) { tasksWrote() && applied() }
        } finally {
            job.cancel()
        }
    }

    @Test
    fun fetchAppliesRemoteValues() {
        // Worked mapping for the assertions below: imp_ctrl 5 and click_ctrl 2 become
        // AdInfo.loadCount and failCount. cb_pop's refresh_interval 4 becomes PopInfo.startCount.
        // cbunlock's f_time 10, u_times 3 and i_time 30 become the unlock entry's startTime,
        // maxCount and timeInterval.
        fetch(mapOf(
            "new_cb_ad_config" to """{"imp_ctrl":"5","click_ctrl":"2","cb_nat_scan":[{"unit":"n1","type":"n","source":"max","priority":2},{"unit":"n2","type":"n","source":"tp","priority":1}]}""",
            "clb_sec_limit" to "3",
            "clb_sec_area" to """{"clb_sec_area":1,"sec_area":2,"area":"IN"}""",
            "cb_pop" to """{"main_switch":1,"refresh_interval":4,"cbunlock":{"f_time":10,"u_times":3,"i_time":30,"ip_c":1}}""",
            "cb_ram" to "[95,85]",
            "cb_black" to "0",
            "clb_flow" to """{"url":"u"}""",
            "fb_control" to "0",
            "cb_ad_ref" to "2",
            "cb_ins_back" to """{"open":1,"time":5,"referrer":1}"""
        )) { AdInfo.scanNavAds.size == 2 && PopInfo.popInfos.containsKey("ram") && PrefsStore.prefs.contains("cb_ins_back_referrer") }
        // The two units keep their served order, n1 then n2, even though n2 has the lower
        // priority. openAds stays empty because the served config has only a SCAN_NAV list.
        assertEquals(listOf(AdInfo("n1", "n", "max", 2, AdPlace.SCAN_NAV), AdInfo("n2", "n", "tp", 1, AdPlace.SCAN_NAV)), AdInfo.scanNavAds)
        assertTrue(AdInfo.openAds.isEmpty())
        assertEquals(listOf(5, 2), listOf(AdInfo.loadCount, AdInfo.failCount))
        assertEquals(3, PrefsStore.getInt("scan_limit", 0))
        // sec_area and area come out of the clb_sec_area object, and cb_ins_back's open field
        // lands under the prefixed key cb_ins_back_open.
        assertEquals(listOf(2, 1), listOf(PrefsStore.getInt("sec_area", 0), PrefsStore.getInt("cb_ins_back_open", 0)))
        assertEquals("IN", PrefsStore.getString("area", ""))
        val unlock = PopInfo.popInfos["unlock"]!!
        assertEquals(listOf(10, 3, 30), listOf(unlock.startTime, unlock.maxCount, unlock.timeInterval))
        assertEquals(4, PopInfo.startCount)
        assertTrue(PopInfo.enabled && unlock.useFuncAccess)
        // cb_ram is stored as its raw string under pop_ram, and clb_flow is stored as raw JSON
        // under dao_liu.
        assertEquals("[95,85]", PrefsStore.getString("pop_ram", ""))
        assertEquals(0, PrefsStore.getInt("cb_black", 1))
        assertEquals("""{"url":"u"}""", PrefsStore.getString("dao_liu", ""))
        assertEquals(listOf(0, 2), listOf(PrefsStore.getInt("fb_control", 1), PrefsStore.getInt("cb_ad_ref", 1)))
    }

    @Test
    fun withoutRemoteValuesTheBundledTableIsUsed() {
        // With nothing served, the lists come from the bundled table, so SCAN_NAV must hold
        // exactly one entry, the placeholder unit.
        fetch(emptyMap()) { AdInfo.scanNavAds.singleOrNull()?.unit == "placeholder-nat-scan" }
        assertEquals("placeholder-open", AdInfo.openAds.single().unit)
        // Counts the AdPlace values that appear in at least one of the nine lists, so the bundled
        // table must cover nine distinct places.
        assertEquals(9, AdPlace.values().count { place -> listOf(AdInfo.openAds, AdInfo.cleanAds, AdInfo.completeAds, AdInfo.mainAds, AdInfo.funcAds, AdInfo.backAds, AdInfo.scanBackAds, AdInfo.scanCompAds, AdInfo.scanNavAds).any { l -> l.any { it.place == place } } })
        // The default here is 0, so the test only passes if the fetch wrote cb_black as 1.
        assertEquals(1, PrefsStore.getInt("cb_black", 0))
    }
}
