/*
 * Runs a cloud security quick scan with a progress animation and handles its outcome. initViews
 * redirects to MainActivity when storage access is missing. Otherwise it binds the view model,
 * preloads the SCAN_BACK and CLEAN ads, counts the scan, starts a 0 to 80 progress animation and
 * builds a CloudScanClient whose callback gets an error action and a finish handler. On success
 * the finish handler shows the CLEAN ad if one is cached, or else launches OpenResultBlock. On
 * failure it shows a tip that leads to showBackAdOrExit. Back opens the stop popup only while
 * scanFinished is false, and its stop button cancels both the client and scanJob.
 */
package com.elrolix.cleanboost.modules.security;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.popup.ScanStopPopup;
import com.elrolix.cleanboost.modules.popup.TipsPopup;
import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.data.Region;

import security.scan.QuickScanCallback;
import security.scan.SecurityScanViewModel;
import security.scan.OpenResultBlock;
import security.scan.SecurityScanShowAdLambdaKt;
import security.scan.ScanAdShowLambdaKt;

import app.ui.binding.ActivitySecurityScanBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.analytics.AnalyticsTracker;
import app.analytics.PrefsStore;
import app.analytics.PermissionHelper;

import app.ads.AdCacheManager;
import app.ads.AdWrapper;

import app.cleaner.model.AdPlace;

import app.clean.ActionConsumer;

