/*
 * Drives WifiSecurityActivity down three paths: location denied, a connected scan that ends in
 * failure, and a scan whose five checks run against a local WifiCheckServer, with their results
 * handed to the scan listener by hand. The scan client's private handler, listener and check
 * methods are reached through reflection. The tests change process-wide state, namely the default
 * HTTPS socket factory and the cleanboost.wifi.host property, and tearDown puts both back and
 * stops the server so later tests start clean.
 */
package com.elrolix.cleanboost.modules.main.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.complete.WifiComplete;
import com.lorlebex.wifisdk.wifiscan.WifiItem;
import com.lorlebex.wifisdk.wifiscan.WifiItemName;
import com.lorlebex.wifisdk.wifiscan.WifiScanClient;
import com.lorlebex.wifisdk.wifiscan.WifiScanClientTest;
import com.lorlebex.wifisdk.wifiscan.WifiScanListener;
import com.lorlebex.wifisdk.wifiscan.WifiScanResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import stubs.server.WifiCheckServer;

@RunWith(RobolectricTestRunner.class)
public class WifiSecurityActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is made, before any test replaces it, so tearDown can
     * restore it.
     */
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private WifiCheckServer server;

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        System.clearProperty("cleanboost.wifi.host");
        // Only the test that uses the check host starts a server.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The field is always looked up on WifiScanClient, so owner must be an instance of it.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = WifiScanClient.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }


    /** Runs the main thread until the screen opens the next one, closing the result ad if it shows. */
    private static Intent awaitNext(WifiSecurityActivity activity) throws InterruptedException {
        Intent next = null;
        // At most 250 rounds of 100 ms looper time (25 s in all), each followed by 20 ms of real
        // sleep.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog ad = ShadowDialog.getLatestDialog();
            if (ad != null && ad.isShowing()) ad.dismiss();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null; // the permission request
        }
        return next;
    }

    @Test
    public void deniedLocationOpensTheSettingsDialog() {
        WifiSecurityActivity activity = Robolectric.buildActivity(WifiSecurityActivity.class).setup().get();
        // The activity asks for location during setup; reusing its request code routes the answer
        // to the same branch.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tagged LocationPermission is the settings dialog shown after a denial.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LocationPermission"));
    }

    @Test
    public void connectedScanEndsAtTheApiKeyCheckAndReportsFailure() throws Exception {
        // The scan SDK's own test helper stubs a connected Wi-Fi.
        WifiScanClientTest.connectToWifi(app);
        // Granting location before setup lets the scan begin without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<WifiSecurityActivity> screen = Robolectric.buildActivity(WifiSecurityActivity.class).setup();
        WifiSecurityActivity activity = screen.get();
        Intent next = awaitNext(activity);
        assertEquals(WifiComplete.class.getName(), next.getComponent().getClassName());
        // No check host is configured here, so the scan ends in the failure message.
        assertEquals(activity.getString(R.string.wifi_scan_failed), next.getStringExtra("message"));
        assertTrue(activity.isFinishing());
        // Once the screen is gone, the scan client's receiver is gone too.
        screen.pause().stop().destroy();
        // Destroying the screen must unregister the scan client's receiver for scan results.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)));
    }

    /**
     * Begins behind the licence check: the scan's own listener gets the five checks' results, run
     * against the check host played as a stripping interceptor.
     */
    @Test
    public void checkResultsReachWifiComplete() throws Exception {
        WifiScanClientTest.connectToWifi(app);
        // The server answers as the check host; its host name goes into cleanboost.wifi.host so
        // the checks contact it.
        server = WifiCheckServer.start("intercept.test", "http://127.0.0.1/");
        System.setProperty("cleanboost.wifi.host", server.getHost());
        // HTTPS connections that use the default factory then accept the local server's
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
        WifiSecurityActivity activity = Robolectric.buildActivity(WifiSecurityActivity.class).setup().get();
        // As the granted location result would; the main looper holds the scan's messages meanwhile.
        activity.startScan();
        // The scan client lives in the view model, which startScan has just used.
        WifiScanClient client = activity.getViewModel().scanClient;
        Handler handler = (Handler) field(client, "handler");
        // Waits in real time, at most 250 × 20 ms = 5 s, for the scan to post message code 4 on
        // its handler.
        for (int i = 0; i < 250 && !handler.hasMessages(4); i++) {
            Thread.sleep(20);
        }
        // Removing the pending message stops the scan from going on by itself when the looper is
        // next idled, so the checks below run only once, driven by the test.
        handler.removeMessages(4);
        shadowOf(Looper.getMainLooper()).idle();
        WifiScanListener listener = (WifiScanListener) field(client, "listener");
        List<WifiItem> items = new ArrayList<>();
        // Item i is paired with WifiItemName.values()[i], so this order must match that enum's
        // order.
        String[] checks = {"checkWifiSecurity", "checkArpSpoofing", "checkSslStrip", "checkSslSplit", "checkDnsSpoof"};
        for (int i = 0; i < checks.length; i++) {
            Method check = WifiScanClient.class.getDeclaredMethod(checks[i]);
            check.setAccessible(true);
            // Each check returns an Integer and runs on the test thread, so its network calls
            // happen here.
            items.add(new WifiItem(WifiItemName.values()[i], (Integer) check.invoke(client)));
        }
        WifiScanResult result = new WifiScanResult();
        result.setWifiItemList(items);
        // Hands the result to the scan's own listener, as the finished scan would.
        listener.onScanFinished(result);

        Intent next = awaitNext(activity);
        assertEquals(WifiComplete.class.getName(), next.getComponent().getClassName());
        // A stripping interceptor makes SSLStrip and SSLSplit report 1 while WifiAuth reports 0,
        // which gives 2 risks.
        assertEquals(2, next.getIntExtra("riskCount", -1));
        // The message is the risk string formatted with that count.
        assertEquals(activity.getString(R.string.wifi_has_risk, 2), next.getStringExtra("message"));
        JSONObject json = new JSONObject(next.getStringExtra("resultJb"));
        assertEquals(0, json.getInt("WifiAuth"));
        assertEquals(1, json.getInt("SSLStrip"));
        assertEquals(1, json.getInt("SSLSplit"));
    }
}
