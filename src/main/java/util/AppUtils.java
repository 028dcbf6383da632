/*
 * Static helpers around the Application instance that getApp returns: readable sizes, a RAM
 * snapshot, the secure device id, a connectivity check and flags read from PrefsStore. The install
 * checks share referrer(), which parses the stored JSON on every call, so isOrganicInstall parses
 * it twice.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import app.analytics.PrefsStore;
import app.cleaner.model.MemoryInfo;

import com.elrolix.cleanboost.CleanBoost;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The app's global helpers: the Application, size text, RAM snapshot, device id, network check and
 * the remote/referrer gates.
 */
public final class AppUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static CleanBoost getApp() {
        return CleanBoost.getInstance();
    }

    /** Decimal units, like TimerJob's GB: 999 gives "999B", 12_345_678 gives "12.3MB". */
    public static String formatSize(long size) {
        // Also catches zero and negative sizes, which print as whole bytes, such as "0B".
        if (size < 1000) {
            return size + UNITS[0];
        }
        double value = size;
        int unit = 0;
        // Divides by 1000 until the value is below 1000 or TB is reached, so 2_000_000_000_000_000
        // stays at "2000.0TB".
        while (value >= 1000 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }

    public static MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        long usage = info.totalMem - info.availMem;
        // The percent is an integer and truncated: 4_000_000_000 total and 1_000_000_000 available
        // give 75. A zero total gives 0 instead of dividing by zero.
        int percent = info.totalMem > 0 ? (int) (usage * 100 / info.totalMem) : 0;
        return new MemoryInfo(info.totalMem, info.availMem, usage, percent);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from Settings.Secure becomes "", so callers never receive null.
        return id != null ? id : "";
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getApp().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, and the result is false.
        return info != null && info.isConnected();
    }

    /** "Unshielded": the remote switch cb_black (default 1) lets pops and suggestions through. */
    public static boolean isUnshielded() {
        // Only exactly 1 counts; 0 or 2 both shield.
        return PrefsStore.getInt("cb_black", 1) == 1;
    }

    /** Installed from a Facebook ad: the install referrer carries fb4a or its JSON form. */
    public static boolean isFacebookInstall() {
        String referrer = referrer();
        // Plain substring checks anywhere in the referrer; when no referrer is saved neither
        // marker is present, so this is false.
        return referrer.contains("fb4a") || referrer.contains("%7B%22");
    }

    /** Organic install: the referrer names no ad network. */
    public static boolean isOrganicInstall() {
        String referrer = referrer();
        return !(isFacebookInstall() || referrer.contains("gclid") || referrer.contains("youtubeads"));
    }

    // The install referrer string saved by RemoteUtil.saveReferrerNew, or "" before it is saved.
    private static String referrer() {
        try {
            // A stored value that is not valid JSON is caught below and also yields ""; a missing
            // key yields "" through optString.
            return new JSONObject(PrefsStore.getString("referrer_new", "{}")).optString("titian");
        } catch (Exception ex) {
            return "";
        }
    }

    /** getString on the Application; the message names the expression for the null check. */
    public static String getString(int resId, String message) {
        String text = getApp().getString(resId);
        // Throws with message as its text if the resource string is null.
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }
}