import animation.listeners.AnimationUpdateHandler;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SecurityScanActivity extends BaseActivity<ActivitySecurityScanBinding> {
    /**
     * In this file it is assigned only by the finish handler when it launches OpenResultBlock.
     * CancelScanAction cancels it only if it is non-null.
     */
    public Job scanJob;
    /**
     * Created on first use. The finish handler's k() call also creates it when back was never
     * pressed.
     */
    public final Lazy stopPopupLazy;
    public final Lazy viewModelLazy;
    public final Lazy<ActivitySecurityScanBinding> bindingLazy;

    public SecurityScanActivity() {
        final class StopPopupInitializer extends Lambda implements Function0 {
            public StopPopupInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ScanStopPopup(SecurityScanActivity.this, new CancelScanAction(SecurityScanActivity.this));
            }
        }
        this.stopPopupLazy = LazyKt.lazy(new StopPopupInitializer());
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ViewModelProvider(SecurityScanActivity.this).get(SecurityScanViewModel.class);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        final class BindingInitializer extends Lambda implements Function0 {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater layoutInflater = SecurityScanActivity.this.getLayoutInflater();
                return (ActivitySecurityScanBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_security_scan, null, false);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
    }

    /**
     * Uses the SCAN_BACK ad only if AdCacheManager already holds a loaded one. Otherwise it opens
     * MainActivity with defaults 3, which clears both flags.
     */
    public static final void showBackAdOrExit(SecurityScanActivity securityScanActivity) {
        AdWrapper loadedAd = AdCacheManager.loadedAds.get(AdPlace.SCAN_BACK);
        if (loadedAd != null) {
            SecurityScanShowAdLambdaKt.showSecurityScanAd(securityScanActivity, loadedAd);
        } else {
            openMainActivity(securityScanActivity, false, false, 3);
        }
    }

    // Bits of defaults reset requestPermission (1) and noNetwork (2) to false
    public static void openMainActivity(SecurityScanActivity securityScanActivity, boolean requestPermission, boolean noNetwork, int defaults) {
        // For example, defaults 2, as in initViews, keeps requestPermission true but forces
        // noNetwork false. Defaults 1 keeps noNetwork.
        if ((defaults & 1) != 0) {
            requestPermission = false;
        }
        if ((defaults & 2) != 0) {
            noNetwork = false;
        }
        // The intent carries RequestPermission and the no_network tip text only for flags still
        // true after masking. finish() then closes this screen.
        Intent intent = new Intent(securityScanActivity, MainActivity.class);
        if (requestPermission) {
            intent.putExtra("RequestPermission", true);
        }
        if (noNetwork) {
            intent.putExtra("tips", securityScanActivity.getString(R.string.no_network));
        }
        securityScanActivity.startActivity(intent);
        securityScanActivity.finish();
    }

    @Override
    public final boolean allowsBack() {
        // Returns false, unlike ScanActivity. onBackPressed here never calls super, so back does
        // nothing except show the stop popup during a scan.
        return false;
    }

    @Override
    public final ActivitySecurityScanBinding createBinding() {
        return this.bindingLazy.getValue();
    }

    public final SecurityScanViewModel getViewModel() {
        return (SecurityScanViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // scanFinished is read at each press, so once it is true this override does nothing.
        if (!getViewModel().scanFinished.get()) {
            ((ScanStopPopup) this.stopPopupLazy.getValue()).showStopPopup();
        }
    }

    @Override
    public final void initViews() {
        boolean redirected;
        boolean granted;
        // Same storage check as ScanActivity: the two storage permissions below Android R, and
        // all-files access from R on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            String[] permissions = PermissionHelper.storagePermissions;
            int index = 0;
            while (true) {
                if (index < 2) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(AppUtils.getApp(), permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                    index++;
                } else {
                    granted = true;
                    break;
                }
            }
            if (granted) {
                redirected = false;
            } else {
                openMainActivity(this, true, false, 2);
                redirected = true;
            }
        } else if (!Environment.isExternalStorageManager()) {
            openMainActivity(this, true, false, 2);
            redirected = true;
        } else {
            redirected = false;
        }
        // redirected stops setup after openMainActivity has called finish(), so no ads are
        // requested and no scan starts.
        if (redirected) {
            return;
        }
        this.bindingLazy.getValue().setViewModel(getViewModel());
        // Both ads are requested here, before the later lookups in showBackAdOrExit and the finish
        // handler, which only use an ad already in loadedAds.
        AdCacheManager.loadAd(AdPlace.SCAN_BACK);
        AdCacheManager.loadAd(AdPlace.CLEAN);
        AnalyticsTracker.logEvent("process_show_sec");
        // Counts today's scans against scan_limit (RemoteUtil resets the count each day).
        PrefsStore.putInt(PrefsStore.getInt("scan_current_number", 0) + 1, "scan_current_number");
        getViewModel().scanState.observe(this, new ActionConsumer(this, 3));
        SecurityScanViewModel progressViewModel = getViewModel();
        // The animator drives the view model's progress from 0 to 80 over 1.5 s. It is kept in
        // progressAnimator so that code holding the view model can reach it.
        ValueAnimator animator = ValueAnimator.ofInt(0, 80);
        animator.setDuration(1500L);
        animator.addUpdateListener(new AnimationUpdateHandler(progressViewModel, 3));
        animator.start();
        progressViewModel.progressAnimator = animator;
        SecurityScanViewModel viewModel = getViewModel();
        // Without a network connection the scan is cancelled and the user is sent back with a tip
        final class ScanErrorAction extends Lambda implements Function0 {
            public ScanErrorAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Acts only when there is no network. With a connection it returns without doing
                // anything, and the scan continues as it is.
                if (!AppUtils.isNetworkConnected()) {
                    CloudScanClient cloudScanClient = getViewModel().scanClient;
                    if (cloudScanClient != null) {
                        cloudScanClient.cancelScan();
                    }
                    // defaults 1 clears requestPermission and keeps noNetwork true, so the intent
                    // to MainActivity carries the no_network tip.
                    SecurityScanActivity.openMainActivity(SecurityScanActivity.this, false, true, 1);
                }
                return Unit.INSTANCE;
            }
        }
        ScanErrorAction scanErrorAction = new ScanErrorAction();
        final class ScanFinishedHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            public ScanFinishedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                boolean success = (Boolean) result;
                ((ScanStopPopup) stopPopupLazy.getValue()).k();
                if (success) {
                    // Success shows the cached CLEAN ad when one is loaded. Otherwise
                    // OpenResultBlock is launched in the lifecycle scope, which is cancelled when
                    // the activity is destroyed.
                    AdWrapper loadedAd = AdCacheManager.loadedAds.get(AdPlace.CLEAN);
                    if (loadedAd != null) {
                        ScanAdShowLambdaKt.showScanAd(SecurityScanActivity.this, loadedAd);
                    } else {
                        scanJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(SecurityScanActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenResultBlock(SecurityScanActivity.this));
                    }
                } else {
                    TipsPopup tipsPopup = new TipsPopup(SecurityScanActivity.this);
                    String message = getString(R.string.scan_failed);
                    // defaults 2 replaces the 0 delay with 1300 ms but keeps ScanBackAction. About
                    // 1.3 s after the tip is shown, TipsPopup calls k() and then ScanBackAction.
                    TipsPopup.showTips(tipsPopup, message, 0L, new ScanBackAction(SecurityScanActivity.this), 2);
                }
                return Unit.INSTANCE;
            }
        }
        ScanFinishedHandler scanFinishedHandler = new ScanFinishedHandler();
        CloudScanClient.Builder builder = new CloudScanClient.Builder(this).setRegion(Region.INTL);
        // scanTimeout is cast to int, and that one value is used for both the connection and the
        // socket timeout.
        int timeout = (int) viewModel.scanTimeout;
        CloudScanClient scanClient = builder.setConnectionTimeout(timeout).setSocketTimeout(timeout).build();
        // The client is stored on the view model after startQuickScan is called. CancelScanAction
        // and ScanErrorAction read it from there and skip cancelScan while it is still null.
        scanClient.startQuickScan(new QuickScanCallback(viewModel, scanErrorAction, scanFinishedHandler));
        viewModel.scanClient = scanClient;
    }
}
