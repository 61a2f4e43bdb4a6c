/*
 * Static pass-throughs to SQLiteDatabase.rawQuery and execSQL with bind arguments.
 */
package com.welvilio.sdk.agent.engine.external;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The monitoring agent's wrappers around SQLiteDatabase: they query and execute as it does. */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        // The cursor returned is the caller's to close.
        return database.rawQuery(sql, selectionArgs);
    }

    public static void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) {
        // The bind arguments fill the statement's ? placeholders in order, so SQL with two ? takes
        // a two-element array.
        database.execSQL(sql, bindArgs);
    }
}
