/*
 * Handles the app's notifications. showNotification registers the given channel, builds the
 * toolbar view with its four buttons, and posts the result through notify under the caller's id.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.clean.cpucooler.booster.R;

/**
 * Wraps the NotificationManager and builds the toolbar notification, whose four buttons open
 * StartActivity with source "bar" and the screen to show.
 */
public final class NotificationHelper {

    public final Context context;

    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * NotificationManagerCompat reports the app-level notification switch, not whether a single
     * channel is turned off.
     */
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void notify(Notification notification, int id) {
        notificationManager.notify(id, notification);
    }

    public void showNotification(NotificationChannelCompat channel, int id) {
        // Creating a channel that already exists does not reset the user's settings for it, so
        // calling this on every show keeps them. Below API 26 the compat call does nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(channel);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_toolbar);
        // Each button has its own request code so the four PendingIntents stay apart.
        views.setOnClickPendingIntent(R.id.toolbar_clean, open("Clean", 2101));
        views.setOnClickPendingIntent(R.id.toolbar_boost, open("Boost", 2102));
        views.setOnClickPendingIntent(R.id.toolbar_battery, open("Batter Saver", 2103));
        views.setOnClickPendingIntent(R.id.toolbar_security, open("Security Scan", 2104));
        // Ongoing stops the user from swiping the notification away, and only-alert-once makes a
        // repost under the same id update without sounding again.
        Notification notification = new NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(R.drawable.ic_toolbar)
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        // Posting under the same id replaces the earlier toolbar instead of adding a second one.
        notify(notification, id);
    }

    private PendingIntent open(String target, int requestCode) {
        Intent intent = new Intent();
        // The activity is named by a string, so a class rename shows up only when a button is
        // tapped.
        intent.setClassName(context, "com.elrolix.cleanboost.modules.start.StartActivity");
        intent.putExtra("target_activity", target);
        intent.putExtra("source", "bar");
        // CLEAR_TASK takes effect only together with NEW_TASK; together they clear the existing
        // task so StartActivity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // From API 31, a PendingIntent must declare its mutability. UPDATE_CURRENT puts the new
        // extras into an existing PendingIntent with the same request code.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
