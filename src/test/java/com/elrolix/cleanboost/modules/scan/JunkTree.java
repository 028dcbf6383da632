/*
 * Builds a fresh directory, registers it as external storage and grants all-files access, so a
 * scan reads it as the device's storage. Tests then write zero-filled files of exact sizes into
 * it. runUntil pumps the main looper until a condition holds. A tree must be built before the
 * activity that scans is created.
 */
package com.elrolix.cleanboost.modules.scan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * A storage tree for the scan and clean tests, made as the device's external storage: junk of
 * every category and files that are not junk. Its root lies under target/, reached through
 * /proc/self/cwd (the checkout), so that its path names no folder above the checkout: one named
 * tmp, say, would match a junk rule, as /storage/emulated/0 on a device does not.
 */
public final class JunkTree {
    public final File root;

    public JunkTree() throws IOException {
        // createTempDirectory gives each tree its own uniquely named directory, so files from one
        // test never show up in another; createDirectories does nothing if the parent already
        // exists.
        Path dir = Files.createTempDirectory(Files.createDirectories(Paths.get("/proc/self/cwd", "target", "storage")), "ext");
        root = dir.toFile();
        ShadowEnvironment.setExternalStorageDirectory(dir);
        // The directory is also added to the external dirs list, for code that enumerates those
        // instead of asking for the storage root.
        ShadowEnvironment.addExternalDir(dir.toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public File file(String path, int size) throws IOException {
        File f = new File(root, path);
        // Missing parent folders are created first so the write can succeed.
        f.getParentFile().mkdirs();
        // The bytes are all zero, so the file's length is exactly size; file("debug.log", 50)
        // gives a 50-byte file.
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Fails after 20 s of real time rather than hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round advances the looper clock by 100 ms, then sleeps 5 ms so other threads
            // can post back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
