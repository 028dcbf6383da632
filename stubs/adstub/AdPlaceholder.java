// Stand-in support shared by the ad SDK stand-ins (AdMob, AppLovin MAX, TradPlus): the plain
// placeholder an ad shows, the activity a full-screen ad shown without one goes over, and the switch
// a test sets to make a unit refuse to fill. No network, no revenue.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdPlaceholder {
    /** Unit ids whose loads refuse to fill. Only a test puts ids here. */
    public static final Set<String> noFill = new HashSet<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static boolean fills(String unitId) {
        return !noFill.contains(unitId);
    }

    /** SDK callbacks arrive later, on the main thread. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The word "Ad" (a tap on it is an ad click) and a close control. */
    public static View view(Context context, Runnable onClick, Runnable onClose) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setTextSize(32f);
        ad.setOnClickListener(v -> onClick.run());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> onClose.run());
        box.addView(ad);
        box.addView(close);
        return box;
    }

    /** Shows the placeholder full screen over the activity; onClose runs when the user closes it. */
    public static Dialog show(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, onClick, dialog::dismiss));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    /**
     * The app's resumed activity, for full-screen ads that are shown without one (as the SDK's own
     * full-screen activity would be): read from the process's ActivityThread records.
     */
    public static Activity resumedActivity() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field records = thread.getClass().getDeclaredField("mActivities");
            records.setAccessible(true);
            for (Object record : ((Map<?, ?>) records.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                Field activity = record.getClass().getDeclaredField("activity");
                paused.setAccessible(true);
                activity.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    return (Activity) activity.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no activity to show over
        }
        return null;
    }
}
