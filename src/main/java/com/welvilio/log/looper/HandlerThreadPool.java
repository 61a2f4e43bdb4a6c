/*
 * Keeps one named HandlerThread per tag in a process-wide singleton and hands out their Loopers. A
 * thread is created and started the first time its tag is asked for. getLooper2 first purges
 * entries whose thread has died, so a tag whose thread ended gets a fresh thread instead of a dead
 * one. The public methods synchronize on the pool. Quitting a tag stops its looper if the thread
 * is still alive and removes the entry.
 */
package com.welvilio.log.looper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.welvilio.log.util.NullSafeMap;

import java.util.Iterator;
import java.util.Map;

public class HandlerThreadPool {

    private final Map<String, HandlerThread> threads = new NullSafeMap<String, HandlerThread>();

    private HandlerThreadPool() {
    }

    static final class SingletonHolder {
        static final HandlerThreadPool INSTANCE = new HandlerThreadPool();

        private SingletonHolder() {
        }
    }

    public static HandlerThreadPool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HandlerThread getOrCreateThread(String tag) {
        removeDeadThreads();
        HandlerThread thread = threads.get(tag);
        if (thread == null) {
            thread = new HandlerThread(tag);
            // The thread is started before it is returned because HandlerThread.getLooper returns
            // null for a thread that is not alive. Once started, getLooper waits until the new
            // thread has prepared its looper.
            thread.start();
            synchronized (threads) {
                threads.put(tag, thread);
            }
        }
        return thread;
    }

    public synchronized final Looper getLooper2(String tag) {
        removeDeadThreads();
        HandlerThread thread = threads.get(tag);
        if (thread == null) {
            thread = getOrCreateThread(tag);
        }
        return thread.getLooper();
    }

    /**
     * 判断线程是否存在
     */
    public synchronized final boolean isRunning(String tag, Handler handler) {
        if (handler == null) {
            return false;
        } else {
            try {
                HandlerThread thread = threads.get(tag);
                if (thread == null) {
                    return false;
                } else {
                    // All three conditions must hold. The handler's own looper is only checked for
                    // null; it is not compared with the pooled thread's looper.
                    return thread.getLooper() != null && handler.getLooper() != null && thread.isAlive();
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    private void removeDeadThreads() {
        Iterator iterator = threads.entrySet().iterator();
        while (iterator.hasNext()) {
            HandlerThread thread = (HandlerThread) ((Map.Entry) iterator.next()).getValue();
            if (thread != null && !thread.isAlive()) {
                iterator.remove();
            }
        }
    }

    public synchronized final void quitThread(String tag) {
        Iterator iterator = threads.entrySet().iterator();
        while (iterator.hasNext()) {
            HandlerThread thread = (HandlerThread) ((Map.Entry) iterator.next()).getValue();

            // Matching is by thread name, which equals the tag because getOrCreateThread names
            // each thread after its key. Threads that are already dead are skipped here and left
            // for removeDeadThreads to drop.
            if (thread != null && thread.getName().equals(tag) && thread.isAlive()) {
                thread.quit();
                iterator.remove();
            }
        }
    }

    public synchronized final void quitAll() {
        Iterator iterator = threads.keySet().iterator();

        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            quitThread(tag);
        }
    }
}
