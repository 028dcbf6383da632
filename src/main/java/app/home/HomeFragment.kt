/*
 * Home screen that lists tool entries and sends each tap to its screen, sometimes after a
 * full-screen FUNC ad. Storage scans first pass an Android-version-specific permission check and
 * then open ScanActivity or SecurityScanActivity. The choice between those two depends on
 * viewModel.scanState.cleanMode, so startScan(Boolean) must set that mode before any path reaches
 * openScanScreen, including the later permission callbacks. onResume recolours the status
 * animation based on the time since the last security scan and starts a one-off MAIN native ad
 * load into the page's ad container.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdCacheManager
import app.ads.AdShowListener
import app.ads.AdWrapper
import app.analytics.AnalyticsTracker
import app.analytics.PermissionHelper
import app.analytics.PrefsStore
import app.boost.ScanClickObserver
import app.callback.AppFlags
import app.cleaner.model.AdPlace
import app.ui.binding.FragmentHomeBinding
import base.BaseActivity
import base.BaseFragment
import com.clean.cpucooler.booster.R
import util.AppUtils
import com.elrolix.cleanboost.modules.clean.CleanActivity
import com.elrolix.cleanboost.modules.main.speed.SpeedActivity
import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity
import com.elrolix.cleanboost.modules.scan.ScanActivity
import com.elrolix.cleanboost.modules.security.SecurityScanActivity
import com.elrolix.cleanboost.modules.start.StartActivity
import exitdialog.ExitDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Set by loadAds only after the native ad is shown. While it is non-null, onResume starts no
     * new load, and onDestroy releases it.
     */
    var adController: AdWrapper? = null
    private val viewModel: HomeViewModel by viewModels<HomeViewModel>()
    /**
     * The running MAIN ad load. onResume checks it so that a second resume does not start a
     * parallel load while one is still active.
     */
    private var adJob: Job? = null

    /**
     * Receives the tapped entry's index. Every tap first asks the cache to load seven ad places,
     * then maps the index to a type string.
     */
    private val adapter = HomeAdapter {
        AdCacheManager.loadAd(AdPlace.CLEAN)
        AdCacheManager.loadAd(AdPlace.COMPLETE)
        AdCacheManager.loadAd(AdPlace.SCAN_BACK)
        AdCacheManager.loadAd(AdPlace.SCAN_COMP)
        AdCacheManager.loadAd(AdPlace.SCAN_NAV)
        AdCacheManager.loadAd(AdPlace.FUNC)
        AdCacheManager.loadAd(AdPlace.BACK)

        // Index 0 maps to "wifi security", 1 to "net_speed" and 2 to "Boost"; any other index maps
        // to "Clean". "Boost" has no branch of its own in startScan(String), so it reaches
        // CleanActivity with OptimizeType "Boost", while "Clean" goes through the
        // storage-permission flow.
        val type = when (it) {
            0 -> {
                AnalyticsTracker.logAction("home_netsec_click")
                "wifi security"
            }
            1 -> {
                AnalyticsTracker.logAction("home_net_click")
                "net_speed"
            }
            2 -> {
                AnalyticsTracker.logAction("home_ram_click")
                "Boost"
            }
            else -> {
                AnalyticsTracker.logAction("home_clean_click")
                "Clean"
            }
        }

        startScan(type)

    }

    override val binding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }



    /**
     * Used below Android 11 to request every storage permission at once.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onPermissionResult
        )
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // The scan opens only when every requested permission comes back granted; an empty result
        // map also passes all.
        if (result.values.all { it }) openScanScreen()
    }

    /**
     * Records the result and opens the scan only when access was granted.
     */
    private val manageStorageLauncher = registerForActivityResult(PermissionHelper.AllFilesAccessContract(), AllFilesAccessCallback(this, 0))

    /**
     * Opens the scan screen whatever result the contract returns.
     */
    private val settingsLauncher = registerForActivityResult(PermissionHelper.StoragePermissionContract()) {
        openScanScreen()
    }


    override fun onViewCreated() {
        binding.viewModel = viewModel
        // A tap on the status animation checks the scan limit before the security scan.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ScanClickObserver(this, 1))

        // A one-column grid, so the entries stack vertically.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.adapter = adapter
        adapter.refresh()
    }
    fun openScanScreen() {
        // The true branch is the file-cleaning scan and the false branch is the security scan.
        val intent = if (viewModel.scanState.cleanMode) {
            Intent(activity, ScanActivity::class.java)
        } else {
            Intent(activity, SecurityScanActivity::class.java)
        }
        startActivity(intent)
    }
    fun startScan(type: String) {
        // Wrapped in a lambda so the same routing can run at once or only after the FUNC ad is
        // dismissed.
        val action = {
            when (type) {
                "Clean" -> { startScan(true) }
                "Security Scan" -> { startScan(false) }
                "net_speed" -> {
                    val intent = Intent(requireActivity(), SpeedActivity::class.java)
                    startActivity(intent)

                }
                "wifi security" -> {

                    val wifiManager = AppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val info = wifiManager.connectionInfo
                    // Only a COMPLETED supplicant state counts as connected; a null connection
                    // info or any other state shows the toast instead.
                    if (info?.supplicantState == SupplicantState.COMPLETED) {
                        val intent = Intent(requireActivity(), WifiSecurityActivity::class.java)
                            .putExtra("from_toolbox", true)
                        startActivity(intent)
                    } else {
                        Toast.makeText(AppUtils.getApp(), getString(R.string.please_connect_wifi), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    val intent = Intent(requireActivity(), CleanActivity::class.java)
                    intent.putExtra("OptimizeType", type)
                    startActivity(intent)
                }
            }
        }

        // With no cached FUNC ad the action runs immediately. Otherwise the code waits for the
        // fragment to be in the foreground, shows the ad on the hosting BaseActivity, and runs the
        // action from onDismissed.
        val ad=AdCacheManager.loadedAds[AdPlace.FUNC]
        if (ad == null) {
            action()
        } else {

            lifecycleScope.launch {

                while (!this@HomeFragment.isForeground) {
                    delay(10)
                }
                (requireActivity() as BaseActivity<*>).also {
                    ad.show(it, object : AdShowListener {
                        override fun onDismissed() {
                            lifecycleScope.launch {
                                while (true) {
                                    // Polls every 10 ms until this fragment is in the foreground
                                    // and StartActivity is not resumed, so the target screen opens
                                    // on top of the home page.
                                    if (this@HomeFragment.isForeground&&!StartActivity.resumed) {
                                        break
                                    }
                                    delay(10)
                                }
                                action()
                            }
                        }

                        override fun onClick() {

                        }

                        override fun onFailure() {
                            // Requests a new FUNC ad so a later tap can find one in the cache.
                            AdCacheManager.loadAd(AdPlace.FUNC)
                        }

                        override fun onShow() {
                            // The shown ad is used up, so a new FUNC ad is loaded for the next
                            // tap.
                            AdCacheManager.loadAd(AdPlace.FUNC)

                        }
                    })
                }
            }
        }
    }

    fun startScan(scanClean: Boolean) {
        // Any exception from updating the mode is swallowed, and openScanScreen then uses whatever
        // mode was stored before.
        runCatching {
            viewModel.scanState.updateCleanMode(scanClean)
        }
        lifecycleScope.launch {
            // Polls every 10 ms until the fragment lifecycle is RESUMED before checking
            // permissions or showing the dialog.
            while (true) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    break
                }
                delay(10)
            }
            // On Android 11 and above, all-files access skips every prompt and opens the scan
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                openScanScreen()
                return@launch
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and above without that access, a dialog asks the user to go to
                // settings. Its confirm action launches the all-files-access contract, whose
                // callback decides whether the scan opens; the second action does nothing.
                ExitDialogFragment(
                    getString(R.string.file_manage_request),
                    getString(R.string.setting),
                    {
                        AppFlags.requestingPermission = true
                        manageStorageLauncher.launch(null)
                    },
                    {

                    },
                    getString(R.string.permission_request)
                ).show(parentFragmentManager, "FileManage")
                return@launch
            } else {

                // Below Android 11, every runtime storage permission must already be granted. If
                // any one is missing, the whole set is requested and onPermissionResult takes
                // over.
                val perms = PermissionHelper.storagePermissions
                val ok = perms.all {
                    ContextCompat.checkSelfPermission(AppUtils.getApp(), it) ==
                            PackageManager.PERMISSION_GRANTED
                }
                if (!ok) {
                    AppFlags.requestingPermission = true
                    permissionLauncher.launch(perms)
                } else {
                    openScanScreen()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEventWithParams("home_page_show", mapOf("show" to if (AppUtils.isUnshielded()) "unshielded" else "shield"))
        val lastSecurityTime = PrefsStore.getLong( "last_security")
        val currentTime = System.currentTimeMillis()
        // The window is 3 * 60 * 1000 = 180000 ms. For example, a security scan 100000 ms ago
        // picks the green text and blue animation, while one 200000 ms ago picks the orange text
        // and yellow animation.
        if (currentTime - lastSecurityTime < 3 * 60 * 1000) {
            binding.emptyText.setTextColor(Color.parseColor("#5DD89D"))
            // Stops the current animation before its asset file and image folder are replaced;
            // playback restarts after the branch.
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.setAnimation("blue.json")
            binding.loadingAnimation.setImageAssetsFolder("blue/images")
        } else {
            binding.emptyText.setTextColor(Color.parseColor("#E66F50"))
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.setAnimation("yellow.json")
            binding.loadingAnimation.setImageAssetsFolder("yellow/images")
        }
        binding.loadingAnimation.playAnimation()


        // A new load starts only when no native ad has been shown yet and no earlier load job is
        // still active.
        if (adController == null&&adJob?.isActive!=true) {
            adJob?.cancel()
            adJob = lifecycleScope.launch(Dispatchers.Main) {
                loadAds(this@HomeFragment)
            }
        }
        adapter.refresh()
    }


    override fun onDestroy() {
        super.onDestroy()
        adController?.destroy()
    }

}

/**
 * Loads the MAIN native ad and shows it in the home page's ad slot once the page is in front.
 */
suspend fun loadAds(fragment: HomeFragment) {
    // Waits for the load job when the cache returns one; a null job skips the wait and goes
    // straight to the cache lookup.
    AdCacheManager.loadAd(AdPlace.MAIN)?.join()
    // Without a cached MAIN ad the function ends and the slot stays empty until a later onResume
    // retries.
    val ad = AdCacheManager.loadedAds[AdPlace.MAIN] ?: return
    // Polls every 10 ms until the fragment is in the foreground before showing the ad in its
    // container.
    while (!fragment.isForeground) delay(10)
    ad.showNativeAd(fragment.binding.container, 1, object : AdShowListener {
        override fun onShow() {
            // Storing the ad only on show means a failed display leaves adController null, so the
            // next onResume may try again.
            fragment.adController = ad
        }

        override fun onClick() {}

        override fun onFailure() {}

        override fun onDismissed() {}
    })
}
