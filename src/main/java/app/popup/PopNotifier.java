package app.popup;

import android.app.NotificationManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import com.clean.cpucooler.booster.R;
import util.AppUtils;
import com.elrolix.cleanboost.CleanBoost;
import com.elrolix.cleanboost.modules.notify.receiver.ClickEventReceiver;
import com.elrolix.cleanboost.modules.start.StartActivity;

import app.cleaner.model.MemoryInfo;
import app.cleaner.model.PopInfo;

import kotlin.random.Random;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

/**
 * Builds one shared pop notification from RemoteViews and posts it. The static job and flag fields
 * are reset under a lock on INSTANCE in PopTrigger.triggerPop.
 */
public final class PopNotifier {

    /**
     * Cancelled and replaced each time a new pop is triggered, so only one show task stays live.
     */
    public static Job activeJob = null;
    public static Job pendingJob = null;

    public static boolean running = false;
    public static int pendingCount;
    public static boolean cancelled = false;

    /**
     * Holds the last built notification. postNotification does nothing until buildNotification has
     * set it.
     */
    public static Notification notification;

    public static final PopNotifier INSTANCE = new PopNotifier();

    /**
     * "unlock" and "timer" pops share id 2002 and all others use 2003. Posting again with the same
     * id replaces the earlier notification, so at most one of each group is visible.
     */
    public static final void postNotification(String type) {
        Notification current = notification;
        if (current != null) {
            CleanBoost app = AppUtils.getApp();
            int id = "unlock".equals(type) || "timer".equals(type) ? 2002 : 2003;
            NotificationManagerCompat.from(app).notify(id, current);
        }
    }

    /**
     * Size 0 gives the small layout, 1 the middle one, and any other value the big one. For
     * example, size 1 collapsed on API 31 gives pop_small, while expanded gives pop_middle.
     */
    public static int getLayoutId(int size, boolean expanded) {
        if (!expanded) {
            // Xiaomi devices and Android 12+ only get the small layout when collapsed
            boolean isXiaomi = false;
            String[] brands = SdkInitListener.xiaomiBrands;
            for (int i = 0; i < brands.length; i++) {
                if (StringsKt.equals(brands[i], Build.MANUFACTURER, true)) {
                    isXiaomi = true;
                    break;
                }
            }
            if (isXiaomi || isAndroidS()) {
                return R.layout.pop_small;
            }
        }
        if (size != 0) {
            return size != 1 ? R.layout.pop_big : R.layout.pop_middle;
        }
        return R.layout.pop_small;
    }

