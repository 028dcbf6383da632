/*
 * Process-wide state shared across screens. The fields are plain and not synchronized. appList is
 * read once per process, so packages installed later do not appear in it.
 */
package app.callback

import android.app.Activity
import android.content.pm.PackageInfo
import util.AppUtils

object AppFlags {
    // Every activity created and not yet destroyed, kept by CleanBoost's lifecycle callbacks.
    @JvmField
    val activities: MutableList<Activity> = mutableListOf()

    @JvmField
    var activitiesFinished = false

    // Set while a permission screen opened by the app is showing.
    @JvmField
    var requestingPermission = false

    @JvmField
    var mainFlag = false

    // The installed packages, read once on first use.
    val appList: List<PackageInfo> by lazy { AppUtils.getApp().packageManager.getInstalledPackages(0) }
}
