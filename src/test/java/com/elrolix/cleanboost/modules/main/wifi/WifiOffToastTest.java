/*
 * With no Wi-Fi connection stubbed, asking the home page to start the "wifi security" scan must
 * show the please-connect toast.
 */
package com.elrolix.cleanboost.modules.main.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.home.HomeFragment;

import com.clean.cpucooler.booster.R;
import com.elrolix.cleanboost.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiOffToastTest {
    @Test
    public void wifiSecurityWithoutWifiShowsTheToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((HomeFragment) activity.getFragments().get(0)).startScan("wifi security");
        shadowOf(Looper.getMainLooper()).idle();
        // Compares with the string resource, so the check does not depend on the exact wording.
        assertEquals(activity.getString(R.string.please_connect_wifi), ShadowToast.getTextOfLatestToast());
    }
}
