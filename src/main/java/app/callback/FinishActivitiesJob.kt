/*
 * After a three-second wait, finishes every tracked activity except MainActivity on a copied list,
 * then sets AppFlags.activitiesFinished.
 */
package app.callback

import com.elrolix.cleanboost.modules.main.MainActivity
import kotlinx.coroutines.delay

class FinishActivitiesJob {
    suspend fun run() {
        delay(3000)
        val copy = AppFlags.activities.toList()
        for (act in copy) {
            if (act !is MainActivity) act.finish()
        }
        AppFlags.activitiesFinished = true
    }
}
