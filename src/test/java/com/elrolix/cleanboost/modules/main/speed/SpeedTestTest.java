/*
 * Runs SpeedActivity against a local SpeedTestServer whose URLs are handed over in system
 * properties. Each test waits for the activity to start its result screen and then opens
 * SpeedComplete with that intent to check what it shows. The server starts before each test and
 * stops after it; tests that need a refused connection stop it early. The result intent carries
 * download and upload as strings, and on failure the download rate is absent.
 */
package com.elrolix.cleanboost.modules.main.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.speed.SpeedModel;
import app.ui.binding.CompleteSpeedBindingImpl;

import com.elrolix.cleanboost.modules.complete.SpeedComplete;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kotlinx.coroutines.Job;
import stubs.server.SpeedTestServer;

/** The speed test against the replacement server, and its result page. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /**
     * A new server for each test, started in startServer and stopped in stopServer.
     */
    private SpeedTestServer server;

    @Before
    public void startServer() throws Exception {
        server = SpeedTestServer.start();
        // Set in @Before, so both URLs are in place before any test builds SpeedActivity.
        System.setProperty("cleanboost.speed.download", server.getDownloadUrl());
        System.setProperty("cleanboost.speed.upload", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs SpeedActivity until it opens its result, and returns that intent. */
    private Intent runTest() throws InterruptedException {
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(SpeedActivity.class).setup().get());
        // At most 1000 rounds of 20 ms looper time and 10 ms real sleep (20 s of looper time),
        // giving the network threads real time to post back.
        for (int i = 0; i < 1000 && shadow.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Null if no activity started within the limit.
        return shadow.getNextStartedActivity();
    }

    private SpeedComplete openResult(Intent result) {
        SpeedComplete complete = Robolectric.buildActivity(SpeedComplete.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return complete;
    }

    @Test
    public void measuresDownloadAndUploadAndShowsThem() throws InterruptedException {
        Intent result = runTest();
        assertEquals(SpeedComplete.class.getName(), result.getComponent().getClassName());
        // parseFloat throws if the extra is missing, so a missing rate fails the test here.
        float download = Float.parseFloat(result.getStringExtra("download"));
        float upload = Float.parseFloat(result.getStringExtra("upload"));
        assertTrue(download > 0 && upload > 0);

        SpeedComplete page = openResult(result);
        CompleteSpeedBindingImpl shown = (CompleteSpeedBindingImpl) page.getContentView();
        // On success the rates group, mboundView2, is visible.
        assertEquals(View.VISIBLE, shown.mboundView2.getVisibility());
        // The page builds its text from the same strings, so a download of "12.5" must read
        // "Download: 12.5 Mbps".
        assertEquals("Download: " + result.getStringExtra("download") + " Mbps", shown.mboundView4.getText().toString());
        assertEquals("Upload: " + result.getStringExtra("upload") + " Mbps", shown.mboundView5.getText().toString());
        // "Test again" reruns the speed test.
        shown.title.performClick();
        assertEquals(SpeedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedScreenCancelsTheEarlierTest() {
        // A refused download leaves the run waiting out its 10 s.
        server.stop();
        ActivityController<SpeedActivity> screen = Robolectric.buildActivity(SpeedActivity.class).setup();
        // The job is read before recreate, so it is the first run's job.
        Job first = new ViewModelProvider(screen.get()).get(SpeedModel.class).job;
        screen.recreate();
        // After recreation the earlier run's job must be cancelled, so it cannot finish alongside
        // the new run.
        assertTrue(first.isCancelled());
    }

    @Test
    public void refusedServerOpensTheResultWithoutRates() throws InterruptedException {
        server.stop();
        Intent result = runTest();
        // A failed run is reported by this toast before the result screen opens.
        assertEquals("The speed test failed. Check your network and try again.", ShadowToast.getTextOfLatestToast());
        // A failed run leaves the download extra out, and the page below must cope with its
        // absence.
        assertNull(result.getStringExtra("download"));

        CompleteSpeedBindingImpl shown = (CompleteSpeedBindingImpl) openResult(result).getContentView();
        // isShown is false when the view or any of its parents is hidden.
        assertFalse(shown.mboundView2.isShown());
        // mboundView3 is the failure view shown instead of the rates.
        assertEquals(View.VISIBLE, shown.mboundView3.getVisibility());
    }
}
