/*
 * Opens MainActivity after stubbing a connected Wi-Fi, adding an external storage directory and
 * allowing all-files access, then clicks home tiles and drawer items and checks the intent each
 * one starts. A click may show an ad dialog first, and the next screen can start only after
 * background work. For that reason open and awaitStarted poll: they idle the looper for 100 ms of
 * clock time, sleep briefly in real time, and repeat until an intent appears or the rounds run
 * out. The activity and its shadow are set before each test; the recreation test builds its own
 * screen.
 */
package com.elrolix.cleanboost.modules.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.home.HomeFragment;
import app.ui.binding.ActivityMainBindingImpl;

import com.elrolix.cleanboost.modules.scan.ScanActivity;
import com.elrolix.cleanboost.modules.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void openMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // COMPLETED is the supplicant state of an established association, so the stubbed
        // connection info reports Wi-Fi as connected.
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        ShadowEnvironment.addExternalDir("sdcard");
        // Allows the all-files access op for this app's uid and package, so checks of that op
        // pass.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The flag is static, so it keeps its value between tests in the same process; resetting
        // it keeps one test from steering the next.
        StartActivity.resumed = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        idle();
    }

    private void idle() {
        // idleFor moves the looper's clock forward by 100 ms and runs the delayed messages that
        // fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the view and waits for the screen it opens, closing the FUNC ad when it shows first. */
    private Intent open(View view) throws InterruptedException {
        view.performClick();
        // At most 200 rounds, each giving 100 ms of looper time and 5 ms of real time, so about 20
        // s of looper time in all; peek leaves the intent in place.
        for (int i = 0; i < 200 && shadow.peekNextStartedActivity() == null; i++) {
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            // A showing dialog is dismissed as a user would close it, and the next round looks
            // again for the started intent.
            if (ad != null && ad.isShowing()) ad.dismiss();
            Thread.sleep(5);
        }
        // Returns null if nothing started within the limit; the caller's getComponent would then
        // throw.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void eachHomeTileOpensItsTool() throws InterruptedException {
        // The first fragment is the home page; its tiles are addressed by adapter position.
        RecyclerView tiles = ((HomeFragment) activity.getFragments().get(0)).getBinding().recyclerView;
        // Class names below the package prefix added at the assertion, listed in tile order.
        String[] tools = {"main.wifi.WifiSecurityActivity", "main.speed.SpeedActivity", "clean.CleanActivity", "scan.ScanActivity"};
        for (int i = 0; i < tools.length; i++) {
            // Scrolling and idling lays out the holder at i, which would otherwise come back null.
            tiles.scrollToPosition(i);
            idle();
            Intent opened = open(tiles.findViewHolderForAdapterPosition(i).itemView);
            assertEquals("com.elrolix.cleanboost.modules." + tools[i], opened.getComponent().getClassName());
        }
    }

    @Test
    public void scanRequestReachesTheHomePageAfterRecreation() throws InterruptedException {
        // These two extras ask MainActivity to go on to ScanActivity once it is created.
        Intent request = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("RequestPermission", true).putExtra("isClean", true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, request).setup();
        assertEquals(ScanActivity.class.getName(), awaitStarted(shadowOf(screen.get())).getComponent().getClassName());
        // recreate builds a new instance from the same intent; the scan start must come from the
        // new instance too, and screen.get() now returns that instance.
        screen.recreate();
        assertEquals(ScanActivity.class.getName(), awaitStarted(shadowOf(screen.get())).getComponent().getClassName());
    }

    private Intent awaitStarted(ShadowActivity started) throws InterruptedException {
        // Same polling as open, with 100 rounds and no dialog handling.
        for (int i = 0; i < 100 && started.peekNextStartedActivity() == null; i++) {
            idle();
            Thread.sleep(5);
        }
        return started.getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenWhatTheyName() throws InterruptedException {
        ActivityMainBindingImpl drawer = (ActivityMainBindingImpl) activity.getBinding();
        // Privacy, update and rate all open the same store page, built from the package name.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Settings opens a package: URI naming this app.
        assertEquals("package:" + activity.getPackageName(), open(drawer.settingsIcon).getDataString());
        // Contact is checked only by its action, ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, open(drawer.contactUsText).getAction());
        assertEquals(store, open(drawer.privacyText).getDataString());
        assertEquals(store, open(drawer.updateText).getDataString());
        assertEquals(store, open(drawer.rateText).getDataString());
    }
}
