package com.elrolix.cleanboost.modules.main.wifi;

import app.ads.AdCacheManager;
import app.ads.NativeAdController;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.q0_2;

import com.lorlebex.wifisdk.wifiscan.WifiScanClient;

import coroutines.JobHandle;

import functions.Function0;

import java.util.HashMap;

import lang.Unit;

import app.cleaner.model.AdPlace;

import runtime.LambdaBase;

import app.wifi.ShowAdCoroutine;

/**
 * Runs against the WifiSecurityActivity it was built with. It reads that activity's view model,
 * scan job and lifecycle scope.
 */
public final class ScanStopTask extends LambdaBase implements Function0 {
    public final WifiSecurityActivity activity;

    public ScanStopTask(WifiSecurityActivity wifiSecurityActivity) {
        super(0);
        activity = wifiSecurityActivity;
    }

    // Stops the scan, then shows the scan-back ad if one is loaded or leaves the screen.
    @Override
    public final Object invoke() {
        int requestCode = WifiSecurityActivity.scanRequestCode;
        WifiSecurityActivity wifiSecurityActivity = activity;
        WifiScanClient wifiScanClient = wifiSecurityActivity.getViewModel().scanClient;
        // Both cancels are null-guarded because the scan client or the scan job may not exist yet.
        if (wifiScanClient != null) {
            wifiScanClient.cancelScan();
        }
        JobHandle scanJob = wifiSecurityActivity.scanJob;
        if (scanJob != null) {
            scanJob.cancel(null);
        }
        HashMap<AdPlace, NativeAdController> loadedAds = AdCacheManager.loadedAds;
        NativeAdController nativeAdController = AdCacheManager.loadedAds.get(AdPlace.SCAN_BACK);
        // Only the SCAN_BACK slot is checked. With no ad cached for it, the user goes straight to
        // the main screen.
        if (nativeAdController != null) {
            n_2.e(q0_2.a(wifiSecurityActivity), null, new ShowAdCoroutine(wifiSecurityActivity, nativeAdController, null), 3);
        } else {
            wifiSecurityActivity.navigateToMain();
        }
        return Unit.a;
    }
}
