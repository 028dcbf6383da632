package com.elrolix.cleanboost.modules.security;

import bb.l_2;

import ra.j_2;

/**
 * Delayed action of the scan-failed tip. It leaves through the SCAN_BACK ad when loaded, otherwise
 * through MainActivity.
 */
public final class ScanBackAction extends l_2 implements ab.a_2 {
    public final SecurityScanActivity activity;

    public ScanBackAction(SecurityScanActivity securityScanActivity) {
        super(0);
        this.activity = securityScanActivity;
    }

    @Override
    public final Object a() {
        SecurityScanActivity.showBackAdOrExit(this.activity);
        return j_2.a;
    }
}
