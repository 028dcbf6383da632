/*
 * Robolectric tests that drive SecurityScanActivity against a local CloudScanServer and check
 * which screen the scan leads to. setUp points the cleanboost.cloudscan.url system property at
 * that server before any activity is built, and tearDown clears it and stops the server. install
 * registers packages backed by real APK files so the scan has bytes to hash. nextScreen advances
 * the main looper while the scan works on other threads and returns the first activity started.
 */
package com.elrolix.cleanboost.modules.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.main.MainActivity;
import com.elrolix.cleanboost.modules.popup.ScanStopPopup;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.ngsescan.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.analytics.PrefsStore;
import app.ui.binding.ActivitySecurityScanBindingImpl;
import stubs.server.CloudScanServer;

@RunWith(RobolectricTestRunner.class)
public class SecurityScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CloudScanServer server;

    @Before
    public void setUp() throws Exception {
        server = CloudScanServer.start();
        System.setProperty("cleanboost.cloudscan.url", server.getUrl());
        // Every test starts with an external storage directory present and MANAGE_EXTERNAL_STORAGE
        // granted.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("cleanboost.cloudscan.url");
        server.stop();
    }

    private File install(String packageName) throws Exception {
        File apk = File.createTempFile(packageName, ".apk");
        // Writes the package name as the APK's contents, so each APK has distinct bytes and so a
        // distinct MD5 that the server can flag one by one.
        Files.write(apk.toPath(), packageName.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    /** Runs the main looper (animations, scan callbacks, coroutines) until a screen is started. */
    private Intent nextScreen() throws InterruptedException {
        // At most 300 rounds of 10 ms real sleep plus 50 ms of looper time, about 15 s of
        // simulated time; null means no screen was started.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // A full-screen ad shown on the way is closed as a user would.
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) {
                ad.dismiss();
            }
            // The real sleep lets work on background threads, such as the HTTP call to the server,
            // progress between looper steps.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    @Test
    public void scanReachesHundredAndOpensTheFlaggedApp() throws Exception {
        File bad = install("com.example.bad");
        install("com.example.good");
        // Only the bad APK's MD5 is flagged, with score 8, so the result list is expected to hold
        // just that package.
        server.flag(FileUtils.MD5(bad, 8192), 8, "Trojan.Test");

        // Prefs are not cleared in this class, so the count is compared with this baseline rather
        // than with a fixed number.
        int scans = PrefsStore.getInt("scan_current_number", 0);
        SecurityScanActivity activity = Robolectric.buildActivity(SecurityScanActivity.class).setup().get();
        Intent next = nextScreen();

        assertEquals(100, ((ActivitySecurityScanBindingImpl) activity.createBinding()).progressBar.getProgress());
        // The scan counts against the daily scan_limit.
        assertEquals(scans + 1, PrefsStore.getInt("scan_current_number", 0));
        assertEquals(RiskTreatmentActivity.class.getName(), next.getComponent().getClassName());
        // The test expects level 3 to be passed on with the one flagged app, the same extras
        // RiskTreatmentActivityTest builds by hand.
        assertEquals(3, next.getIntExtra("level", 0));
        ArrayList<AppInfo> list = (ArrayList<AppInfo>) next.getSerializableExtra("list");
        assertEquals(1, list.size());
        assertEquals("com.example.bad", list.get(0).getPackageName());
    }

    @Test
    public void noNetworkGoesHomeWithTheTip() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline before the activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SecurityScanActivity.class).setup();
        Intent next = nextScreen();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.no_network), next.getStringExtra("tips"));
    }

    @Test
    public void backDuringTheScanAsksToStopAndTheStoppedScanReportsNothing() throws Exception {
        // A scan service that takes the connection and never answers keeps the scan running.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            // Port 0 picks a free port, and nothing ever reads from the socket, so the connection
            // opens but the request waits with no reply.
            System.setProperty("cleanboost.cloudscan.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            SecurityScanActivity activity = Robolectric.buildActivity(SecurityScanActivity.class).setup().get();

            activity.onBackPressed();
            // Idling runs the back handling so the stop popup is shown before it is inspected.
            shadowOf(Looper.getMainLooper()).idle();

            ScanStopPopup popup = (ScanStopPopup) activity.stopPopupLazy.getValue();
            assertTrue(popup.i.isAttachedToWindow());
            // Stopping goes home, past the SCAN_BACK ad when one is loaded.
            popup.i.findViewById(R.id.scan_stop).performClick();
            assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());

            // The stopped request now fails: no "Scan failed" tip and no second trip home.
            silent.close();
            // Closing the listening socket makes the pending request fail. nextScreen returning
            // null means nothing was started during its whole polling window.
            assertNull(nextScreen());
        }
    }
}
