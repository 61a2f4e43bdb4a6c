/*
 * Declares insert, delete, update and query operations on ThreadInfo rows; a row is identified by
 * a url together with a thread id.
 */
package com.azhon.appupdate.db;

import com.azhon.appupdate.entities.ThreadInfo;

import java.util.List;

public interface ThreadDAO {
    //插入线程
    void insertThread(ThreadInfo threadInfo);

    //删除线程
    void deleteThread(String url, int threadId);

    //更新线程
    void updateThread(String url, int threadId, int finished);

    //查询线程
    List<ThreadInfo> queryThread(String url);

    //判断线程是否存在
    boolean isExists(String url, int threadId);
}
