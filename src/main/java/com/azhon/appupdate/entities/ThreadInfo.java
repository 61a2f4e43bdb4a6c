/*
 * Mirrors one thread_info row; id is stored in the thread_id column.
 */
package com.azhon.appupdate.entities;

public class ThreadInfo {
    public int id;
    public String url;
    public int thread_start;
    public int thread_end;
    public int finished;
}
