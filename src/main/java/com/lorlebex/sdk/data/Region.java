/*
 * Lists the regions of the cloud scan service; INTL is the only value.
 */
package com.lorlebex.sdk.data;

/**
 * Region of the cloud scan service a client asks.
 */
public enum Region {
    INTL
}
