/*
 * Persists app scan records and key/value statistics in an SQLite store reached through DBHelper.
 * One SQLiteDatabase handle is kept in a field and reused until close() drops it. Most public
 * methods open it lazily when it is null, but three lookups use it without opening it, so they
 * need an earlier call to have opened it. Writes run inside a transaction with a compiled
 * statement and finish in endTransactionSafely, which commits only when the try block reached
 * setTransactionSuccessful. Rows written by replacePkgInfo are later filled in by the scan and
 * upload updates, which match on md5, and are read back through the cursor mappers near the end.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.StatInfo;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    private DBHelper dbHelper;

    /**
     * Shared handle. Null means it is not opened yet or was closed, and most methods open it here
     * when they find it null.
     */
    private SQLiteDatabase database = null;
    /**
     * Columns fetched for table_appinfo rows. The mappers look columns up by name, so the order
     * here does not matter. A name removed from this list makes getColumnIndex return -1, and the
     * matching read then fails inside the caller's try block.
     */
    private String[] appInfoColumns = {"_id", "md5", "package_name",
            "apk_path", "cert_sha1", "apk_size", "risk_score",
            "risk_category", "virus_name", "upload", "deep_scan",
            "version_code", "version_name", "deep_scan_finished", "source", "vect"};

    /**
     * Columns fetched by loadAllStatInfos; only stat_field and stat_value are read back.
     */
    private String[] statInfoColumns = {"_id", "stat_field",
            "stat_value"};

    /**
     * Only builds the helper; no database is opened here, so the first data call or open() does
     * the opening.
     */
    public DataSource(Context context) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context);
        } else {
            dbHelper.close();
            dbHelper = new DBHelper(context);
        }
    }

    /**
     * Stores deep scan outcomes for many apps in one transaction: risk_score and virus_name come
     * from each item, and deep_scan_finished is forced to 1. Any exception is swallowed before
     * setTransactionSuccessful, so a failure on one item rolls back the whole batch without
     * telling the caller. Example: an item with md5 "a1", score 7 and a null virus name sets
     * risk_score 7, virus_name '' and deep_scan_finished 1 on the row whose md5 is "a1".
     */
    public void batchUpdateDeepScanResult(List<AppInfo> list) {
        // Parameters are bound by position, so the pos order below must follow the ? order here:
        // score, virus name, finished flag, md5.
        final String updateDeepScanResult = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, deep_scan_finished = ? WHERE md5 = ?;";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(updateDeepScanResult);
            for (AppInfo item : list) {
                int pos = 1;

                // An item with a null or empty md5 binds nothing, so the statement still runs with
                // every parameter null. Because md5 = NULL is never true in SQL, no row changes.
                if (!Utility.isNullOrEmpty(item.getMd5())) {
                    sqLiteStatement.bindLong(pos++, item.getScore());
                    // bindString rejects null, hence the empty string fallback.
                    sqLiteStatement.bindString(pos++, item.getVirusName() != null ? item.getVirusName() :
                            "");

                    sqLiteStatement.bindLong(pos++, 1);

                    sqLiteStatement.bindString(pos++, item.getMd5());
                }
                sqLiteStatement.execute();
                // Clearing after each execute keeps one item's values from carrying into the next,
                // which matters for items skipped by the md5 check.
                sqLiteStatement.clearBindings();

            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            // Runs even after an exception, so the transaction is always ended; without the
            // success mark the batch is rolled back.
            endTransactionSafely(database);
        }

    }

    /**
     * Writes cloud scan outcomes in one transaction: score, virus name, and the upload and
     * deep_scan flags all come from each item. These flags drive later selections, since
     * getUploadAppInfos picks rows with upload 1 and getDeepScanAppInfo picks rows with deep_scan
     * 0. Items with no md5, and failures, behave as in batchUpdateDeepScanResult.
     */
    public void batchUpdateCloudScanResult(List<AppInfo> list) {
        // Bind order must match: score, virus name, upload, deep_scan, then md5 for the WHERE
        // clause.
        final String updateCloudScanResult = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, upload = ?, deep_scan = ? WHERE md5 = ?;";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(updateCloudScanResult);
            for (AppInfo item : list) {
                int pos = 1;

                if (!Utility.isNullOrEmpty(item.getMd5())) {
                    sqLiteStatement.bindLong(pos++, item.getScore());
                    sqLiteStatement.bindString(pos++, item.getVirusName() != null ? item.getVirusName() :
                            "");

                    sqLiteStatement.bindLong(pos++, item.getUpload());

                    sqLiteStatement.bindLong(pos++, item.getDeepScan());

                    sqLiteStatement.bindString(pos++, item.getMd5());
                }
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();

            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Single-item form of batchUpdateDeepScanResult with its own transaction. deep_scan_finished
     * is likewise set to 1, and an empty md5 updates nothing.
     */
    public void updateDeepScanResult(AppInfo item) {
        final String updateDeepScanResult = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, deep_scan_finished = ? WHERE md5 = ?;";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(updateDeepScanResult);
            int pos = 1;
            if (!Utility.isNullOrEmpty(item.getMd5())) {
                sqLiteStatement.bindLong(pos++, item.getScore());
                sqLiteStatement.bindString(pos++, item.getVirusName() != null ? item.getVirusName() :
                        "");

                sqLiteStatement.bindLong(pos++, 1);

                sqLiteStatement.bindString(pos++, item.getMd5());
            }
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Stores the package's vect string on the row with the same md5, binding "" when vect is null;
     * other columns are left as they are.
     */
    public void updateDeepScanPkgInfo(PkgInfo item) {
        final String updateVect = "UPDATE table_appinfo SET vect = ? WHERE md5 = ?;";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(updateVect);
            int pos = 1;
            if (!Utility.isNullOrEmpty(item.getMd5())) {
                sqLiteStatement.bindString(pos++, item.getVect() != null ? item.getVect() : "");
                sqLiteStatement.bindString(pos++, item.getMd5());
            }
            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Sets only the upload flag for each listed app by md5, in one transaction. An app whose flag
     * becomes anything other than 1 drops out of getUploadAppInfos.
     */
    public void updateUploadResult(List<AppInfo> list) {
        final String updateUploadResult = "UPDATE table_appinfo SET upload = ? WHERE md5 = ?;";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(updateUploadResult);
            for (AppInfo item : list) {
                int pos = 1;

                if (!Utility.isNullOrEmpty(item.getMd5())) {
                    sqLiteStatement.bindLong(pos++, item.getUpload());

                    sqLiteStatement.bindString(pos++, item.getMd5());
                }
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Writes the package's identity fields as a table_appinfo row. If the row conflicts on a
     * unique constraint, REPLACE makes SQLite delete the old row first. Columns not listed here,
     * such as risk_score, upload and vect, then take their defaults instead of keeping earlier
     * results. Null strings are stored as "".
     */
    public void replacePkgInfo(PkgInfo pkg) {
        final String insertPkgInfo = "REPLACE INTO table_appinfo (md5, package_name, apk_size, apk_path, cert_sha1, version_code, version_name, source)VALUES (?, ?, ?, ?, ?, ?, ?, ?);";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(insertPkgInfo);

            int pos = 1;
            sqLiteStatement.bindString(pos++, pkg.getMd5() != null ? pkg.getMd5() : "");

            sqLiteStatement.bindString(pos++, pkg.getPkgName() != null ? pkg.getPkgName() : "");

            sqLiteStatement.bindLong(pos++, pkg.getPkgSize());

            sqLiteStatement.bindString(pos++, pkg.getPkgPath() != null ? pkg.getPkgPath() : "");

            sqLiteStatement.bindString(pos++, pkg.getCertSha1() != null ? pkg.getCertSha1() : "");

            sqLiteStatement.bindLong(pos++, pkg.getVersionCode() != 0 ? pkg.getVersionCode() : 0);

            sqLiteStatement.bindString(pos++, pkg.getVersionName() != null ? pkg.getVersionName() : "");

            sqLiteStatement.bindString(pos++, pkg.getPkgSource() != null ? pkg.getPkgSource() : "");

            sqLiteStatement.execute();
            sqLiteStatement.clearBindings();

            database.setTransactionSuccessful();

        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }

    }

    /**
     * Saves each statistic as a (stat_field, stat_value) row in one transaction, with null parts
     * stored as "". REPLACE deletes a row it conflicts with on a unique constraint, so whether
     * this adds or overwrites depends on the table's constraints.
     */
    public void batchInsertStatInfoList(List<StatInfo> statInfos) {
        final String insertStatInfo = "REPLACE INTO table_extra_info_stat (stat_field, stat_value)VALUES (?, ?);";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(insertStatInfo);

            for (StatInfo item : statInfos) {
                int pos = 1;
                sqLiteStatement.bindString(pos++, item.getStatField() != null ? item.getStatField() :
                        "");
                sqLiteStatement.bindString(pos++, item.getStatValue() != null ? item.getStatValue() : "");
                sqLiteStatement.execute();
                sqLiteStatement.clearBindings();
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Finds the md5 stored for an APK path. With several matching rows the last one the cursor
     * visits wins; with none, or on any error, null is returned.
     */
    public String getMd5ByApkPath(final String apkPath) {
        String md5 = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            final String where = "apk_path == ?";
            final String[] whereArgs = {apkPath};
            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, whereArgs, null, null, null);
            while (cursor.moveToNext()) {
                md5 = cursor.getString(cursor.getColumnIndex("md5"));
            }
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return md5;
    }

    /**
     * Builds an AppInfo for a package, taking identity fields from pkgInfo and scan results from a
     * stored row with the same md5. When no row matches, the result carries score -1 and an empty
     * virus name, the same values cursorToAppInfoWithPkg uses for a mismatch. Null comes back only
     * if an exception occurs before that fallback.
     */
    public AppInfo getAppInfoFromMD5(final PkgInfo pkgInfo) {
        AppInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            final String where = "md5 = ?";
            final String[] whereArgs = {pkgInfo.getMd5()};
            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, whereArgs, null, null, null);
            // Each row replaces the previous result, so with duplicate md5 rows the last one wins.
            while (cursor.moveToNext()) {
                info = cursorToAppInfoWithPkg(cursor, pkgInfo);
            }

            if (info == null) {
                info = new AppInfo(pkgInfo.getPkgName(), pkgInfo.getMd5());
                info.setSizeInBytes(pkgInfo.getPkgSize());
                info.setApkPath(pkgInfo.getPkgPath());
                info.setCertSha1(pkgInfo.getCertSha1());
                info.setScore(-1);
                info.setVirusName("");
            }

            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }

        return info;
    }

    /**
     * Returns apk_size from the first row with this md5. It returns 0 when no row matches or any
     * error occurs, so 0 cannot tell a missing row from a zero size.
     */
    public long getSize(String md5) {
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            final String where = "md5 = ?";
            final String[] whereArgs = {md5};
            Cursor cursor = database.query("table_appinfo", new String[]{"apk_size"}, where, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                long size = cursor.getLong(0);
                cursor.close();

                return size;
            }
            cursor.close();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Lists every row whose upload flag is 1, mapped by cursorToAppInfo. The list is never null:
     * it is empty when nothing matches and may be partial after an error.
     */
    public List<AppInfo> getUploadAppInfos() {
        List<AppInfo> infoList = new ArrayList<AppInfo>();
        AppInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            final String where = "upload == 1 ";

            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                info = cursorToAppInfo(cursor);
                infoList.add(info);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return infoList;
    }

    /**
     * Lists rows whose deep_scan flag is 0, with the same empty and partial list behavior as
     * getUploadAppInfos.
     */
    public List<AppInfo> getDeepScanAppInfo() {
        List<AppInfo> infoList = new ArrayList<AppInfo>();
        AppInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            final String where = "deep_scan == 0 ";

            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                info = cursorToAppInfo(cursor);
                infoList.add(info);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return infoList;
    }

    /**
     * Returns every table_appinfo row mapped by cursorToAppInfo, which fills identity, score,
     * virus name and source but not the scan flags.
     */
    public List<AppInfo> getAllAppInfos() {
        List<AppInfo> infoList = new ArrayList<AppInfo>();
        AppInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            Cursor cursor = database.query("table_appinfo", appInfoColumns, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                info = cursorToAppInfo(cursor);
                infoList.add(info);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return infoList;
    }

    /**
     * Same query and mapping as getAllAppInfos, giving the same result.
     */
    public List<AppInfo> loadAllAppInfos() {
        List<AppInfo> infoList = new ArrayList<AppInfo>();
        AppInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            Cursor cursor = database.query("table_appinfo", appInfoColumns, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                info = cursorToAppInfo(cursor);
                infoList.add(info);
                cursor.moveToNext();

            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return infoList;
    }

    /**
     * Reads every statistic row into a StatInfo built from stat_field, with stat_value set
     * afterwards; an error leaves whatever was read so far.
     */
    public List<StatInfo> loadAllStatInfos() {
        List<StatInfo> infoList = new ArrayList<StatInfo>();
        StatInfo info = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }

            Cursor cursor = database.query("table_extra_info_stat", statInfoColumns, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                info = new StatInfo(cursor.getString(cursor.getColumnIndex("stat_field")));
                info.setStatValue(cursor.getString(cursor.getColumnIndex("stat_value")));
                infoList.add(info);
                cursor.moveToNext();

            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.getMessage();
        }
        return infoList;
    }

    /**
     * Opens the shared handle once. Later calls do nothing while it is set. context is not used.
     */
    public synchronized void open(Context context) {
        if (database == null) {
            try {
                database = dbHelper.getWritableDatabase();
            } catch (SQLException sqle) {
                sqle.getMessage();
                if (database != null) {
                    database.close();
                    dbHelper.close();
                    database = null;
                }
            }
        }
    }

    /**
     * Closes the helper and forgets the database, so later calls open it again through the
     * helper.
     */
    public void close() {
        dbHelper.close();
        database = null;
    }

    /**
     * Deletes every row of table_appinfo in a transaction; statistics in table_extra_info_stat are
     * kept.
     */
    public void clearAppInfoCache() {
        final String clearCache = "DELETE FROM table_appinfo";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(clearCache);
            sqLiteStatement.execute();
            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }
    }

    /**
     * Counts table_appinfo rows with a compiled count(*) query. A result of -1 means the count
     * failed, since the initial value survives any exception.
     */
    public long countAppInfo() {
        long count = -1;
        final String countAppInfo = "select count(*) from table_appinfo";

        SQLiteStatement sqLiteStatement = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();

            sqLiteStatement = database.compileStatement(countAppInfo);
            count = sqLiteStatement.simpleQueryForLong();
            database.setTransactionSuccessful();
        } catch (Exception e) {
			e.getMessage();
        } finally {
            endTransactionSafely(database);
        }

        return count;

    }

    /**
     * Looks up the first row with this md5 as an AppInfo, or returns null when none matches. It
     * uses the shared handle without opening it, so an earlier open() or data call must have set
     * it. Otherwise the query throws, the exception is swallowed and null is returned.
     */
    public AppInfo getAppInfoByMd5(String md5) {
        AppInfo info = null;
        try {
            final String where = "md5 = ?";
            final String[] whereArgs = {md5};

            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, whereArgs, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                info = cursorToAppInfo(cursor);
            }
            cursor.close();

        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Returns the first row with this package name as a PkgInfo, or null. Like getAppInfoByMd5, it
     * relies on the handle already being open.
     */
    public PkgInfo getPkgInfoByPkgName(String pkgName) {
        PkgInfo info = null;
        try {
            final String where = "package_name = ?";
            final String[] whereArgs = {pkgName};

            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, whereArgs, null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                info = cursorToPkgInfo(cursor);
            }
            cursor.close();

        } catch (Exception e) {

        }
        return info;
    }

    /**
     * Same as getPkgInfoByPkgName, but matched on md5.
     */
    public PkgInfo getPkgInfoByMd5(String md5) {
        PkgInfo info = null;
        try {
            final String where = "md5 = ?";
            final String[] whereArgs = {md5};

            Cursor cursor = database.query("table_appinfo", appInfoColumns, where, whereArgs, null, null, null);
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                info = cursorToPkgInfo(cursor);
            }
            cursor.close();

        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Maps the current row into a PkgInfo, including the deep scan flags and vect that
     * cursorToAppInfo leaves out. Integer columns are read as long and narrowed to int.
     */
    private PkgInfo cursorToPkgInfo(Cursor cursor) {
        PkgInfo info = new PkgInfo(cursor.getString(cursor.getColumnIndex("package_name")));
        info.setDeepScanFinished((int) cursor.getLong(cursor.getColumnIndex("deep_scan_finished")));
        info.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
        info.setPkgPath(cursor.getString(cursor.getColumnIndex("apk_path")));
        info.setCertSha1(cursor.getString(cursor.getColumnIndex("cert_sha1")));
        info.setPkgSize(cursor.getLong(cursor.getColumnIndex("apk_size")));
        info.setDeepScan((int) cursor.getLong(cursor.getColumnIndex("deep_scan")));
        info.setVersionCode((int) cursor.getLong(cursor.getColumnIndex("version_code")));
        info.setVersionName(cursor.getString(cursor.getColumnIndex("version_name")));
        info.setPkgSource(cursor.getString(cursor.getColumnIndex("source")));
        info.setVect(cursor.getString(cursor.getColumnIndex("vect")));

        return info;
    }

    /**
     * Maps the current row into an AppInfo with identity, path, size, score, virus name and
     * source; the flags and vect are not read.
     */
    private AppInfo cursorToAppInfo(Cursor cursor) {
        AppInfo info = new AppInfo(cursor.getString(cursor.getColumnIndex("package_name")));
        info.setApkPath(cursor.getString(cursor.getColumnIndex("apk_path")));
        info.setSizeInBytes(cursor.getInt(cursor.getColumnIndex("apk_size")));
        info.setCertSha1(cursor.getString(cursor.getColumnIndex("cert_sha1")));
        info.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
        info.setScore(cursor.getInt(cursor.getColumnIndex("risk_score")));
        info.setVirusName(cursor.getString(cursor.getColumnIndex("virus_name")));
        info.setSource(cursor.getString(cursor.getColumnIndex("source")));

        return info;
    }

    /**
     * Combines a row with the package being checked. Identity, size, path and certificate come
     * from pkg, while only score and virus name come from the row.
     */
    private AppInfo cursorToAppInfoWithPkg(Cursor cursor, PkgInfo pkg) {
        AppInfo info = new AppInfo(pkg.getPkgName(), pkg.getMd5());
        info.setSizeInBytes(pkg.getPkgSize());
        info.setApkPath(pkg.getPkgPath());
        info.setCertSha1(pkg.getCertSha1());

        String cursorMd5 = cursor.getString(cursor.getColumnIndex("md5"));
        String virusName = "";
        // Row results are used only when both md5 values are present and equal ignoring case;
        // otherwise score -1 and virus name "" are set.
        if (cursorMd5 != null && pkg.getMd5() != null && cursorMd5.equalsIgnoreCase(pkg.getMd5())) {
            info.setScore(cursor.getInt(cursor.getColumnIndex("risk_score")));
            virusName = cursor.getString(cursor.getColumnIndex("virus_name"));
        } else {
            info.setScore(-1);
        }

        info.setVirusName(virusName);

        return info;
    }

    /**
     * Ends a transaction begun by a caller. SQLite commits it when setTransactionSuccessful was
     * called after beginTransaction and rolls it back otherwise. A null handle, left when opening
     * failed, is skipped, and any error from ending is swallowed.
     */
    private synchronized void endTransactionSafely(SQLiteDatabase db) {
        try {
            if (db != null) {
                db.endTransaction();
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Deletes every row with this package name, whatever its md5, in one transaction; errors are
     * ignored.
     */
    public void deleteAppInfoByPackageName(String packageName) {
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            database.beginTransaction();
            database.delete("table_appinfo", "package_name = ?", new String[]{packageName});
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            endTransactionSafely(database);
        }
    }

}
