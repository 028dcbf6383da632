/*
 * Fills a JunkTree with files of known sizes and runs ScanActivity's scan to the end. It then
 * checks each of the six result categories for its size and its exact set of paths, and checks the
 * selection total, the clean button text and the confirmation on back. The second test denies
 * all-files access and checks that the scan screen sends the user back to MainActivity to grant
 * it.
 */
package com.elrolix.cleanboost.modules.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrolix.cleanboost.modules.main.MainActivity;

import util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import app.cleaner.model.CacheItem;
import app.cleaner.model.ScanResult;
import app.scan.ScanViewModel;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scanSortsExactlyTheJunkIntoItsCategories() throws Exception {
        JunkTree tree = new JunkTree();
        // 400 bytes in an app's cache folder.
        File cache = tree.file("Android/data/com.example/cache/c.bin", 400);
        File apk = tree.file("Download/old.apk", 100);
        // The rules go app, log, ad, temp, cache: an APK in a log folder is an APK.
        File apkInLogs = tree.file("MyApp/logs/setup.apk", 5);
        File log = tree.file("debug.log", 50);
        File logFolder = tree.file("MyApp/logs/run.txt", 200);
        File ad = tree.file("Pictures/splash_ad/a.png", 70);
        File tmp = tree.file("Download/x.tmp", 30);
        File residual = tree.file("Android/data/gone.pkg", 20);
        File emptyFolder = new File(tree.root, "Movies/empty");
        emptyFolder.mkdirs();
        tree.file("DCIM/photo.jpg", 500);
        tree.file("Documents/notes.txt", 60);
        // None of these three files is in the expected sets, so the scan must leave them out, the
        // .log under backup as well.
        tree.file("Download/backup/old.log", 80);

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanViewModel model = activity.getViewModel();
        // The scan is done only when its job has ended and progress has reached 1.
        JunkTree.runUntil(() -> !model.scanJob.isActive() && model.scanResult.getValue().progress == 1f);

        ScanResult result = model.scanResult.getValue();
        // The first category also counts memory usage, so the expected value reads the same
        // figure.
        long memory = AppUtils.getMemoryInfo(RuntimeEnvironment.getApplication()).usage;
        // A directory's length depends on the file system, so it is read rather than assumed.
        long folder = emptyFolder.length();
        // Sums per category: apps 100 + 5 = 105, logs 50 + 200 = 250, temp 30 + folder, which
        // gives 400 + 105 + 250 + 70 + 30 + 20 = 875 plus folder and memory in all.
        long[] sizes = {400 + memory, 105, 250, 70, 30 + folder, 20};
        File[][] files = {{cache}, {apk, apkInLogs}, {log, logFolder}, {ad}, {tmp, emptyFolder}, {residual}};
        for (int i = 0; i < 6; i++) {
            CacheItem item = result.caches.get(i);
            assertEquals(item.type, sizes[i], item.junkSize);
            HashSet<String> paths = new HashSet<>(item.paths);
            // That entry is not a file path, so it is left out of the comparison.
            paths.remove("biggest_cache_file");
            HashSet<String> expected = new HashSet<>();
            for (File f : files[i]) expected.add(f.getAbsolutePath());
            assertEquals(item.type, expected, paths);
            assertTrue(item.selected);
        }
        assertEquals(875 + folder + memory, result.junkSize);

        // Everything found is selected: the list, the total and the button follow.
        JunkTree.runUntil(() -> activity.adapter.getItemCount() == 6);
        assertEquals(875 + folder + memory, model.selectedSize);
        assertEquals(activity.getString(com.clean.cpucooler.booster.R.string.clean_junk_xx, AppUtils.formatSize(875 + folder + memory)), model.cleanText.get());
        // selectedPaths is static and may hold more entries, hence containsAll on a sample.
        assertTrue(new HashSet<>(ScanViewModel.selectedPaths).containsAll(Arrays.asList(cache.getAbsolutePath(), apk.getAbsolutePath(), residual.getAbsolutePath())));
        // 0 is View.VISIBLE.
        assertEquals(0, model.doneVisibility.get());

        // Back while a scan runs asks first (a job that stays active stands for a long scan).
        model.scanJob = kotlinx.coroutines.JobKt.Job(null);
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back must show the ExitScanning dialog and leave the activity running.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExitScanning") != null && !activity.isFinishing());
    }

    @Test
    public void withoutStorageAccessTheUserIsSentBackToGrantIt() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        android.content.Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED denies the all-files access op for this app.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        // An activity that finishes in onCreate is never started on a device.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).create().get();
        // Only create() ran, so the intent comes from onCreate.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flag asks MainActivity to request the access again.
        assertTrue(intent.getBooleanExtra("RequestPermission", false));
        assertTrue(activity.isFinishing());
    }
}
