/*
 * Holds the shared Firebase Remote Config handle and turns stored JSON into the static ad and
 * pop-up tables. loadAdConfig reads "ad_json" from PrefsStore, or a bundled raw resource when that
 * is empty, and fills each AdPlace list in AdInfo through parseAdUnits. loadPopConfig reads
 * "pop_json" and fills PopInfo through parsePopConfig. The apply tasks store the remote strings
 * first and then call these loaders, which read only preferences. It also records install referrer
 * details as JSON and resets the daily counters when the date changes.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.android.installreferrer.api.ReferrerDetails;
import com.clean.cpucooler.booster.R;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cleaner.model.AdInfo;
import app.cleaner.model.AdPlace;
import app.cleaner.model.PopInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RemoteUtil {
    @SuppressLint("StaticFieldLeak")
    public static FirebaseRemoteConfig remoteConfig;
    public static final RemoteUtil INSTANCE = new RemoteUtil();

    /**
     * Saves under "referrer_new" the same referrer details that saveReferrer saves, but with
     * different JSON field names; the RemoteUtil argument is only null-checked through getClass.
     */
    public static final void saveReferrerNew(RemoteUtil remoteUtil, ReferrerDetails referrerDetails) {
        remoteUtil.getClass();
        JSONObject jObj = new JSONObject();
        // A put that throws is caught, so the JSON keeps the fields added before it and is still
        // saved.
        try {
            jObj.put("titian", referrerDetails.getInstallReferrer());
            jObj.put("distaff", referrerDetails.getInstallVersion());
            jObj.put("burro", referrerDetails.getReferrerClickTimestampSeconds());
            jObj.put("errant", referrerDetails.getInstallBeginTimestampSeconds());
            jObj.put("billet", referrerDetails.getReferrerClickTimestampServerSeconds());
            jObj.put("lutz", referrerDetails.getInstallBeginTimestampServerSeconds());
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        String json = jObj.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jObj.toString()");
        PrefsStore.putString("referrer_new", json);
    }

    /**
     * Maps a referrer source token to a short label, and any token not listed, including an empty
     * one, yields "nature"; for example "fb4a" gives "fb" and "organic" gives "nature".
     */
    public static final String mapReferrerSource(RemoteUtil remoteUtil, String source) {
        remoteUtil.getClass();
        switch (source) {
            case "not%20set":
                return "not";
            case "youtubeads":
                return "you";
            case "fb4a":
                return "fb";
            case "gclid":
                return "gp";
            case "%7B%22":
                return "7B";
            default:
                break;
        }
        return "nature";
    }

    /**
     * Saves the same referrer fields as saveReferrerNew under "referrer", with its own field
     * names; a failing put is caught and the partial JSON is still saved.
     */
    public static final void saveReferrer(RemoteUtil remoteUtil, ReferrerDetails referrerDetails) {
        remoteUtil.getClass();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("cody", referrerDetails.getInstallReferrer());
            jObj.put("algears", referrerDetails.getReferrerClickTimestampSeconds());
            jObj.put("parnager", referrerDetails.getInstallBeginTimestampSeconds());
            jObj.put("dterial", referrerDetails.getReferrerClickTimestampServerSeconds());
            jObj.put("treen", referrerDetails.getInstallBeginTimestampServerSeconds());
            jObj.put("migonals", referrerDetails.getInstallVersion());
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        String json = jObj.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jObj.toString()");
        PrefsStore.putString("referrer", json);
    }

    public static void loadAdConfig() {
        try {
            InputStream inputStream;
            String adJson = PrefsStore.getString("ad_json", "");
            // Fall back to the bundled config when no remote one is stored
            if (TextUtils.isEmpty(adJson)) {
                inputStream = util.AppUtils.getApp().getResources().openRawResource(R.raw.local);
                Intrinsics.checkNotNullExpressionValue(inputStream, "boost.resources.openRawResource(R.raw.local)");
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                // The resource reader is wrapped in a buffer of 8192 chars before TextStreamsKt.readText consumes
                // it.
                adJson = TextStreamsKt.readText((Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192));
            }
            // Any failure in reading the resource or in parsing here is rethrown unchanged through
            // sneakyThrow, so a malformed stored string makes this method throw instead of keeping
            // the old lists.
            JSONObject config = new JSONObject(adJson);
            String impCtrl = config.optString("imp_ctrl");
            Intrinsics.checkNotNullExpressionValue(impCtrl, "jb.optString(\"imp_ctrl\")");
            Integer impValue = StringsKt.toIntOrNull(impCtrl);
            // A non-numeric "imp_ctrl" gives 0; for example "3" sets 3 and "" sets 0. "click_ctrl"
            // below follows the same rule.
            AdInfo.loadCount = impValue != null ? impValue.intValue() : 0;
            String clickCtrl = config.optString("click_ctrl");
            Intrinsics.checkNotNullExpressionValue(clickCtrl, "jb.optString(\"click_ctrl\")");
            Integer clickValue = StringsKt.toIntOrNull(clickCtrl);
            AdInfo.failCount = clickValue != null ? clickValue.intValue() : 0;
            // Each AdPlace's code selects its JSON array, and the places are parsed in this order,
            // so a throw in one leaves every later list as it was.
            parseAdUnits(AdPlace.OPEN, config, AdInfo.openAds);
            parseAdUnits(AdPlace.CLEAN, config, AdInfo.cleanAds);
            parseAdUnits(AdPlace.COMPLETE, config, AdInfo.completeAds);
            parseAdUnits(AdPlace.MAIN, config, AdInfo.mainAds);
            parseAdUnits(AdPlace.FUNC, config, AdInfo.funcAds);
            parseAdUnits(AdPlace.BACK, config, AdInfo.backAds);
            parseAdUnits(AdPlace.SCAN_BACK, config, AdInfo.scanBackAds);
            parseAdUnits(AdPlace.SCAN_COMP, config, AdInfo.scanCompAds);
            parseAdUnits(AdPlace.SCAN_NAV, config, AdInfo.scanNavAds);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void loadPopConfig() {
        String popJson = PrefsStore.getString("pop_json", "");
        // With nothing stored, the pop-up state is left untouched; unlike loadAdConfig there is no
        // bundled fallback.
        if (TextUtils.isEmpty(popJson)) {
            return;
        }
        try {
            JSONObject config = new JSONObject(popJson);
            // Only a value of exactly 1 enables pop-ups; a missing or any other value disables
            // them.
            PopInfo.enabled = config.optInt("main_switch") == 1;
            PopInfo.startCount = config.optInt("refresh_interval");
            PopInfo.showCount = config.optInt("refresh_time");
            PopInfo.clickCount = config.optInt("refresh_repeat");
            HashMap<String, PopInfo> popInfos = PopInfo.popInfos;
            // Each local name maps to one remote sub-object; a missing sub-object becomes null
            // through parsePopConfig and replaces any earlier entry for that name.
            popInfos.put("unlock", parsePopConfig(config.optJSONObject("cbunlock")));
            popInfos.put("uninstall", parsePopConfig(config.optJSONObject("cbuninstall")));
            popInfos.put("power", parsePopConfig(config.optJSONObject("cbcharge")));
            popInfos.put("timer", parsePopConfig(config.optJSONObject("cbtask")));
            popInfos.put("install", parsePopConfig(config.optJSONObject("cbinstall")));
            popInfos.put("battery", parsePopConfig(config.optJSONObject("cbbattery")));
            popInfos.put("home", parsePopConfig(config.optJSONObject("cbhome")));
            popInfos.put("scan", parsePopConfig(config.optJSONObject("clb_pop_sec")));
            popInfos.put("not_timer", parsePopConfig(config.optJSONObject("cbnotice")));
            popInfos.put("web_test", parsePopConfig(config.optJSONObject("webtest")));
            popInfos.put("ram", parsePopConfig(config.optJSONObject("ram")));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public static void parseAdUnits(AdPlace adPlace, JSONObject config, ArrayList<AdInfo> ads) {
        // A missing or empty array clears the list, so a place absent from the config ends up with
        // no units.
        JSONArray units = config.optJSONArray(adPlace.code);
        if (units == null || units.length() == 0) {
            ads.clear();
            return;
        }
        // Entries are built into a separate list and copied in only after all of them succeed, so
        // a throw partway through the array leaves the old list unchanged.
        ArrayList parsed = new ArrayList();
        int length = units.length();
        int index = 0;
        while (index < length) {
            JSONObject entry = units.optJSONObject(index);
            String unit = entry.optString("unit");
            String type = entry.optString("type");
            String source = entry.optString("source");
            // optInt gives 0 for a missing priority, and the three optString calls give empty
            // strings for missing fields.
            int priority = entry.optInt("priority");
            Intrinsics.checkNotNullExpressionValue(unit, "unit");
            Intrinsics.checkNotNullExpressionValue(type, "type");
            Intrinsics.checkNotNullExpressionValue(source, "source");
            parsed.add(new AdInfo(unit, type, source, priority, adPlace));
            index++;
        }
        ads.clear();
        ads.addAll(parsed);
    }

    public static PopInfo parsePopConfig(JSONObject config) {
        if (config == null) {
            return null;
        }
        int fTime = config.optInt("f_time");
        int uTimes = config.optInt("u_times");
        int iTime = config.optInt("i_time");
        boolean ipC = config.optInt("ip_c") == 1;
        // up_size defaults to 2 only when the key is absent, the other numbers default to 0
        // through optInt, and ip_c is true only when it equals 1.
        return new PopInfo(fTime, uTimes, iTime, config.optInt("cb_closure"), config.has("up_size") ? config.optInt("up_size") : 2, ipC);
    }

    /**
     * Once per calendar date in the default time zone, zeroes the popup counters and the day's
     * revenue. "last_open" is rewritten on every call.
     * The day's security scans (scan_current_number) are zeroed with the counters.
     */
    public static void refresh() {
        String lastOpen = PrefsStore.getString("last_open", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String current = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if (!Intrinsics.areEqual(lastOpen, current)) {
            // Each counter key is "pop_count" followed by a name used in loadPopConfig's popInfos
            // map; for example "unlock" gives "pop_countunlock".
            PrefsStore.putInt(0, "pop_countunlock");
            PrefsStore.putInt(0, "pop_countpower");
            PrefsStore.putInt(0, "pop_countuninstall");
            PrefsStore.putInt(0, "pop_counttimer");
            PrefsStore.putInt(0, "pop_countinstall");
            PrefsStore.putInt(0, "pop_countbattery");
            PrefsStore.putInt(0, "pop_counthome");
            PrefsStore.putInt(0, "pop_countscan");
            PrefsStore.putInt(0, "pop_countnot_timer");
            PrefsStore.putInt(0, "pop_countweb_test");
            PrefsStore.putInt(0, "pop_countram");
            PrefsStore.putInt(0, "scan_current_number");
            PrefsStore.putFloat("one_day_revenue", 0.0f);
            // The first-open time is written only on a date change and only while it still reads
            // 0; the first call always counts as a date change, because last_open starts empty.
            if (PrefsStore.getLong("first_open") == 0) {
                PrefsStore.putLong(System.currentTimeMillis(), "first_open");
            }
        }
        Intrinsics.checkNotNullExpressionValue(current, "current");
        PrefsStore.putString("last_open", current);
    }

    /** Takes the Remote Config instance that the fetch loop and its apply tasks read. */
    public static void remoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
