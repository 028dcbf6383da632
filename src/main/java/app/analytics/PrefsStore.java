/*
 * Static wrapper over one private SharedPreferences file, opened from the app context when the
 * class loads. Writes use apply, so they update memory at once and reach disk in the background.
 * getLong defaults to 0. getString returns def in place of a null result.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public static final SharedPreferences prefs = util.AppUtils.getApp().getSharedPreferences("Clean_Boost.sp", Context.MODE_PRIVATE);

    public static long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Value comes before key here and in putInt, unlike the other setters.
     */
    public static void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        String result = prefs.getString(key, def);
        return result != null ? result : def;
    }

    public static void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }
}
