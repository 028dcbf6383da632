package com.elrolix.cleanboost.modules.security;

import bb.l_2;

import com.lorlebex.sdk.cloudscan.CloudScanClient;

import jb.w0_2;

import ra.j_2;

/**
 * Stop action for the scan stop popup. It cancels the cloud scan, then the result-opening job,
 * then leaves. Either may still be null if it never started, hence the checks.
 */
public final class CancelScanAction extends l_2 implements ab.a_2 {
    public final SecurityScanActivity activity;

    public CancelScanAction(SecurityScanActivity securityScanActivity) {
        super(0);
        this.activity = securityScanActivity;
    }

    @Override
    public final Object a() {
        SecurityScanActivity securityScanActivity = this.activity;
        CloudScanClient cloudScanClient = securityScanActivity.getViewModel().scanClient;
        if (cloudScanClient != null) {
            cloudScanClient.cancelScan();
        }
        w0_2 scanJob = securityScanActivity.scanJob;
        if (scanJob != null) {
            scanJob.r(null);
        }
        SecurityScanActivity.showBackAdOrExit(securityScanActivity);
        return j_2.a;
    }
}
