/*
 * Runs a five-step Wi-Fi safety scan on a background thread and reports each stage to a listener
 * on the main thread. The worker posts numbered messages (1 started, 2 SSID found, 3 one item
 * done, 4 error, 5 finished, 7 cancelled) through a main-looper Handler, which turns them into
 * listener calls. The listener field is the shared state that marks a scan as active:
 * startWifiScan sets it, and the error, finish and cancel paths clear it. Each check returns 0 for
 * safe or 1 for threat, covering Wi-Fi security type, ARP table, HTTPS redirect, server
 * certificate and cached DNS addresses. Clients are built through Builder, whose constructor
 * registers a broadcast receiver and starts a system scan, so release must be called once the
 * client is no longer needed.
 */
package com.lorlebex.wifisdk.wifiscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import com.lorlebex.wifisdk.Utility;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * WifiScanClient is the entry of WIFi scanner
 */
public class WifiScanClient {

    /**
     * Public and mutable, so any caller can overwrite this string at runtime.
     */
    public static String version = "2.0.2";

    /**
     * Every check method returns one of these two codes, and they become the result of each
     * WifiItem.
     */
    int safeResult = 0;
    int threatResult = 1;

    private Context context;
    private WifiManager wifiManager;
    private WifiScanListener listener;
    /**
     * Set by cancelScan and by a repeated startWifiScan, cleared when a new scan starts; the
     * worker reads it only after all five checks, and the handler reads it for message 7.
     */
    private Boolean cancelled = Boolean.FALSE;
    /**
     * Counts progress messages handled on the main thread, giving the completed count passed to
     * onScanProgress; the worker resets it to 0 at start and on cancel.
     */
    int progressCount;
    // Delivers scan callbacks on the main thread.
    private Handler handler;


    /**
     * Only raises the flag: the running checks still finish and still report progress, and
     * onScanCanceled fires once the worker reaches its cancel check after the last step.
     */
    public void cancelScan() {
        cancelled = true;
    }

    /**
     * Unregisters the scan-results receiver; the client's owner calls it once, when it is done
     * with the client.
     */
    public void release() {
        // Must pair with the registration in the constructor; a second call makes Android throw
        // IllegalArgumentException because the receiver is no longer registered.
        context.unregisterReceiver(wifiScanReceiver);
    }


