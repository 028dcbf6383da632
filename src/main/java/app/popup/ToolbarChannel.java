/*
 * Builds the channel description anew on each call. The id string is fixed, so every notification
 * posted with it lands on the same channel.
 */
package app.popup;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The toolbar notification's channel: low importance, so refreshing it makes no sound.
 */
public final class ToolbarChannel {

    public static NotificationChannelCompat defaultChannel() {
        return new NotificationChannelCompat.Builder("CleanBoostBar", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Toolbar")
                .build();
    }
}
