/*
 * Follows one clean from scan to result over a JunkTree of four files sized 400, 50, 30 and 500.
 * After the scan lists six categories, the test unticks category 4, taps clean, dismisses the
 * interstitial dialog and opens the result. It then checks that exactly the still-selected files
 * were deleted and that the cleaned size and time were recorded. A second scan straight afterwards
 * must skip directly to the clean screen.
 */
package com.elrolix.cleanboost.modules.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.cleanboost.modules.complete.FuncComplete;
import com.elrolix.cleanboost.modules.scan.JunkTree;
import com.elrolix.cleanboost.modules.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.analytics.PrefsStore;
import app.scan.ScanViewModel;
import app.ui.binding.ActivityScanBinding;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    @Test
    public void cleaningDeletesExactlyTheSelectedJunkThenOpensTheResult() throws Exception {
        JunkTree tree = new JunkTree();
        File cache = tree.file("Android/data/com.example/cache/c.bin", 400);
        File log = tree.file("debug.log", 50);
        File tmp = tree.file("Download/x.tmp", 30);
        File photo = tree.file("DCIM/photo.jpg", 500);

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanViewModel model = scan.getViewModel();
        // Waits for both conditions, because the list can fill before the scan job has ended.
        JunkTree.runUntil(() -> !model.scanJob.isActive() && scan.adapter.getItemCount() == 6);
        long before = model.selectedSize;

        // The user unticks "Temporary files" (category 4), then taps the clean button.
        RecyclerView list = ((ActivityScanBinding) scan.bindingLazy.getValue()).listView;
        // Measuring and laying out the list creates view holders. Without them,
        // findViewHolderForAdapterPosition(4) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Unticking removes only x.tmp's 30 from the selection, so selectedSize must drop by
        // exactly that amount.
        JunkTree.runUntil(() -> model.selectedSize == before - 30);
        ((ActivityScanBinding) scan.bindingLazy.getValue()).titleText.performClick();

        Intent clean = shadowOf(scan).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        // Built from the scan's own intent, so it carries what the scan passed on.
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, clean).setup().get();
        // The CLEAN interstitial (stand-in) shows over the finished clean; closing it opens the result.
        JunkTree.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog is the close that leads on to the result screen.
        ShadowDialog.getLatestDialog().dismiss();
        JunkTree.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuncComplete.class.getName(), result.getComponent().getClassName());
        assertEquals("Clean", result.getStringExtra("OptimizeType"));

        assertFalse(cache.exists());
        assertFalse(log.exists());
        // The temp file survives because it was unticked, and the photo was never deleted.
        assertTrue(tmp.exists());
        assertTrue(photo.exists());
        // The recorded size is the selection at clean time, before minus 30, and last_clean must
        // fall within the last minute.
        assertEquals(before - 30, PrefsStore.getLong("cleaned_junk_size"));
        assertTrue(System.currentTimeMillis() - PrefsStore.getLong("last_clean") < 60_000L);

        // A new scan within three minutes goes straight to the clean screen.
        ScanActivity again = Robolectric.buildActivity(ScanActivity.class).create().get();
        assertEquals(CleanActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