    /**
     * Starts the Wi-Fi scan
     *
     * @param scanListener listener for updates from scanner
     */
    public void startWifiScan(final WifiScanListener scanListener) {
        // The checks do network and file I/O, which Android rejects on the main thread, so they
        // all run on this new thread and report back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A non-null listener means an earlier scan has not yet finished, failed or been
                // cancelled; this call then cancels that scan instead of starting a new one, and
                // the caller must call again to start.
                if (listener != null) {
                    cancelled = true;
                    // scan cancelled
                    sendHandlerMessage(7, 0);
                } else {
                    listener = scanListener;
                    progressCount = 0;
                    cancelled = false;
                    // scan started
                    sendHandlerMessage(1, null);
                    // Error code 6 is sent here; notifyScanError clears the listener so a later
                    // call can start again.
                    if (!Utility.isWifiConnected(context)) {
                        // error: Wi-Fi not connected
                        sendHandlerMessage(4, 6);
                        return;
                    }
                    try {
                        if (!Utility.verifyApiKey(context)) {
                            // error: API key not valid
                            sendHandlerMessage(4, 8);
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception during key verification is reported the same way as a
                        // rejected key, with code 8.
                        e.getMessage();
                        sendHandlerMessage(4, 8);
                        return;
                    }
                    List<WifiItem> items = new ArrayList<>();
                    WifiScanResult scanResult = new WifiScanResult();
                    android.net.wifi.WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    // The SSID is stored and reported as the platform returns it, usually wrapped
                    // in double quotes.
                    String connectedSsid = connectionInfo.getSSID();
                    scanResult.setSsid(connectedSsid);
                    // ssid found
                    sendHandlerMessage(2, connectedSsid);

                    // wifi security
                    int wifiAuthResult = checkWifiSecurity();
                    WifiItem wifiAuthItem = new WifiItem(WifiItemName.WifiAuth, wifiAuthResult);
                    sendHandlerMessage(3, wifiAuthItem);
                    items.add(wifiAuthItem);

                    // arp spoofing
                    int arpSpoofResult = checkArpSpoofing();
                    WifiItem arpSpoofItem = new WifiItem(WifiItemName.ARPSpoofing, arpSpoofResult);
                    sendHandlerMessage(3, arpSpoofItem);
                    items.add(arpSpoofItem);

                    // ssl strip
                    int sslStripResult = checkSslStrip();
                    WifiItem sslStripItem = new WifiItem(WifiItemName.SSLStrip, sslStripResult);
                    sendHandlerMessage(3, sslStripItem);
                    items.add(sslStripItem);

                    // ssl split
                    int sslSplitResult = checkSslSplit();
                    WifiItem sslSplitItem = new WifiItem(WifiItemName.SSLSplit, sslSplitResult);
                    sendHandlerMessage(3, sslSplitItem);
                    items.add(sslSplitItem);

                    // dns spoof
                    int dnsSpoofResult = checkDnsSpoof();
                    WifiItem dnsSpoofItem = new WifiItem(WifiItemName.DNSSpoofing, dnsSpoofResult);
                    sendHandlerMessage(3, dnsSpoofItem);
                    items.add(dnsSpoofItem);

                    // Reached only after all five items have been reported, so a cancel discards
                    // the collected items instead of stopping the checks early.
                    if (cancelled) {
                        progressCount = 0;
                        items.clear();
                        sendHandlerMessage(7, 0);
                        return;
                    }
                    // The list holds the items in check order: auth, ARP, SSL strip, SSL split,
                    // DNS.
                    scanResult.setWifiItemList(items);
                    // scan completed
                    sendHandlerMessage(5, scanResult);
                }
            }
        }).start();
    }

    private void notifyScanStarted() {
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    /**
     * Clearing the listener ends the scan, so a later startWifiScan is accepted instead of being
     * treated as a cancel.
     */
    private void notifyScanError(int errorCode) {
        if (listener != null) {
            listener.onScanError(errorCode);
        }
        listener = null;
    }

    private void notifyScanProgress(int completed, int total, WifiItem item) {
        if (listener != null) {
            listener.onScanProgress(completed, total, item);
        }
    }

    private void notifyScanFinished(WifiScanResult result) {
        if (listener != null) {
            listener.onScanFinished(result);
        }
        listener = null;
    }

    private void notifyScanReady(String ssid) {
        if (listener != null) {
            listener.onScanReady(ssid);
        }
    }

    /**
     * Sends handler message from network checks.
     */
    private void sendHandlerMessage(int msgType, Object msgContent) {
        // handler belongs to the main looper, so messages sent from the worker are handled there
        // in the order they were sent.
        Message message = new Message();
        message.what = msgType;
        message.obj = msgContent;
        handler.sendMessage(message);
    }

    private int checkWifiSecurity() {
        // Starts as threat, so a network missing from the scan results, or listed with none of the
        // known capability tags, is reported as a threat.
        int result = threatResult;
        String connectedSSID = wifiManager.getConnectionInfo().getSSID();
        // getSSID wraps the name in quotes while ScanResult.SSID does not; for example "Home"
        // becomes Home before comparison.
        connectedSSID = connectedSSID.replace("\"", "");
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                if (connectedSSID.equals(scanResult.SSID)) {
                    String capabilities = scanResult.capabilities;
                    // WPA2 and WPA3 are tested first because "WPA" is a substring of both:
                    // "[WPA2-PSK-CCMP][ESS]" is safe, "[WEP][ESS]" is a threat, and the first
                    // matching entry with a known tag decides.
                    if (capabilities.contains("WPA2") || capabilities.contains("WPA3")) {
                        result = safeResult;
                        break;
                    } else if (capabilities.contains("OPEN") || capabilities.contains("WPA") || capabilities.contains("WEP")) {
                        result = threatResult;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Detects ARP spoofing by comparing the MAC address listed for the gateway IP in the ARP table
     * with the BSSID of the connected access point. A different MAC address is reported as a threat.
     */
    private int checkArpSpoofing() {
        // Starts as safe, so Wi-Fi being off, no connection, Android 10 or later, or a failure
        // reading the table all report safe.
        int result = safeResult;
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String apIpAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            //wifiInfo.getNetworkId() returns -1 if not connected to any wifi
            // wifiInfo can be null too in case of switching wifi
            if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                String apMac = wifiInfo.getBSSID();
                //the ARP table is only read when the real BSSID is known and below android 10
                if (!apMac.contains("02:00:00:00:00:00") && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
                    BufferedReader reader = null;
                    String line;
                    try {
                        reader = new BufferedReader(new FileReader("/proc/net/arp"));
                        while ((line = reader.readLine()) != null) {
                            // Columns are separated by runs of spaces; column 0 is the IP address
                            // and column 3 the hardware address.
                            String[] columns = line.split(" +");
                            if (columns != null && columns.length >= 4) {
                                String ip = columns[0];
                                String arpMac = columns[3];
                                // The first row for the gateway decides the result, and the loop
                                // then stops.
                                if (ip.matches(apIpAddress)) {
                                    if (arpMac.equals(apMac)) {
                                        result = safeResult;
                                    } else {
                                        result = threatResult;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        // Read failures are swallowed, leaving the result as it was when the
                        // failure happened.
                        e.getLocalizedMessage();
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                    } finally {
                        try {
                            if (reader != null) {
                                reader.close();
                            }
                        } catch (IOException e) {
                            e.getLocalizedMessage();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Checks whether an HTTPS request is redirected to plain HTTP, which is reported as an SSL strip attack.
     */
    private int checkSslStrip() {
        // Any error, including a refused connection or timeout, leaves this as safe.
        int result = safeResult;
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://" + System.getProperty("cleanboost.wifi.host", "www.wifiscan.example") + "/");
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Redirects are not followed, so the 3xx response itself and its Location header can
            // be inspected.
            conn.setInstanceFollowRedirects(false);
            int responseCode = conn.getResponseCode();
            if (responseCode >= 300 && responseCode < 400) {
                String header = conn.getHeaderField("Location");
                if (header == null)
                    header = conn.getHeaderField("location");
                if (header.startsWith("http://")) {
                    result = threatResult;
                } else {
                    result = safeResult;
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Disconnect runs on both the success and the exception paths, since the catch does not
        // return.
        if (conn != null) conn.disconnect();
        return result;
    }

    /**
     * Checks whether the first X.509 server certificate was issued for the expected host.
     */
    private int checkSslSplit() {
        // Starts as threat, so an empty certificate array or any connection or handshake error
        // reports a threat.
        int result = threatResult;
        HttpsURLConnection httpsConn = null;
        try {
            URL url = new URL("https://" + System.getProperty("cleanboost.wifi.host", "www.wifiscan.example") + "/");
            httpsConn = (HttpsURLConnection) url.openConnection();
            httpsConn.connect();
            Certificate[] certs = httpsConn.getServerCertificates();
            // Only the first X.509 certificate, normally the server's own, is examined: a subject
            // containing the expected host name gives safe, any other gives threat, and the loop
            // stops either way.
            for (Certificate cert : certs) {
                if (cert instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) cert;
                    String name = x509.getSubjectDN().getName();
                    if (name.contains("wifiscan.example")) {
                        result = safeResult;
                        break;
                    } else {
                        result = threatResult;
                        break;
                    }
                }
                // Reached only for a certificate that is not X.509; it is marked threat and the
                // loop moves on to the next certificate.
                result = threatResult;
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            result = threatResult;
        }
        if (httpsConn != null) httpsConn.disconnect();
        return result;
    }

    /**
     * Check if DNS spoof or not
     */
    private int checkDnsSpoof() {
        // Starts as safe, so any reflection failure below leaves safe unless a threat was already
        // found.
        int result = safeResult;
        try {
            Field cacheField;
            try {
                // Walks private fields of the platform resolver's address cache:
                // InetAddress.addressCache, then its cache field, then that object's map of host
                // names to entries.
                cacheField = InetAddress.class.getDeclaredField("addressCache");
            } catch (Exception e) {
                // fall back to the cache held by InetAddress.impl
                Field implField = InetAddress.class.getDeclaredField("impl");
                implField.setAccessible(true);
                Object impl = implField.get(null);
                cacheField = impl.getClass().getDeclaredField("addressCache");
            }

            cacheField.setAccessible(true);
            // The cache field is static, so get(null) reads it without an instance.
            Object addressCache = cacheField.get(null);
            Class<?> addressCacheClass = addressCache.getClass();
            cacheField = addressCacheClass.getDeclaredField("cache");
            cacheField.setAccessible(true);
            Object cache = cacheField.get(addressCache);
            Class<?> cacheClass = cache.getClass();
            cacheField = cacheClass.getDeclaredField("map");
            cacheField.setAccessible(true);
            Map<String, Object> map = (Map<String, Object>) cacheField.get(cache);

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object cacheEntry = entry.getValue();
                Class<?> cacheEntryCls = cacheEntry.getClass();
                Field valueField = cacheEntryCls.getDeclaredField("value");
                valueField.setAccessible(true);
                InetAddress[] ips = (InetAddress[]) valueField.get(cacheEntry);
                // This break only leaves the inner address loop; the outer loop goes on, but
                // nothing sets the result back to safe.
                for (InetAddress ip : ips) {
                    String address = ip.getHostAddress();
                    //  check if the DNS.ip = 192.168.* or 10.* or 172.16.*
                    if (address.startsWith("192.168") || address.startsWith("10.") || address.startsWith("172.16")) {
                        result = threatResult;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return result;
    }

    private WifiScanClient(Builder builder) {
        // Created before anything else in the constructor, so it exists before any scan can post a
        // message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1: // scan started
                        notifyScanStarted();
                        break;
                    case 4: // scan error
                        notifyScanError((Integer) message.obj);
                        break;
                    case 7: // scan cancelled
                        cancelIfRequested();
                        break;
                    case 3: // item progress
                        // Incremented once for each item message, so the fifth item arrives as 5
                        // of the total, which is the number of WifiItemName constants.
                        progressCount++;
                        notifyScanProgress(progressCount, WifiItemName.values().length, (WifiItem) message.obj);
                        break;
                    case 5: // scan completed
                        notifyScanFinished((WifiScanResult) message.obj);
                        break;
                    case 2: // ssid found
                        notifyScanReady((String) message.obj);
                        break;
                }
            }
        };

        this.context = builder.context;

        // Uses the application context from Builder, so the receiver and the stored context do not
        // hold an Activity.
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Requests a system scan whose results checkWifiSecurity later reads through
        // getScanResults.
        wifiManager.startScan();
    }

    private final BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }
    };

    /**
     * Runs on the main thread for message 7 and returns whether the cancel flag was set; the
     * listener is cleared only if it was.
     */
    private boolean cancelIfRequested() {
        if (cancelled) {
            if (listener != null) {
                listener.onScanCanceled();
                listener = null;
            }
            return true;
        }
        return false;
    }

    /**
     * The only way to construct a client, since the constructor is private.
     */
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            // Keeps the application context, not the given one, because the client holds the
            // context and its registered receiver for as long as it lives.
            this.context = context.getApplicationContext();
        }

        public WifiScanClient build() {
            return new WifiScanClient(this);
        }
    }

}
