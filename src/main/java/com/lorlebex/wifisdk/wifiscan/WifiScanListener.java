/*
 * Defines the callbacks a Wi-Fi scan calls. No method has a default body, so every subclass must
 * implement all seven, even ones it ignores.
 */
package com.lorlebex.wifisdk.wifiscan;

/**
 * Receives the progress of a Wi-Fi scan on the main thread.
 */
public abstract class WifiScanListener {
    public abstract void onScanStarted();

    public abstract void onScanReady(String ssid);

    public abstract void onScanProgress(int completed, int total, WifiItem item);

    public abstract void onScanError(int errorCode);

    public abstract void onScanFinished(WifiScanResult result);

    public abstract void onScanCanceled();

    public abstract void onScanInterrupt();
}
