package com.lorlebex.wifisdk.wifiscan;

/**
 * Extra details of the scanned network. The scan never fills it.
 */
public class WifiInfo {
}
