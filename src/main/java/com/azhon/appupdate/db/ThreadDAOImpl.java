/*
 * Stores ThreadInfo rows in the thread_info table, using a database obtained from the shared
 * DBHelper instance. Each method gets a writable database, runs one parameterized statement
 * through SQLiteInstrumentation, and closes the database before returning, so no database is held
 * between calls. Rows are addressed by url plus thread id, and insertThread does not consult
 * isExists itself, so a caller picks between insert and update.
 */
package com.azhon.appupdate.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.azhon.appupdate.entities.ThreadInfo;
import com.welvilio.sdk.agent.engine.external.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ThreadDAOImpl implements ThreadDAO {

    /**
     * Set once in the constructor from DBHelper.getInstance, and every method gets its database
     * from it.
     */
    private DBHelper dbHelper = null;

    public ThreadDAOImpl(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    @Override
    public void insertThread(ThreadInfo threadInfo) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String sql = "insert into thread_info(thread_id,url,thread_start,thread_end,finished) values(?,?,?,?,?)";
        // The order of the values must match the column list in the SQL; id is stored in
        // thread_id.
        Object[] bindArgs = {threadInfo.id, threadInfo.url, threadInfo.thread_start, threadInfo.thread_end, threadInfo.finished};
        SQLiteInstrumentation.execSQL(database, sql, bindArgs);
        database.close();
    }

    @Override
    public void deleteThread(String url, int threadId) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String sql = "delete from thread_info where url = ? and thread_id = ?";
        Object[] bindArgs = {url, threadId};
        SQLiteInstrumentation.execSQL(database, sql, bindArgs);
        database.close();
    }

    @Override
    public void updateThread(String url, int threadId, int finished) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Only finished changes, while start and end keep their inserted values; an update that
        // matches no row changes nothing.
        String sql = "update thread_info set finished = ? where url = ? and thread_id = ?";
        Object[] bindArgs = {finished, url, threadId};
        SQLiteInstrumentation.execSQL(database, sql, bindArgs);
        database.close();
    }

    @Override
    public List<ThreadInfo> queryThread(String url) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String sql = "select * from thread_info where url = ?";
        String[] selectionArgs = {url};
        Cursor cursor = SQLiteInstrumentation.rawQuery(database, sql, selectionArgs);
        List<ThreadInfo> threadInfoList = new ArrayList<>();
        // Each matching row becomes one ThreadInfo; with no match the returned list is empty, not
        // null.
        while (cursor.moveToNext()) {
            ThreadInfo threadInfo = new ThreadInfo();
            threadInfo.id = cursor.getInt(cursor.getColumnIndex("thread_id"));
            threadInfo.url = cursor.getString(cursor.getColumnIndex("url"));
            threadInfo.thread_start = cursor.getInt(cursor.getColumnIndex("thread_start"));
            threadInfo.thread_end = cursor.getInt(cursor.getColumnIndex("thread_end"));
            threadInfo.finished = cursor.getInt(cursor.getColumnIndex("finished"));
            threadInfoList.add(threadInfo);
        }
        // The values are already copied into the list, so the cursor and then the database can be
        // closed before returning.
        cursor.close();
        database.close();
        return threadInfoList;
    }

    @Override
    public boolean isExists(String url, int threadId) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String sql = "select * from thread_info where url = ? and thread_id = ?";
        // rawQuery takes only string arguments, so the int thread id is turned into text, for
        // example 3 becomes "3".
        String[] selectionArgs = {url, "" + threadId};
        Cursor cursor = SQLiteInstrumentation.rawQuery(database, sql, selectionArgs);
        boolean isExists = false;
        // A single matching row is enough, so duplicate rows still yield true.
        if (cursor.moveToNext()) {
            isExists = true;
        }
        cursor.close();
        database.close();
        return isExists;
    }
}
