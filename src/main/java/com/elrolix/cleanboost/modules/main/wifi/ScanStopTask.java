package com.elrolix.cleanboost.modules.main.wifi;

import app.ads.AdCacheManager;
import app.ads.AdWrapper;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lorlebex.wifisdk.wifiscan.WifiScanClient;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.cleaner.model.AdPlace;

import kotlin.jvm.internal.Lambda;

import app.wifi.ShowAdCoroutineKt;

/**
 * Runs against the WifiSecurityActivity it was built with. It reads that activity's view model,
 * scan job and lifecycle scope.
 */
public final class ScanStopTask extends Lambda implements Function0 {
    public final WifiSecurityActivity activity;

    public ScanStopTask(WifiSecurityActivity wifiSecurityActivity) {
        super(0);
        activity = wifiSecurityActivity;
    }

    // Stops the scan, then shows the scan-back ad if one is loaded or leaves the screen.
    @Override
    public final Object invoke() {
        WifiScanClient wifiScanClient = activity.getViewModel().scanClient;
        // Both cancels are null-guarded because the scan client or the scan job may not exist yet.
        if (wifiScanClient != null) {
            wifiScanClient.cancelScan();
        }
        Job scanJob = activity.scanJob;
        if (scanJob != null) {
            scanJob.cancel(null);
        }
        AdWrapper scanBackAd = AdCacheManager.loadedAds.get(AdPlace.SCAN_BACK);
        // Only the SCAN_BACK slot is checked. With no ad cached for it, the user goes straight to
        // the main screen.
        if (scanBackAd != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAdCoroutineKt.showAd(activity, scanBackAd, continuation));
        } else {
            activity.navigateToMain();
        }
        return Unit.INSTANCE;
    }
}
