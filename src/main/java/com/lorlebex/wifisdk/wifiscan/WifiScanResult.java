/*
 * Holds the outcome of one scan: the connected SSID, the list of per-check items and a WifiInfo
 * value from this package.
 */
package com.lorlebex.wifisdk.wifiscan;

import java.util.List;

/**
 * The result of a Wi-Fi scan.
 */
public class WifiScanResult {

    /**
     * WifiInfo here is this package's type, not android.net.wifi.WifiInfo.
     */
    private WifiInfo wifiInfo;

    /**
     * SSID of the scanned network.
     */
    private String ssid;

    /**
     * The list is stored as passed, with no copy, so later changes to the caller's list show here.
     */
    private List<WifiItem> wifiItemList;

    public String getSsid() {
        return ssid;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public List<WifiItem> getWifiItemList() {
        return wifiItemList;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public void setWifiItemList(List<WifiItem> wifiItemList) {
        this.wifiItemList = wifiItemList;
    }
}
