/*
 * Gives the Wi-Fi SDK two static checks: whether a Wi-Fi network is connected right now, and the
 * licence check.
 */
package com.lorlebex.wifisdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null on a device with no Wi-Fi interface; the null test turns
        // that into false, and a present network must also be connected to give true.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * Licence check of the SDK. An API key would have to be confirmed by the SDK's licence
     * service; this build ships no key and has no such service, so the check always refuses.
     */
    public static boolean verifyApiKey(Context context) throws Exception {
        return false;
    }
}
