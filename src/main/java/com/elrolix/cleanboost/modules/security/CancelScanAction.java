/*
 * Runs as the stop-popup callback that SecurityScanActivity builds. It cancels the cloud scan
 * client if the view model has one and cancels the activity's scanJob if it is set. Then it leaves
 * through showBackAdOrExit, which shows a cached SCAN_BACK ad or returns to MainActivity.
 */
package com.elrolix.cleanboost.modules.security;

import kotlin.jvm.internal.Lambda;

import com.lorlebex.sdk.cloudscan.CloudScanClient;

import kotlinx.coroutines.Job;

import kotlin.Unit;

public final class CancelScanAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final SecurityScanActivity activity;

    public CancelScanAction(SecurityScanActivity securityScanActivity) {
        super(0);
        this.activity = securityScanActivity;
    }

    @Override
    public final Object invoke() {
        CloudScanClient cloudScanClient = this.activity.getViewModel().scanClient;
        if (cloudScanClient != null) {
            cloudScanClient.cancelScan();
        }
        Job scanJob = this.activity.scanJob;
        if (scanJob != null) {
            scanJob.cancel(null);
        }
        SecurityScanActivity.showBackAdOrExit(this.activity);
        return Unit.INSTANCE;
    }
}
