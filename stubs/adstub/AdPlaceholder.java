// Stand-in support shared by the ad SDK stand-ins (AdMob, AppLovin MAX, TradPlus): the plain
// placeholder an ad shows, the activity a full-screen ad without one shows over, and the switch
// a test sets to make a unit refuse to fill. No network, no revenue.
package adstub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class AdPlaceholder {
    /** Unit ids whose loads refuse to fill. Only a test puts ids here. */
    public static final Set<String> noFill = new HashSet<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity resumed;
    private static boolean tracking;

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

    /** Follows the app's resumed activity, for full-screen ads that are shown without one. */
    public static void track(Context context) {
        if (tracking || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    public static Activity resumedActivity() {
        return resumed;
    }
}
