/*
 * Lets the log services reach the agent's config, state, worker thread and handler, and call its
 * lifecycle hooks and status checks, without depending on the concrete controller.
 */
package com.welvilio.log.agent;

import android.content.Context;
import android.os.Handler;

import com.welvilio.log.StatusMonitor;
import com.welvilio.log.callback.ConfigCallback;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.report.LogReporter;

/**
 * The log agent as its services see it: its config, context, handler, config sender and reporter.
 */
public interface LogAgent {
    String getAppId();

    Context getContext();

    boolean isReady();

    Handler getHandler();

    boolean isRunning();

    boolean isStopped();

    ConfigCallback getLogSender();

    void onStart();

    void onResume();

    Thread getWorkerThread();

    BaseConfig getConfig();

    StatusMonitor getStatusMonitor();

    void onDestroy();

    void shutdown();

    boolean logVersionInfo();

    void checkStatus();

    long getUploadIntervalMillis();

    LogReporter getReporter();
}
