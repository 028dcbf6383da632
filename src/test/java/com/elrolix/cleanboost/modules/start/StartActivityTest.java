/*
 * Robolectric tests of where StartActivity sends a launch: first and later runs, and a
 * notification deep link. Prefs are cleared before each test so every test begins as a fresh
 * install. nextScreen builds the splash from an intent, advances the main looper until an activity
 * is started while closing any ad dialog, and returns that activity's class name.
 */
package com.elrolix.cleanboost.modules.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.analytics.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void freshInstall() {
        PrefsStore.prefs.edit().clear().commit();
    }

    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the splash until it moves on, closing the OPEN ad when it shows; the screen it opens. */
    static String nextScreen(Intent intent) throws InterruptedException {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // peek leaves the intent in place for the getNextStartedActivity below. After 400 steps of
        // 100 ms, 40 s of looper time, that call returns null and reading its component throws
        // NullPointerException.
        for (int i = 0; i < 400 && shadow.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) ad.dismiss();
            Thread.sleep(5);
        }
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunEntersTheGuideAndLaterRunsTheMainScreen() throws InterruptedException {
        assertEquals("com.elrolix.cleanboost.modules.guide.GuideActivity", nextScreen(launcher()));
        assertEquals("com.elrolix.cleanboost.modules.main.MainActivity", nextScreen(launcher()));
    }

    @Test
    public void notificationTargetReachesItsTool() throws InterruptedException {
        // A first launch is run and discarded so the prefs record a completed first run before the
        // notification launch.
        nextScreen(launcher());
        Intent fromBar = launcher().putExtra("target_activity", "net_speed").putExtra("source", "bar");
        assertEquals("com.elrolix.cleanboost.modules.main.speed.SpeedActivity", nextScreen(fromBar));
    }
}
