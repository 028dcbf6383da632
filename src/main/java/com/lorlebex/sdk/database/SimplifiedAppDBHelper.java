/*
 * Opens lorlebex_simplifiedapp.db and creates one table that holds, for each APK path, a
 * last-updated value and a pkginfo value, both as text.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the per-APK cache that SimplifiedAppDAO uses. apk_path is unique, so a REPLACE keeps
 * one row per path; _id grows with each insert, which the row-cap trigger relies on.
 */
public class SimplifiedAppDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lorlebex_simplifiedapp.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Lists the columns in the same order onCreate declares them, for queries that select whole
     * rows.
     */
    public static String[] TABLE_COLUMNS = {"_id", "apk_path", "last_updated", "pkginfo"};

    public SimplifiedAppDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // last_updated and pkginfo are TEXT, so the caller formats both values as strings before
        // writing and parses them after reading.
        db.execSQL("CREATE TABLE simplifiedapp ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "apk_path TEXT UNIQUE, "
                + "last_updated TEXT, "
                + "pkginfo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
