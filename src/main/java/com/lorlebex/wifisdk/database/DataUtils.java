/*
 * Reads and writes typed values in one private SharedPreferences file, keyed by caller-supplied
 * strings, with a region setting layered on top as a stored int under a fixed key. Every read
 * opens the same file and returns the caller's default when the key is absent, and every write
 * opens an editor, puts one value and commits it before returning. A key written with one type and
 * read back with another makes SharedPreferences throw ClassCastException.
 */
package com.lorlebex.wifisdk.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlebex.wifisdk.data.Region;

public class DataUtils {
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        // The default is returned only when the key has never been saved; a stored false is
        // returned as false.
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static float getFloatValue(Context context, String key, float defaultValue) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * The default is an int code, not a Region, because it is passed straight to getIntValue: with
     * no saved value, a default of 1 yields CHN and any other default yields INTL.
     */
    public static Region getRegionValue(Context context, int defaultValue) {
        int storedRegion = getIntValue(context, "client_region", defaultValue);
        if (storedRegion == 1) {
            return Region.CHN;
        }
        if (storedRegion == 0) {
            return Region.INTL;
        }
        // Any stored code other than 1 or 0, for example 5, also maps to INTL.
        return Region.INTL;
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether the write succeeded; that result is
        // discarded here and in the other save methods.
        editor.commit();
    }

    /**
     * The value is boxed, so passing null throws NullPointerException at floatValue before
     * anything is written.
     */
    public static void saveFloatValue(Context context, String key, Float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value.floatValue());
        editor.commit();
    }

    public static void saveIntValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveLongValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void saveRegionValue(Context context, Region region) {
        // Only CHN is stored as 1; INTL and null are both stored as 0, which getRegionValue reads
        // back as INTL.
        saveIntValue(context, "client_region", Region.CHN == region ? 1 : 0);
    }

    public static void saveStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
