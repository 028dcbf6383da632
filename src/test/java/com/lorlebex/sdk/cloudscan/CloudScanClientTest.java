package com.lorlebex.sdk.cloudscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.ngsescan.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.CloudScanServer;

@RunWith(RobolectricTestRunner.class)
public class CloudScanClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CloudScanServer server;

    /** Records what the client reports and when the scan has ended. */
    private static final class Recorder extends QuickScanListener {
        List<AppInfo> results;
        Integer error;
        boolean ended;

        @Override public void onScanStarted() { }
        @Override public void onScanProgress(int current, int total, String packageName) { }
        @Override public void onScanFinished(List<AppInfo> r) { results = r; ended = true; }
        @Override public void onScanError(int errorCode) { error = errorCode; ended = true; }
        @Override public void onScanCanceled() { ended = true; }
    }

    @Before
    public void startServer() throws Exception {
        server = CloudScanServer.start();
        System.setProperty("cleanboost.cloudscan.url", server.getUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("cleanboost.cloudscan.url");
        server.stop();
    }

    private File install(String packageName, String content) throws Exception {
        File apk = File.createTempFile(packageName, ".apk");
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
        return apk;
    }

    private Recorder scan() throws InterruptedException {
        Recorder recorder = new Recorder();
        new CloudScanClient.Builder(context).setRegion(Region.INTL)
                .setConnectionTimeout(5000).setSocketTimeout(5000).build().startQuickScan(recorder);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!recorder.ended && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void quickScanFlagsExactlyTheListedHash() throws Exception {
        File bad = install("com.example.bad", "bad apk");
        install("com.example.good", "good apk");
        server.flag(FileUtils.MD5(bad, 8192), 8, "Trojan.Test");

        Recorder recorder = scan();

        List<String> scanned = new ArrayList<>();
        List<AppInfo> flagged = new ArrayList<>();
        for (AppInfo app : recorder.results) {
            scanned.add(app.getPackageName());
            if (app.getScore() > 0) {
                flagged.add(app);
            }
        }
        assertTrue(scanned.contains("com.example.good"));
        assertEquals(1, flagged.size());
        assertEquals("com.example.bad", flagged.get(0).getPackageName());
        assertEquals(8, flagged.get(0).getScore());
        assertEquals("Trojan.Test", flagged.get(0).getVirusName());
    }

    @Test
    public void noNetworkEndsTheScanWithTheNetworkError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        Recorder recorder = scan();

        assertEquals(Integer.valueOf(CloudScanClient.ERROR_NETWORK), recorder.error);
    }
}