    public static void buildNotification(String type, String target) {
        CleanBoost app = AppUtils.getApp();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(app);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            // Once a channel exists, Android keeps the user's importance and sound settings, so
            // changing them here does not reach existing installs.
            NotificationChannel notificationChannel = new NotificationChannel("CleanBoostPop", "Pop", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("CleanBoostPop");
            notificationChannel.setSound(null, null);
            if (sdkInt >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        PopInfo popInfo = PopInfo.popInfos.get(type);
        // A type with no PopInfo falls back to size 2, the big layout when expanded.
        int size = popInfo != null ? popInfo.size : 2;
        RemoteViews contentViews = buildRemoteViews(getLayoutId(size, false), type, target);
        Intent intent = new Intent(AppUtils.getApp(), ClickEventReceiver.class);
        intent.setAction("booster.action.delete.NF");
        intent.putExtra("type", type);
        // The request code follows the type, so each type keeps its own delete intent: extras
        // play no part in PendingIntent matching.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(AppUtils.getApp(), 1018 + type.hashCode(), intent, sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getApp(), "CleanBoostPop");
        builder.setSmallIcon(R.mipmap.bar_boost);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory("call");
        // setDefaults(-1) also sets FLAG_SHOW_LIGHTS (flags |= 1).
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setGroupSummary(false);
        // Runs when the user dismisses the notification. ClickEventReceiver gets the
        // "booster.action.delete.NF" action.
        builder.setDeleteIntent(deleteIntent);
        builder.setCustomContentView(contentViews);
        builder.setCustomHeadsUpContentView(contentViews);
        // The expanded view asks for its layout with expanded=true, so it can be larger even where
        // the collapsed view is forced small.
        builder.setCustomBigContentView(buildRemoteViews(getLayoutId(size, true), type, target));
        notification = builder.build();
    }

    /**
     * Target strings must match exactly, including "Batter Saver", because the code, label,
     * message and icon chains all compare them literally.
     */
    public static RemoteViews buildRemoteViews(int layoutId, String type, String target) {
        Intent intent = new Intent(AppUtils.getApp(), StartActivity.class);
        intent.putExtra("target_activity", target);
        intent.putExtra("source", "pop");
        intent.putExtra("event_type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CleanBoost app = AppUtils.getApp();
        // Each known target gets its own request code so their PendingIntents do not overwrite one
        // another. Unknown targets share 5800.
        int code = "Boost".equals(target) ? 5300 : "Boost_C".equals(target) ? 5600 : "Ram".equals(target) ? 5700 : "Security Scan".equals(target) ? 5400 : "Batter Saver".equals(target) ? 5100 : 5800;
        int sdkInt = Build.VERSION.SDK_INT;
        PendingIntent openPendingIntent = PendingIntent.getActivity(app, code, intent, sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        Random.Default generator = Random.Default;
        // Picks one of three text variants, 0 to 2
        int next = generator.nextInt(3);
        RemoteViews remoteViews = new RemoteViews(AppUtils.getApp().getPackageName(), layoutId);
        // The type is checked before the target, so "power", "battery", "install" and "uninstall"
        // pick the label whatever the target is.
        String buttonText = (Intrinsics.areEqual(type, "power") ? AppUtils.getApp().getString(R.string.optimize) : Intrinsics.areEqual(type, "battery") ? AppUtils.getApp().getString(R.string.optimize_now) : Intrinsics.areEqual(type, "install") ? AppUtils.getApp().getString(R.string.scan_now) : Intrinsics.areEqual(type, "uninstall") ? AppUtils.getApp().getString(R.string.clean_now) : "Ram".equals(target) ? next != 0 ? next != 1 ? AppUtils.getApp().getString(R.string.accelerate) : AppUtils.getApp().getString(R.string.quicken_now) : AppUtils.getApp().getString(R.string.accelerate_now) : "Security Scan".equals(target) ? next != 0 ? AppUtils.getApp().getString(R.string.scan_bt2) : AppUtils.getApp().getString(R.string.scan_bt1) : "Boost".equals(target) ? AppUtils.getApp().getString(R.string.boost) : "Batter Saver".equals(target) ? AppUtils.getApp().getString(R.string.manage) : "net_speed".equals(target) ? AppUtils.getApp().getString(R.string.detect) : "Boost_C".equals(target) ? AppUtils.getApp().getString(R.string.cool_down) : AppUtils.getApp().getString(R.string.clean_now));
        remoteViews.setTextViewText(R.id.ok, buttonText);
        MemoryInfo memoryInfo = AppUtils.getApp().memoryInfo;
        // Falls back to 0 when no MemoryInfo has been set.
        int usePercent = memoryInfo != null ? memoryInfo.usePercent : 0;
        // Uses the same type-before-target order as the label. On API 31 and up, several targets
        // use their _12 text variants.
        String messageText = Intrinsics.areEqual(type, "power") ? isAndroidS() ? AppUtils.getApp().getString(R.string.pop_power_info_12, Integer.valueOf(generator.nextInt(5, 15))) : AppUtils.getApp().getString(R.string.pop_power_info) : Intrinsics.areEqual(type, "battery") ? AppUtils.getApp().getString(R.string.pop_battery_info) : Intrinsics.areEqual(type, "install") ? AppUtils.getApp().getString(R.string.pop_install_info) : Intrinsics.areEqual(type, "uninstall") ? AppUtils.getApp().getString(R.string.pop_uninstall_info) : "Ram".equals(target) ? next != 0 ? next != 1 ? AppUtils.getApp().getString(R.string.pop_random_ran_info_2) : AppUtils.getApp().getString(R.string.pop_random_ran_info_1, Integer.valueOf(usePercent)) : AppUtils.getApp().getString(R.string.pop_random_ran_info_0, Integer.valueOf(usePercent)) : "Boost_C".equals(target) ? isAndroidS() ? AppUtils.getApp().getString(R.string.pop_random_cpu_info_12) : AppUtils.getApp().getString(R.string.pop_random_cpu_info) : "Security Scan".equals(target) ? next != 0 ? AppUtils.getApp().getString(R.string.scan_content2) : AppUtils.getApp().getString(R.string.scan_content1) : "Batter Saver".equals(target) ? isAndroidS() ? AppUtils.getApp().getString(R.string.pop_random_battery_info_12) : AppUtils.getApp().getString(R.string.pop_random_battery_info) : "net_speed".equals(target) ? isAndroidS() ? AppUtils.getApp().getString(R.string.speed_test_pop_info_12) : AppUtils.getApp().getString(R.string.speed_test_pop_info) : "Boost".equals(target) ? isAndroidS() ? AppUtils.getApp().getString(R.string.pop_random_boost_info_12, Integer.valueOf(usePercent)) : AppUtils.getApp().getString(R.string.pop_random_boost_info, Integer.valueOf(usePercent)) : "Uninstall".equals(target) ? AppUtils.getApp().getString(R.string.pop_random_uninstall_info) : next != 0 ? next != 1 ? AppUtils.getApp().getString(R.string.pop_random_clean_info_2, AppUtils.formatSize(generator.nextLong())) : AppUtils.getApp().getString(R.string.pop_random_clean_info_1, AppUtils.formatSize(generator.nextLong())) : AppUtils.getApp().getString(R.string.pop_random_clean_info_0, AppUtils.formatSize(generator.nextLong()));
        remoteViews.setTextViewText(R.id.message, messageText);
        remoteViews.setTextViewText(R.id.title, AppUtils.getApp().getString(R.string.app_name));
        // Most targets use a separate icon for the big layout. Security Scan uses one icon for
        // every layout.
        int icon = "Boost".equals(target) ? layoutId == R.layout.pop_big ? R.drawable.new_nf_boost : R.mipmap.pop_boost : "Boost_C".equals(target) ? layoutId == R.layout.pop_big ? 2131231286 : 2131231301 : "Ram".equals(target) ? layoutId == R.layout.pop_big ? 2131231287 : 2131231301 : "Security Scan".equals(target) ? R.mipmap.pop_scan : "Batter Saver".equals(target) ? layoutId == R.layout.pop_big ? R.drawable.new_nf_battery : R.mipmap.pop_battery : "net_speed".equals(target) ? layoutId == R.layout.pop_big ? R.drawable.new_nf_speed : R.mipmap.pop_connect : layoutId == R.layout.pop_big ? R.drawable.new_nf_clean : R.mipmap.pop_clean;
        remoteViews.setImageViewResource(R.id.icon, icon);
        remoteViews.setOnClickPendingIntent(R.id.ok, openPendingIntent);
        // The button and the whole container open the same activity.
        remoteViews.setOnClickPendingIntent(R.id.container, openPendingIntent);
        Intent closeIntent = new Intent(AppUtils.getApp(), ClickEventReceiver.class);
        closeIntent.putExtra("type", type);
        closeIntent.setAction("booster.action.PopCancel");
        // The close action's request code follows the type too, so each pop closes itself.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(AppUtils.getApp(), 6000 + type.hashCode(), closeIntent, sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.close, closePendingIntent);
        return remoteViews;
    }

    public static boolean isAndroidS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
