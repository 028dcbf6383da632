/*
 * Runs the app's main screen: a pager bound to a DrawerViewModel, plus routing of the intents that
 * open it. handleIntent gets the starting intent from initViews and each later one from
 * onNewIntent. It either starts a scan on the home fragment or shows a tips popup. onResume clears
 * AppFlags.mainFlag and, when PopupDialogFragment's shared fields qualify, shows that dialog
 * through at most one pending coroutine.
 */
package com.elrolix.cleanboost.modules.main

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ui.binding.ActivityMainBinding
import app.callback.AppFlags
import com.clean.cpucooler.booster.R
import com.elrolix.cleanboost.modules.popup.TipsPopup
import drawer.DrawerObserver
import drawer.DrawerPagerAdapter
import drawer.DrawerViewModel
import app.home.HomeFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.popdialog.PopupDialogFragment
import app.popdialog.PopupNotifier

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * ViewModelProvider returns the same DrawerViewModel for this activity across configuration
     * changes, so drawer state survives recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DrawerViewModel::class.java] }
    /**
     * The pager's pages. HomeFragment must stay at index 0, because handleIntent casts fragments[0]
     * to HomeFragment.
     */
    val fragments = arrayListOf<Fragment>(HomeFragment())

    init {
        // A recreated screen's pager restores its own HomeFragment; that one takes index 0.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is HomeFragment) fragments[0] = fragment
        }
    }

    /**
     * Holds the pending dialog launch, so repeated onResume calls cannot queue a second dialog
     * while one is still waiting.
     */
    private var popupJob : Job? = null

    /**
     * Inflated without a parent; createBinding hands this instance to BaseActivity, and initViews
     * configures the same one.
     */
    val binding by lazy {
        DataBindingUtil.inflate<ActivityMainBinding>(layoutInflater, R.layout.activity_main, null, false)
    }

    override fun createBinding() = binding

    override fun shouldShowBanner() = true

    override fun initViews() {
        binding.drawerState = viewModel
        // Swiping is turned off, so pages change only from code.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = DrawerPagerAdapter(this)
        handleIntent(intent)
        viewModel.resultLiveData.observe(this, DrawerObserver(this, 0))
    }

    override fun onResume() {
        super.onResume()
        AppFlags.mainFlag = false
        PopupNotifier.shouldShowPopup()
        // The popup is shown only when clb_flow is 2 and all four fields are non-blank.
        if(PopupDialogFragment.clbFlow == 2){
            if(PopupDialogFragment.url.isNotBlank() && PopupDialogFragment.title.isNotBlank()
                && PopupDialogFragment.message.isNotBlank() && PopupDialogFragment.action.isNotBlank()){
                // The check is true both when no job exists yet and when the last one has
                // finished.
                if(popupJob?.isActive != true){
                    popupJob = lifecycleScope.launch {
                        // lifecycleScope runs on the main thread and may start this body inside
                        // onResume itself, before the state reads RESUMED; the 100 ms wait lets
                        // that transition finish first.
                        if(lifecycle.currentState != Lifecycle.State.RESUMED) delay(100L)
                        PopupDialogFragment().show(supportFragmentManager, "DL")
                    }
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("RequestPermission", false)) {
            // A scan request takes priority; a tips extra on the same intent is then ignored.
            if (fragments[0].isAdded) (fragments[0] as HomeFragment).startScan(intent.getBooleanExtra("isClean", false))
            // wait for the home fragment to be attached
            else lifecycleScope.launch {
                delay(300L)
                (fragments[0] as HomeFragment).startScan(intent.getBooleanExtra("isClean", false))
            }
        } else if (!intent.getStringExtra("tips").isNullOrEmpty()) {
            // The tip stays visible for 2000 ms.
            TipsPopup(this).showTips(intent.getStringExtra("tips").toString(), 2000L)
        }
    }

    /**
     * getIntent is not replaced here, so only handleIntent sees the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
