/*
 * Names the checks a WifiItem reports; ordinal() follows the declared order.
 */
package com.lorlebex.wifisdk.wifiscan;

/**
 * The five checks of a Wi-Fi scan, in the order the client runs them.
 */
public enum WifiItemName {
    WifiAuth,
    ARPSpoofing,
    SSLStrip,
    SSLSplit,
    DNSSpoofing
}
