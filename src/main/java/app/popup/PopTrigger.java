package app.popup;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;
import com.elrolix.cleanboost.CleanBoost;

import androidx.room.util.StringUtil;

import com.google.gson.internal.ObjectConstructor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.AdCacheManager;
import app.analytics.AnalyticsTracker;
import app.analytics.PrefsStore;
import app.analytics.RemoteUtil;
import app.cleaner.model.AdPlace;
import app.cleaner.model.PopInfo;
import app.callback.AppFlags;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;

public final class PopTrigger implements ObjectConstructor {

    /**
     * Pops only when AppUtils.isUnshielded() holds and AppFlags.activities is empty. The count and last-show time are
     * saved before the notification is built.
     */
    public static void triggerPop(String type, String target) {
        if (!AppUtils.isUnshielded()) {
            return;
        }
        RemoteUtil.refresh();
        boolean shouldPop = false;
        if (AppFlags.activities.isEmpty()) {
            // Stop once the scan limit has been reached
            boolean scanLimitReached = false;
            if (Intrinsics.areEqual(type, "scan")) {
                int scanLimit = PrefsStore.getInt("scan_limit", 0);
                int scanCount = PrefsStore.getInt("scan_current_number", 0);
                // A limit of 0 means no limit. With limit 3 and count 3, the limit is reached.
                scanLimitReached = scanLimit != 0 && scanLimit <= scanCount;
            }
            PopInfo popInfo;
            if (!scanLimitReached && (popInfo = PopInfo.popInfos.get(type)) != null && PopInfo.enabled) {
                long now = System.currentTimeMillis();
                int count;
                // Enforce the interval, the delay after first open and the maximum count
                if (now - PrefsStore.getLong("pop_last_show".concat(type)) >= popInfo.timeInterval * 60 * 1000
                        && System.currentTimeMillis() - PrefsStore.getLong("first_open") >= popInfo.startTime * 60 * 1000
                        && (count = PrefsStore.getInt("pop_count".concat(type), 0)) < popInfo.maxCount) {
                    // With timeInterval 30, pops of this type need 1,800,000 ms between them.
                    PrefsStore.putInt(count + 1, "pop_count".concat(type));
                    String lastShowKey = "pop_last_show".concat(type);
                    PrefsStore.putLong(System.currentTimeMillis(), lastShowKey);
                    AnalyticsTracker.logUserEvent("pop_cb_" + type + "_trigger");
                    AnalyticsTracker.logEventWithParams("pop_all_trigger", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("sort", target)));
                    shouldPop = true;
                }
            }
        }
        if (!shouldPop) {
            return;
        }
        if (Intrinsics.areEqual(type, "timer") || Intrinsics.areEqual(type, "unlock")) {
            // Cycle the timer index through 0..3
            int index = PrefsStore.getInt("timer_index", 0) + 1;
            PrefsStore.putInt(index % 4 == 0 ? 0 : index, "timer_index");
        }
        PopNotifier popNotifier = PopNotifier.INSTANCE;
        // Preloads the open ad so it is ready if the pop is tapped.
        AdCacheManager.loadAd(AdPlace.OPEN);
        if (Intrinsics.areEqual(target, "Security Scan")) {
            AnalyticsTracker.logUserEvent("pop_sec_t");
            String savedDate = PrefsStore.getString("notifications_enabled_date", "");
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            // Logs "clb_popper" at most once per local calendar day.
            if (date.length() == 0 || !Intrinsics.areEqual(savedDate, date)) {
                PrefsStore.putString("notifications_enabled_date", date);
                AnalyticsTracker.logUserEvent("clb_popper");
            }
            CleanBoost app = AppUtils.getApp();
            String event;
            if (androidx.core.app.NotificationManagerCompat.from(app).areNotificationsEnabled()) {
                AnalyticsTracker.logUserEvent("clb_popper_open");
                event = "pop_sec_s";
            } else {
                event = "clb_popper_closure";
            }
            AnalyticsTracker.logUserEvent(event);
        }
        // Cancels both jobs and resets the flags before launching, so an older show task cannot
        // run alongside the new one.
        synchronized (popNotifier) {
            PopNotifier.running = true;
            PopNotifier.cancelled = false;
            PopNotifier.pendingCount = 0;
            Job pendingJob = PopNotifier.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            Job activeJob = PopNotifier.activeJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            PopNotifier.activeJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopShowTask(type, target, null));
        }
    }

    /**
     * For count = 3 this appends "?,?,?". For count of 0 or less it appends nothing.
     */
    public static void appendPlaceholders(int count, StringBuilder sb) {
        StringUtil.appendPlaceholders(sb, count);
    }

    /**
     * Returns a new empty map on every call.
     */
    @Override // ObjectConstructor
    public Object construct() {
        return new ConcurrentHashMap<>();
    }
}
