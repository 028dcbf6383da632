/*
 * Holds the observable texts and progress that the scan-complete screen binds to. The app lists
 * live in the companion, so they outlast any one view model and can be filled before the screen
 * exists. batteryLevel and ramUsedPercent are read fresh from the system on every access, and both
 * use the 0..ramMax scale.
 */
package scanresult

import android.content.Context
import android.content.pm.PackageInfo
import android.os.BatteryManager
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.ActionHandler
import app.cleaner.model.AppDetails
import util.AppUtils

/**
 * The app-selection screen's view model (ScanCompleteActivity, ActivityScanCompleteBindingImpl). The
 * list itself is shared: CleanModel's running-apps scan fills selectedApps before the screen opens.
 */
class AppSelection : ActionHandler() {
    @JvmField
    val progressVisibility = ObservableInt()
    @JvmField
    val progressMax = ObservableInt()
    @JvmField
    val progress = ObservableInt()
    @JvmField
    val title = ObservableField<String>()
    @JvmField
    val optimizedTitle = ObservableField<String>()
    @JvmField
    val percentText = ObservableField<String>()
    @JvmField
    val percentLabel = ObservableField<String>()
    @JvmField
    val appsDescription = ObservableField<String>()

    companion object {
        @JvmField
        var selectedApps: ArrayList<AppDetails> = ArrayList()

        @JvmField
        var allApps: ArrayList<PackageInfo> = ArrayList()

        val batteryLevel: Int
            get() = (AppUtils.getApp().getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        // Comes from AppUtils.getMemoryInfo, so it is truncated: 3 GB used of 4 GB total gives 75.
        val ramUsedPercent: Int
            get() = AppUtils.getMemoryInfo(AppUtils.getApp()).usePercent

        const val ramMax = 100
    }
}
