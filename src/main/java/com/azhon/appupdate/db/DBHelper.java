/*
 * Creates and upgrades the table that stores download-thread rows. getInstance hands out one
 * shared helper built on the application context. SQLiteOpenHelper calls onCreate when the
 * database is first opened, and onUpgrade when DBConstant.VERSION is raised.
 */
package com.azhon.appupdate.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download database: one thread_info row per download thread of a file (its url, the range it
 * fetches and how much of it is done), so an interrupted download can resume.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String SQL_CREATE = "create table " + DBConstant.TABLE_NAME + "("
            + "_id integer primary key autoincrement, "
            + DBConstant.THREAD_ID + " integer, "
            + DBConstant.URL + " text, "
            + DBConstant.THREAD_START + " integer, "
            + DBConstant.THREAD_END + " integer, "
            + DBConstant.FINISHED + " integer)";

    private static final String SQL_DROP = "drop table if exists " + DBConstant.TABLE_NAME;

    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DBConstant.DB_NAME, null, DBConstant.VERSION);
    }

    /** One helper for the process, so the DAOs share one database. */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the helper held in a
            // static field does not keep an activity alive. Later calls ignore the context they
            // pass.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it, so every stored thread row and its saved
        // progress is lost.
        db.execSQL(SQL_DROP);
        db.execSQL(SQL_CREATE);
    }
}
