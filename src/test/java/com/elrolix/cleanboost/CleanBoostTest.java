/*
 * Checks the Application's start-up after the main looper has run its coroutines. The phone-event
 * receiver must be registered for battery-changed and the package receiver for package-added,
 * memoryInfo must be set and toolbar notification 2001 must be posted. registered scans
 * Robolectric's registered receivers for the given instance paired with a filter that has the
 * action.
 */
package com.elrolix.cleanboost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The Application's start-up work. */
@RunWith(RobolectricTestRunner.class)
public class CleanBoostTest {
    @Test
    public void startUpRegistersReceiversAndPostsToolbar() {
        CleanBoost app = (CleanBoost) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();   // start-up coroutines run on the main looper
        assertTrue(registered(app, app.getPhoneEventReceiver(), Intent.ACTION_BATTERY_CHANGED));
        assertTrue(registered(app, app.getPackageReceiver(), Intent.ACTION_PACKAGE_ADDED));
        assertNotNull(app.memoryInfo);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(manager).getNotification(2001));
    }

    private static boolean registered(CleanBoost app, BroadcastReceiver receiver, String action) {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // Uses identity comparison, so only the very receiver object the app exposes counts,
            // and one filter with the action is enough.
            if (w.getBroadcastReceiver() == receiver && w.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }
}
