/*
 * Opens the SQLite file lorlebex_cloudscan.db. When the file is first created, it builds two
 * tables: one row per scanned APK with its risk verdict and scan flags, and a key/value table for
 * statistics.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the cloud scan cache that DataSource reads and writes. md5 and stat_field are unique,
 * so the REPLACE statements keep one row per APK and per statistic. The scan flags default to 0.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lorlebex_cloudscan.db";
    /**
     * SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so a schema
     * change here reaches existing installs only with a higher version and its onUpgrade step.
     */
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With md5 UNIQUE, a REPLACE deletes the old row and inserts a new one. AUTOINCREMENT
        // never reuses ids, so the APK gets a new _id, and any column left out of the statement
        // falls back to NULL or its DEFAULT 0.
        db.execSQL("CREATE TABLE table_appinfo ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "md5 TEXT UNIQUE, "
                + "package_name TEXT, "
                + "apk_path TEXT, "
                + "cert_sha1 TEXT, "
                + "apk_size INTEGER, "
                + "risk_score INTEGER, "
                + "risk_category INTEGER, "
                + "virus_name TEXT, "
                + "upload INTEGER DEFAULT 0, "
                + "deep_scan INTEGER DEFAULT 0, "
                + "version_code INTEGER, "
                + "version_name TEXT, "
                + "deep_scan_finished INTEGER DEFAULT 0, "
                + "source TEXT, "
                + "vect TEXT)");
        db.execSQL("CREATE TABLE table_extra_info_stat ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "stat_field TEXT UNIQUE, "
                + "stat_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
