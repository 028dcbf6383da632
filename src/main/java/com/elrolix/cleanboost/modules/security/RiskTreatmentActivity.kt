/*
 * Shows the flagged apps passed in the launching intent, with a title and text chosen by an
 * integer level extra, and lets the user act on each one. initViews fills the view model and the
 * binding, then keeps only the apps that are still installed, sorted by score, in appList and
 * hands that list to the adapter. onResume runs the same filter again once the adapter exists, so
 * apps removed while the screen was away drop out of the list.
 */
package com.elrolix.cleanboost.modules.security

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.ui.binding.ActivityRiskTreatmentBinding
import com.clean.cpucooler.booster.R
import base.BaseActivity
import com.lorlebex.sdk.data.AppInfo
import security.scan.DetailViewModel
import security.scan.RiskAppsAdapter
import observer.ActivityObserver
import java.util.ArrayList

class RiskTreatmentActivity : BaseActivity<ActivityRiskTreatmentBinding>() {
    companion object {
        private const val DEFAULT_LEVEL = 0
    }

    // Sorts by score, highest first
    class ScoreComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo, o2: AppInfo): Int {
            // Swapping the operands gives descending order: for scores 3 and 8 the call is
            // 8.compareTo(3), which is greater than 0, so the app with score 8 comes first.
            return o2.score.compareTo(o1.score)
        }
    }

    private var riskAdapter: RiskAppsAdapter? = null
    private val appList = ArrayList<AppInfo>()

    private val viewModel: DetailViewModel by lazy {
        ViewModelProvider(this).get(DetailViewModel::class.java)
    }

    private val packageManagerLazy: PackageManager by lazy { packageManager }

    private val bindingLazy: ActivityRiskTreatmentBinding by lazy {
        ActivityRiskTreatmentBinding.inflate(layoutInflater)
    }

    /**
     * Returns the single lazily inflated binding, so every call to this method and every use of
     * bindingLazy in initViews refer to the same object.
     */
    override fun createBinding(): ActivityRiskTreatmentBinding = bindingLazy

    override fun hasToolbar(): Boolean = true

    override fun initViews() {
        AnalyticsTracker.logEvent("resultsec_show_sec")

        bindingLazy.apply {
            val detailModel = viewModel.apply {
                val level = intent.getIntExtra("level", DEFAULT_LEVEL)
                // Levels 1 and 2 share a title and differ only in their content text. Any other
                // value, including the default 0, takes the last branch, which also sets
                // malwareFlag.
                val (title, content) = when (level) {
                    1 -> getString(R.string.pua) to getString(R.string.risk_treatment_content1)
                    2 -> getString(R.string.pua) to getString(R.string.risk_treatment_content2)
                    else -> getString(R.string.malware) to getString(R.string.risk_treatment_content3).also {
                        malwareFlag.set(true)
                    }
                }
                titleLive.set(title)
                contentLive.set(content)
            }
            setDetailModel(detailModel)
        }

        viewModel.resultLiveData.observe(this, ActivityObserver(this, 2))

        val apps = intent.getSerializableExtra("list") as ArrayList<AppInfo>
        filterInstalledApps(apps)

        val listModel = RiskAppsAdapter(
            list = appList,
            pm = packageManager,
            onClickCall = { appInfo ->
                // High scores are uninstalled, the rest are opened in the store
                if (appInfo.score > 5) {
                    // A score of 6 or more takes this branch, while a score of exactly 5 does not.
                    // Only this branch catches a failing startActivity, and it shows a toast
                    // instead.
                    runCatching {
                        val uri = Uri.fromParts("package", appInfo.packageName, null)
                        val intent = Intent(Intent.ACTION_DELETE, uri)
                        startActivity(intent)
                    }.onFailure {
                        Toast.makeText(this, getString(R.string.delete_not), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val packageName = appInfo.packageName
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }
        )

        riskAdapter = listModel
        bindingLazy.listModel = listModel
    }

    fun filterInstalledApps(list: ArrayList<AppInfo>) {
        appList.clear()
        for (app in list) {
            try {
                // A missing package makes getPackageInfo throw NameNotFoundException, and the
                // catch swallows it, so only installed apps are added.
                if (packageManagerLazy.getPackageInfo(app.packageName, 0) != null) {
                    appList.add(app)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The app is no longer installed
            }
        }
        if (appList.size > 1) {
            appList.sortWith(ScoreComparator())
        }
    }

    override fun onResume() {
        super.onResume()
        // riskAdapter is null until initViews has run, so no refilter happens before then.
        riskAdapter?.let {
            // Passes a copy because filterInstalledApps clears appList before it iterates over its
            // argument. Passing appList itself would leave the list empty.
            filterInstalledApps(ArrayList(appList))
            it.notifyDataSetChanged()
        }
    }
}
