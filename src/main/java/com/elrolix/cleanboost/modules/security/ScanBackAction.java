/*
 * Given to TipsPopup when a security scan fails. After the tip's delay, the activity goes through
 * showBackAdOrExit, which shows a cached SCAN_BACK ad or opens MainActivity.
 */
package com.elrolix.cleanboost.modules.security;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ScanBackAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final SecurityScanActivity activity;

    public ScanBackAction(SecurityScanActivity securityScanActivity) {
        super(0);
        this.activity = securityScanActivity;
    }

    @Override
    public final Object invoke() {
        SecurityScanActivity.showBackAdOrExit(this.activity);
        return Unit.INSTANCE;
    }
}
