/*
 * Robolectric tests of the scan SDK's two local stores: DataSource, for package records and cloud
 * verdicts, and SimplifiedAppDAO, for a table mapping paths to strings. Each store must be opened
 * with a context before use. The tests check that a store can be closed and opened again, that
 * DataSource keys verdicts by MD5, and that the DAO's entries expire when their APK file changes
 * and are capped by count.
 */
package com.lorlebex.sdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PkgInfo pkg(String name, String md5, String path) {
        PkgInfo pkg = new PkgInfo(name);
        pkg.setMd5(md5);
        pkg.setPkgPath(path);
        pkg.setPkgSize(42);
        return pkg;
    }

    @Test
    public void cloudVerdictIsStoredAndReadBackPerMd5() {
        DataSource dataSource = new DataSource(context);
        dataSource.open(context);
        PkgInfo pkg = pkg("com.example.bad", "0123456789ABCDEF0123456789ABCDEF", "/data/app/bad.apk");
        dataSource.replacePkgInfo(pkg);
        // md5 is unique: a second REPLACE of the same APK keeps one row.
        dataSource.replacePkgInfo(pkg);
        assertEquals(1, dataSource.countAppInfo());
        assertEquals(pkg.getMd5(), dataSource.getMd5ByApkPath("/data/app/bad.apk"));

        // The verdict is matched to the stored row by MD5, the second constructor argument, and
        // carries the score and virus name to persist.
        AppInfo verdict = new AppInfo("com.example.bad", pkg.getMd5());
        verdict.setScore(8);
        verdict.setVirusName("Trojan.Test");
        dataSource.batchUpdateCloudScanResult(Collections.singletonList(verdict));

        // Reading with the PkgInfo returns the package name from the stored row together with the
        // verdict fields.
        AppInfo read = dataSource.getAppInfoFromMD5(pkg);
        assertEquals("com.example.bad", read.getPackageName());
        assertEquals(8, read.getScore());
        assertEquals("Trojan.Test", read.getVirusName());
    }

    @Test
    public void closedStoresOpenAgain() {
        DataSource dataSource = new DataSource(context);
        dataSource.open(context);
        dataSource.replacePkgInfo(pkg("com.example.app", "00112233445566778899AABBCCDDEEFF", "/data/app/app.apk"));
        dataSource.close();
        dataSource.open(context);
        assertEquals("com.example.app", dataSource.getPkgInfoByMd5("00112233445566778899AABBCCDDEEFF").getPkgName());

        SimplifiedAppDAO dao = new SimplifiedAppDAO(context);
        dao.open(context);
        // /d.apk does not exist on disk, yet the lookup after reopening still returns D.
        dao.insertSimplifiedApp("/d.apk", "D");
        dao.close();
        dao.open(context);
        assertEquals("D", dao.getPkgInfoFromDB("/d.apk"));
    }

    @Test
    public void simplifiedAppEntryHoldsOnlyWhileTheApkIsUnchanged() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        SimplifiedAppDAO dao = new SimplifiedAppDAO(context);
        dao.open(context);
        dao.insertSimplifiedApp(apk.getPath(), "ABCDEF");
        assertEquals("ABCDEF", dao.getPkgInfoFromDB(apk.getPath()));

        // Moving the file's modification time back 60 s is enough for the lookup to return null,
        // so an entry holds only for the file as it was when inserted.
        apk.setLastModified(apk.lastModified() - 60_000);
        assertNull(dao.getPkgInfoFromDB(apk.getPath()));
    }

    @Test
    public void simplifiedAppTableIsCappedOldestFirst() {
        SimplifiedAppDAO dao = new SimplifiedAppDAO(context);
        dao.open(context);
        // With a limit of 2, the third insert drops the oldest entry, /a.apk, while the newest one
        // stays.
        dao.setAppInfoLimit(2);
        dao.insertSimplifiedApp("/a.apk", "A");
        dao.insertSimplifiedApp("/b.apk", "B");
        dao.insertSimplifiedApp("/c.apk", "C");
        assertEquals(2, dao.countAllData());
        assertNull(dao.getPkgInfoFromDB("/a.apk"));
        assertEquals("C", dao.getPkgInfoFromDB("/c.apk"));
    }
}
