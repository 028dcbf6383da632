/*
 * Caches a package-info string per APK path in the simplifiedapp table, valid only while the
 * file's modification time matches the stored one. One handle is kept in a field; getPkgInfoFromDB
 * and countAllData open it lazily. Only open() also installs the trigger capping the table at 1000
 * rows, and insertSimplifiedApp needs the handle already open. close() drops the handle, so a
 * later open() reopens it and reinstalls the trigger.
 */
package com.lorlebex.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import java.io.File;

public class SimplifiedAppDAO {

    private SimplifiedAppDBHelper dbHelper;

    private SQLiteDatabase database = null;

    public SimplifiedAppDAO(Context context) {
        if (dbHelper == null) {
            dbHelper = new SimplifiedAppDBHelper(context);
        } else {
            dbHelper.close();
            dbHelper = new SimplifiedAppDBHelper(context);
        }
    }

    /**
     * Returns the cached string when the stored last_updated equals the file's current
     * lastModified, else null. File.lastModified gives 0 for a missing file, so such a path
     * matches only an entry stored as "0".
     */
    public String getPkgInfoFromDB(String apkPath) {
        String pkgInfo = null;
        Cursor cursor = null;
        // An entry only matches while the file's modification time is unchanged
        String lastUpdated = Long.toString((new File(apkPath)).lastModified());
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            final String where = "apk_path = ? AND " +
                    "last_updated = ?";

            final String[] whereArgs = {apkPath, lastUpdated};
            cursor = database.query("simplifiedapp",
                    SimplifiedAppDBHelper.TABLE_COLUMNS, where, whereArgs, null, null, null);
            if (cursor.moveToNext()) {
                pkgInfo = cursor.getString(cursor.getColumnIndex("pkginfo"));
            }
        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pkgInfo;
    }

    /**
     * Stores or replaces the entry for apkPath, stamped with the file's current modification time.
     * Returns the new row id, or -1 on failure, including when the handle was never opened.
     */
    public long insertSimplifiedApp(String apkPath, String pkgInfo) {
        String lastUpdated = Long.toString((new File(apkPath)).lastModified());
        ContentValues values = new ContentValues();
        values.put("apk_path", apkPath);
        values.put("last_updated", lastUpdated);
        values.put("pkginfo", pkgInfo);
        try {
            return database.insertWithOnConflict("simplifiedapp", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteDatabaseLockedException sqliteex) {
            sqliteex.getMessage();
        } catch (Exception ex) {
            ex.getMessage();
        }
        return -1;
    }

    public long countAllData() {
        if (database == null) {
            database = dbHelper.getWritableDatabase();
        }
        return DatabaseUtils.queryNumEntries(database, "simplifiedapp");
    }

    /**
     * Recreates the trigger so a new max replaces any earlier one. After an insert leaves more
     * than max rows, the trigger deletes the lowest-_id rows until max remain. Example: with max
     * 1000 and 1003 rows, 1003 - 1000 = 3 rows go.
     */
    public void setAppInfoLimit(long max) {
        database.execSQL("DROP TRIGGER if exists delete_app_info");
        String query = "CREATE TRIGGER if not exists delete_app_info AFTER INSERT ON simplifiedapp " +
                "WHEN (select count(*) from simplifiedapp) > %1$s " +
                "BEGIN " +
                "DELETE FROM simplifiedapp WHERE simplifiedapp._id IN " +
                " (SELECT simplifiedapp._id" +
                " FROM simplifiedapp" +
                " ORDER BY simplifiedapp._id" +
                " limit (select count(*) -%1$s from simplifiedapp )); " +
                "END";
        database.execSQL(String.format(query, String.valueOf(max)));
    }

    public synchronized void open(Context context) {
        if (database == null) {
            try {
                database = dbHelper.getWritableDatabase();
                // The cap is applied only when the handle is opened through this method.
                setAppInfoLimit(1000);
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

    public void close() {
        dbHelper.close();
        database = null;
    }
}
