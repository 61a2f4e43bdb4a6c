/*
 * Holds the database file name, schema version, and the names of the thread_info table and its
 * five columns, whose rows are keyed by url plus thread id.
 */
package com.azhon.appupdate.db;

public class DBConstant {
    public static final String DB_NAME = "download.db";

    public static final int VERSION = 1;

    public static final String TABLE_NAME = "thread_info";

    public static final String THREAD_ID = "thread_id";

    public static final String URL = "url";

    public static final String THREAD_START = "thread_start";

    public static final String THREAD_END = "thread_end";

    public static final String FINISHED = "finished";
}
