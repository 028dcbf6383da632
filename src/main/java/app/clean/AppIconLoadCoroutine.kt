/*
 * Shows each app's icon in turn on model.secondaryIcon, pausing delayTime after each one.
 * PackageInfo icons load through pm, AppDetails use their stored icon, and other items only add
 * the pause.
 */
package app.clean

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.cleaner.model.AppDetails
import kotlinx.coroutines.delay

suspend fun loadAppIcons(apps: List<Any>, pm: PackageManager, model: CleanModel, delayTime: Long) {
    apps.forEach {
        when (it) {
            is PackageInfo -> {
                val ic = it.applicationInfo?.loadIcon(pm)
                ic?.let { model.secondaryIcon.set(it) }
            }

            is AppDetails -> {
                model.secondaryIcon.set(it.icon)
            }
        }

        delay(delayTime)
    }
}
