/*
 * Lists the two regions the Wi-Fi SDK client can be set to.
 */
package com.lorlebex.wifisdk.data;

/**
 * Region of the Wi-Fi SDK client. DataUtils stores CHN as 1 and INTL as 0.
 */
public enum Region {
    CHN,
    INTL
}
