/*
 * Pairs one check's name with its result code in public mutable fields that the constructor sets.
 */
package com.lorlebex.wifisdk.wifiscan;

/**
 * The result of one check. isSafe holds the client's result code: 0 safe, 1 threat.
 */
public class WifiItem {
    public WifiItemName name;
    public int isSafe;

    public WifiItem(WifiItemName name, int isSafe) {
        this.name = name;
        this.isSafe = isSafe;
    }
}
