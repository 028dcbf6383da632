/*
 * Stops other launchable apps: CleanProcessesCoroutine wraps cleanProcesses as the block
 * BoostingActivity launches. cleanProcesses lists launcher activities, then for each package calls
 * forceStopPackage by reflection, and falls back to killBackgroundProcesses when that call throws.
 */
package app.boost

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import util.AppUtils
import kotlinx.coroutines.CoroutineScope

// The block BoostingActivity launches on the IO dispatcher.
class CleanProcessesCoroutine(private val viewModel: BoostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanProcesses(viewModel)
}

fun cleanProcesses(viewModel: BoostViewModel) {
    val activityManager = AppUtils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val pm = AppUtils.getApp().packageManager
    val intent = Intent(Intent.ACTION_MAIN, null)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    val packages = pm.queryIntentActivities(intent, 0)
    // The package list is queried once, then the whole stop pass runs 31 times over that same
    // list.
    repeat(31) {
        for (packageInfo in packages) {
            val packageName = packageInfo.activityInfo.packageName
            // Skips blank names and any name containing this app's own package name, so the app
            // does not stop itself.
            if (packageName.isNullOrBlank() || packageName.contains(AppUtils.getApp().packageName)) {
                continue
            }

            runCatching {
                activityManager.javaClass.getMethod(
                    "forceStopPackage",
                    String::class.java
                ).invoke(activityManager, packageName)
            }.onFailure {
                activityManager.killBackgroundProcesses(packageName)
            }
        }
    }
}
