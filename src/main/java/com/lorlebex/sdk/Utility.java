/*
 * Returns true for a null or zero-length string. A string of spaces counts as not empty.
 */
package com.lorlebex.sdk;

public class Utility {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
