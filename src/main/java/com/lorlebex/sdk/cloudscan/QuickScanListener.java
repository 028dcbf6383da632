/*
 * Declares the callbacks that CloudScanClient posts during a quick scan: onScanStarted, then zero
 * or more onScanProgress calls, then one closing call. With no connected network, onScanError
 * follows onScanStarted without any progress calls.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Receives the progress of a quick scan on the main thread. Exactly one of onScanFinished,
 * onScanError and onScanCanceled ends each scan.
 */
public abstract class QuickScanListener {
    public abstract void onScanStarted();

    /**
     * One call per app hashed, current running from 1 to total.
     */
    public abstract void onScanProgress(int current, int total, String packageName);

    /**
     * Every app scanned, each with the service's verdict: a score above 0 means the app was
     * flagged (virusName names it), 0 means clean.
     */
    public abstract void onScanFinished(List<AppInfo> results);

    /**
     * errorCode is CloudScanClient.ERROR_NETWORK or CloudScanClient.ERROR_SERVICE.
     */
    public abstract void onScanError(int errorCode);

    /**
     * Also sent when the service request fails after cancelScan was called.
     */
    public abstract void onScanCanceled();
}
