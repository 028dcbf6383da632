/*
 * Boots the app twice from the launcher intent in one Robolectric process and prints each screen's
 * visible text whenever it changes. Prefs are cleared only once before the loop, so the second
 * pass sees what the first pass stored. Each pass polls the splash like
 * StartActivityTest.nextScreen, printing each ad dialog's text before dismissing it. It then
 * builds the activity the splash started, idles it 500 ms and prints it.
 */
package com.elrolix.cleanboost.modules.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.analytics.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * README's start command (not a test): boots the app from the launcher intent, a first run and then
 * a later run, and prints what each screen shows as the app moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsStore.prefs.edit().clear().commit();
        for (String run : new String[]{"first run", "later run"}) {
            System.out.println("=== " + run + ": launcher intent");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
            ShadowActivity shadow = shadowOf(splash);
            String shown = "";
            for (int i = 0; i < 400 && shadow.peekNextStartedActivity() == null; i++) {
                // The receiver shown is read before the argument assigns the new text, so this
                // compares previous with current text and prints only on a change.
                if (!shown.equals(shown = texts(splash.getWindow().getDecorView()).toString())) print(splash);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Dialog ad = ShadowDialog.getLatestDialog();
                if (ad != null && ad.isShowing()) {
                    System.out.println("  OPEN ad: " + texts(ad.getWindow().getDecorView()) + "; closing it");
                    ad.dismiss();
                }
                Thread.sleep(5);
            }
            // Prints the splash's last state if it changed after the final sample taken inside the
            // loop.
            if (!shown.equals(texts(splash.getWindow().getDecorView()).toString())) print(splash);
            Intent next = shadow.getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            print(opened);
        }
    }

    private static void print(Activity activity) {
        System.out.println("  " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> shown = new ArrayList<>();
        // A hidden view contributes nothing, and neither do its children.
        if (!view.isShown()) return shown;
        // Empty TextViews and indeterminate ProgressBars add nothing. A Button, being a TextView,
        // contributes its label. Children are reached only through ViewGroups, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            shown.add("progress " + ((ProgressBar) view).getProgress() + "%");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return shown;
    }
}
