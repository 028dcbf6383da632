/*
 * Posts a heads-up pop notification driven by a JSON config kept in preferences under "dao_liu".
 * showNotification first needs AppFlags.activities to be empty and shouldShowPopup to pass;
 * shouldShowPopup parses the config and copies its texts into PopupDialogFragment's static fields.
 * buildRemoteViews then reads those fields, so it must run after they are stored. Tapping the body
 * opens StartActivity with the configured url, and the close button sends a broadcast to
 * ClickEventReceiver.
 */
package app.popdialog;

import static android.os.Build.VERSION.SDK_INT;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.analytics.AnalyticsTracker;
import app.analytics.PrefsStore;

import kotlin.ResultKt;

import app.callback.AppFlags;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.modules.notify.receiver.ClickEventReceiver;
import com.elrolix.cleanboost.modules.start.StartActivity;

import kotlin.text.StringsKt;

import notification.NotificationHelper;

import org.json.JSONObject;

import app.popup.SdkInitListener;

import kotlin.Unit;

public final class PopupNotifier {

    public static final PopupNotifier INSTANCE = new PopupNotifier();

    public static void showNotification() {
        Object skip;
        boolean blockedEmpty = AppFlags.activities.isEmpty();
        // shouldShowPopup runs only when AppFlags.activities is empty. Because it updates the show
        // count and time, reordering this check would count shows that never happen.
        skip = !blockedEmpty ? true : !shouldShowPopup();
        if ((Boolean) skip) {
            return;
        }
        // The event is logged only once the gate passes. Any earlier notification with id 2004 is
        // cancelled before a new one is posted under that id.
        AnalyticsTracker.logEventWithParams("pop_flow_t", kotlin.collections.MapsKt.emptyMap());
        (new NotificationHelper(AppUtils.getApp())).notificationManager.cancel(null, 2004);
        NotificationHelper notificationHelper = new NotificationHelper(AppUtils.getApp());

        NotificationManager manager = notificationHelper.notificationManager;
        // PRIORITY_MAX drives heads-up display before Android 8.0. From 8.0 on, the channel's
        // IMPORTANCE_HIGH takes over that role.
        int notificationPriority = NotificationCompat.PRIORITY_MAX;

        // create the channel only if it is not registered yet
        if ((SDK_INT >= Build.VERSION_CODES.O ? manager.getNotificationChannel("CleanBoostPop") : null) == null
                && SDK_INT >= Build.VERSION_CODES.O) {
            // A null sound makes the channel silent. A channel's importance and sound are fixed
            // once it is registered, so editing them here won't change a channel that already
            // exists.
            NotificationChannel channel = new NotificationChannel("CleanBoostPop", "Dl", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("CleanBoostPop");
            channel.setSound(null, null);
            if (SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(channel);
            }
        }

        Intent notificationIntent = new Intent();
        // On API 31+, 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, because a mutability flag
        // is required there. Below that, only FLAG_UPDATE_CURRENT is used. Request codes 2347, 985
        // and 7000 differ so these PendingIntents don't overwrite one another.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getApp(), 2347, notificationIntent, SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews notificationLarge = buildRemoteViews(false);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(AppUtils.getApp(), "CleanBoostPop");
        notification.setSmallIcon(R.mipmap.bar_boost);
        notification.setPriority(notificationPriority);
        notification.setGroup("cl_g");
        notification.setGroupSummary(false);
        notification.setFullScreenIntent(pendingIntent, true);
        // The collapsed and heads-up views share one RemoteViews built with false. The expanded
        // view uses buildRemoteViews(true), which always gets pop_dl_not_xiaomi.
        notification.setCustomContentView(notificationLarge);
        notification.setCustomHeadsUpContentView(notificationLarge);
        notification.setCustomBigContentView(buildRemoteViews(true));
        notificationHelper.notify(notification.build(), 2004);
    }

    public static RemoteViews buildRemoteViews(boolean smallStyle) {
        Intent startIntent = new Intent(AppUtils.getApp(), StartActivity.class);
        startIntent.putExtra("target_activity", "DL");
        startIntent.putExtra("event_type", "DL");
        startIntent.putExtra("url", PopupDialogFragment.url);
        startIntent.putExtra("source", "pop");
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent startPendingIntent = PendingIntent.getActivity(AppUtils.getApp(), 985, startIntent, SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        int noMatch = 0;
        int layoutId;
        // With false, only the first two entries of SdkInitListener.xiaomiBrands are compared with
        // Build.MANUFACTURER, ignoring case, so the array needs at least two entries.
        if (!smallStyle) {
            String[] brands = SdkInitListener.xiaomiBrands;
            String manufacturer = Build.MANUFACTURER;
            int brandIndex = 0;

            int matched;
            int index;
            while (true) {
                matched = noMatch;
                if (brandIndex >= 2) {
                    break;
                }
                index = brandIndex++;
                if (StringsKt.equals(brands[index], manufacturer, true)) {
                    matched = 1;
                    break;
                }
            }

            // For example, an unmatched device on API 30 gets pop_dl_not_xiaomi. The same device
            // on API 31, or a matched device at any API level, gets pop_dl_xiaomi.
            if (matched == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                layoutId = R.layout.pop_dl_not_xiaomi;
            } else {
                layoutId = R.layout.pop_dl_xiaomi;
            }
        } else {
            layoutId = R.layout.pop_dl_not_xiaomi;
        }

        // The texts come from the static fields last written by shouldShowPopup. Tapping the
        // container starts StartActivity as a new task.
        RemoteViews remoteViews = new RemoteViews(AppUtils.getApp().getPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.action, PopupDialogFragment.action);
        remoteViews.setTextViewText(R.id.message, PopupDialogFragment.message);
        remoteViews.setTextViewText(R.id.title, PopupDialogFragment.title);
        remoteViews.setOnClickPendingIntent(R.id.container, startPendingIntent);
        Intent intent = new Intent(AppUtils.getApp(), ClickEventReceiver.class);
        intent.setAction("booster.action.DLPopCancel");
        PendingIntent cancelIntent = PendingIntent.getBroadcast(AppUtils.getApp(), 7000, intent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.close, cancelIntent);
        return remoteViews;
    }

    /**
     * Returns true only when clb_flow is nonzero, the "step" interval has passed, the count is
     * below "up", and all four texts are non-blank. Exceptions, including JSON errors and missing
     * keys, are caught and wrapped by ResultKt.createFailure instead of propagating.
     */
    public static boolean shouldShowPopup() {
        // With no saved config, the empty default makes new JSONObject throw, and the catch turns
        // that into false.
        String info = PrefsStore.getString("dao_liu", "");
        Object result;
        try {
            JSONObject root = new JSONObject(info);
            // clb_flow is stored before the zero check, so the static field is updated even when
            // the flow is off.
            PopupDialogFragment.clbFlow = root.getInt("clb_flow");
            if (PopupDialogFragment.clbFlow == 0) {
                return false;
            }

            // url, title, message and action are assigned before the interval, count and blank
            // checks. A rejected config still replaces the displayed texts.
            JSONObject detail = root.getJSONObject("flow");
            // A missing up, step or string key throws JSONException before any count or time is
            // written.
            int maxShows = detail.getInt("up");
            int intervalMinutes = detail.getInt("step");

            String url = detail.getString("url");
            PopupDialogFragment.url = url;

            String title = detail.getString("title");
            PopupDialogFragment.title = title;

            String message = detail.getString("message");
            PopupDialogFragment.message = message;

            String actionText = detail.getString("action");
            PopupDialogFragment.action = actionText;

            long now = System.currentTimeMillis();
            long lastShowTime = PrefsStore.getLong("pop_last_showdl");
            // step is in minutes. With step 30 and a last show 20 minutes ago, 1,200,000 ms is
            // below 1,800,000 ms, so the method returns false.
            if (now - lastShowTime < intervalMinutes * 60 * 1000) {
                return false;
            }

            int showCount = PrefsStore.getInt("pop_countdl", 0);
            // up caps the total number of shows. With up 3, the fourth attempt sees count 3 and
            // stops, and the shown code never resets the count.
            if (showCount >= maxShows) {
                return false;
            }

            if (StringsKt.isBlank(url) || StringsKt.isBlank(title) || StringsKt.isBlank(message) || StringsKt.isBlank(actionText)) {
                return false;
            }

            // The count and time are written only after every check passes, so rejected attempts
            // don't use up the limit.
            showCount += 1;
            PrefsStore.putInt(showCount, "pop_countdl");
            PrefsStore.putLong(System.currentTimeMillis(), "pop_last_showdl");
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Reaching here with Unit means every check passed and the show was recorded, while a
        // caught exception leaves a Failure and gives false.
        return !(result instanceof kotlin.Result.Failure);
    }
}
