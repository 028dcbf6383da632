/*
 * Robolectric tests of WifiScanClient's network checks against a local HTTPS WifiCheckServer.
 * Every test first puts the device on a connected WPA2 Wi-Fi network through shadows. useCheckHost
 * then points the cleanboost.wifi.host property at a server and installs that server's socket
 * factory as the process default, and the @After method undoes both and stops the server. The
 * private check methods are called by reflection, skipping the API-key check that startWifiScan
 * runs first. 0 is the result expected for the genuine host and 1 for a flagged one.
 */
package com.lorlebex.wifisdk.wifiscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import stubs.server.WifiCheckServer;

@RunWith(RobolectricTestRunner.class)
public class WifiScanClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private WifiCheckServer server;

    @Before
    public void setUp() {
        connectToWifi(context);
    }

    /** The device is on the Wi-Fi network "Home" (WPA2), as the scan and the Wi-Fi screen need. */
    public static void connectToWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected network of type TYPE_WIFI, so connectivity checks see Wi-Fi rather
        // than no network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
        shadowOf(wifiManager).setDhcpInfo(new DhcpInfo());
        // The scan result's capabilities string is what marks the "Home" network as WPA2-PSK.
        ScanResult home = new ScanResult();
        home.SSID = "Home";
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(home));
    }

    @After
    public void stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        System.clearProperty("cleanboost.wifi.host");
        // server stays null in a test that never calls useCheckHost.
        if (server != null) {
            server.stop();
        }
    }

    private void useCheckHost(WifiCheckServer checkServer) {
        server = checkServer;
        System.setProperty("cleanboost.wifi.host", checkServer.getHost());
        HttpsURLConnection.setDefaultSSLSocketFactory(checkServer.trustingSocketFactory());
    }

    /** Runs one of the checks that follow the API-key check in startWifiScan. */
    private static int check(WifiScanClient client, String name) throws Exception {
        Method method = WifiScanClient.class.getDeclaredMethod(name);
        method.setAccessible(true);
        // Unboxes the Integer the private method returns; a method with any other return type
        // would fail this cast.
        return (Integer) method.invoke(client);
    }

    @Test
    public void checksBehindTheApiKeyFindTheGenuineHostSafe() throws Exception {
        useCheckHost(WifiCheckServer.start());
        WifiScanClient client = new WifiScanClient.Builder(context).build();
        assertEquals(0, check(client, "checkWifiSecurity"));
        assertEquals(0, check(client, "checkArpSpoofing"));
        assertEquals(0, check(client, "checkSslStrip"));
        assertEquals(0, check(client, "checkSslSplit"));
        assertEquals(0, check(client, "checkDnsSpoof"));
    }

    @Test
    public void sslChecksFlagAStrippingInterceptor() throws Exception {
        // This server is started with a host name and a plain http URL, and both SSL checks are
        // expected to report 1 against it.
        useCheckHost(WifiCheckServer.start("intercept.test", "http://127.0.0.1/"));
        WifiScanClient client = new WifiScanClient.Builder(context).build();
        assertEquals(1, check(client, "checkSslStrip"));
        assertEquals(1, check(client, "checkSslSplit"));
    }
}
