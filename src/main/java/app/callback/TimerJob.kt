/*
 * Runs an endless popup schedule: after a minute it fires a timer popup, then every 30 seconds it
 * alternates between a RAM-usage check and another timer popup. The RAM check picks a threshold
 * from the stored "pop_ram" JSON array according to total memory, and triggers a "ram" popup when
 * usage reaches it.
 */
package app.callback

import app.analytics.PrefsStore
import app.popup.PopTrigger
import util.AppUtils
import com.elrolix.cleanboost.modules.notify.receiver.PhoneEventReceiver
import kotlinx.coroutines.delay
import org.json.JSONArray

class TimerJob {
    suspend fun run() {
        delay(30_000)
        delay(30_000)
        triggerTimer()
        delay(30_000)
        while (true) {
            // Any exception in the RAM check is swallowed, so the loop keeps running.
            runCatching {
                val info = AppUtils.getApp().memoryInfo
                if (info != null) {
                    val arr = JSONArray(
                        PrefsStore.getString(
                            "pop_ram",
                            "[90,80,70,60,60]"
                        )
                    )
                    // 总内存换算为 GB，按档位选取弹窗阈值
                    val totalGb = info.total / 1000 / 1000 / 1000
                    // The ranges overlap and the first match wins, so totalGb 0–1→0, 2→1, 3–4→2, 5–6→3,
                    // 7+→4; for example, totalGb=3 uses the default threshold 70.
                    val idx = when {
                        (0 <= totalGb && totalGb < 2) -> 0
                        (1 <= totalGb && totalGb < 3) -> 1
                        (2 <= totalGb && totalGb < 5) -> 2
                        (4 <= totalGb && totalGb < 7) -> 3
                        else -> 4
                    }
                    // usePercent is compared directly with the array value; for example, 75 on
                    // tier 2 with the default 70 triggers the popup.
                    if (info.usePercent >= arr.getInt(idx)) {
                        PopTrigger.triggerPop("ram", "Ram")
                    }
                }
            }

            delay(30_000)
            triggerTimer()
            delay(30_000)
        }
    }

    private fun triggerTimer() {
        val timerIndex = PrefsStore.getInt("timer_index", 0)
        // Modulo 4 maps the stored index onto the first four optimizeTypes entries; for example, 6
        // selects entry 2.
        val type = PhoneEventReceiver.optimizeTypes[timerIndex % 4]
        PopTrigger.triggerPop("timer", type)
    }
}
