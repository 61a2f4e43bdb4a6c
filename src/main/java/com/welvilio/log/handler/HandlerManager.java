/*
 * Runs the controller's work on one background looper named by the tag. Fetching the config, both
 * kinds of upload and shutdown all arrive as messages to a single handler, so they never overlap.
 * getHandler is null until init runs. Services register their own handlers with add so that quit
 * also drops their queues. A config fetch that leads to RUNNING starts a chain of timer messages,
 * which ends once the state leaves RUNNING.
 */
package com.welvilio.log.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvilio.log.LogController;
import com.welvilio.log.bean.ConfigResult;
import com.welvilio.log.c.UploadHandler;
import com.welvilio.log.callback.ConfigCallback;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.json.GsonSerializer;
import com.welvilio.log.looper.HandlerThreadPool;
import com.welvilio.log.report.LogReporter;
import com.welvilio.log.util.GzipUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The controller's handler on its own thread, and the handlers it clears when it quits.
 * <p>
 * Its messages: 0 (the config is disabled) and 10 (the server wants no logs) shut the agent down;
 * 11 fetches the config; 100 uploads the batch a full cache file left (LogService sends it);
 * 12 is the timer upload of the current file, repeated while the agent runs. After an upload the
 * log service gets 101 (success) or 102 (failure) with the file's name.
 */
public final class HandlerManager {
    private static final int MSG_DISABLED = 0;
    private static final int MSG_STOP_BY_CONFIG = 10;
    private static final int MSG_FETCH_CONFIG = 11;
    private static final int MSG_TIMER_UPLOAD = 12;
    private static final int MSG_LIMIT_UPLOAD = 100;
    private static final int MSG_UPLOAD_SUCCESS = 101;
    private static final int MSG_UPLOAD_FAILED = 102;
    /**
     * The upload types passed to buildUploadRequest: the batch from a full cache file, or the
     * periodic timer.
     */
    private static final int UPLOAD_LIMIT = 100;
    private static final int UPLOAD_TIMER = 0;

    private final String tag;
    /**
     * Copy-on-write lets quit iterate while another thread adds or removes a handler.
     */
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private volatile Handler handler;

    public HandlerManager(String tag) {
        this.tag = tag;
    }

    /**
     * Starts the controller's thread and handler once.
     */
    public synchronized void init(LogController controller) {
        // Later calls keep the first handler and its controller until quit sets the field back to
        // null.
        if (handler == null) {
            handler = new ControllerHandler(HandlerThreadPool.getInstance().getLooper2(tag), controller);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void add(Handler serviceHandler) {
        // A null handler, or one already added, is ignored, so each one is cleared only once.
        if (serviceHandler != null && !handlers.contains(serviceHandler)) {
            handlers.add(serviceHandler);
        }
    }

    public void remove(Handler serviceHandler) {
        handlers.remove(serviceHandler);
    }

    /**
     * Drops every waiting message, the controller's and the added handlers'. The thread itself is
     * quit through HandlerThreadPool.
     */
    public synchronized void quit() {
        for (Handler serviceHandler : handlers) {
            serviceHandler.removeCallbacksAndMessages(null);
        }
        handlers.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Set to null so that a following init builds a new handler.
            handler = null;
        }
    }

    private static final class ControllerHandler extends Handler {
        private final LogController controller;

        ControllerHandler(Looper looper, LogController controller) {
            super(looper);
            this.controller = controller;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISABLED:
                case MSG_STOP_BY_CONFIG:
                    // Both codes end the same way; the shutdown runs on this thread once the
                    // message being handled has finished.
                    controller.shutdown();
                    break;
                case MSG_FETCH_CONFIG:
                    fetchConfig();
                    break;
                case MSG_LIMIT_UPLOAD:
                    upload(UPLOAD_LIMIT);
                    break;
                case MSG_TIMER_UPLOAD:
                    upload(UPLOAD_TIMER);
                    // The next message is queued only after this upload ends, so timed uploads
                    // never overlap. For example, a 60,000 ms interval and a 5 s upload make
                    // uploads start about 65 s apart.
                    scheduleTimerUpload();
                    break;
                default:
                    break;
            }
        }

        /**
         * A failed request or an unusable answer leaves the agent STARTING: records stay in the
         * cache files and nothing is uploaded. A config the sender accepted (CONFIGURED) makes it
         * RUNNING and starts the timer uploads.
         */
        private void fetchConfig() {
            ConfigCallback sender = controller.getLogSender();
            String response = controller.getStatusMonitor().getNetworkManager().fetchConfig(sender);
            // Null stands for every failed POST, and ConfigHandler has already logged the cause.
            if (response == null) {
                BaseConfig.logger.warn("No config from %s, logs stay in the cache", sender.getConfigUrl());
                return;
            }
            try {
                // The returned status code is not used; only the sender's later isEnabled and the
                // config's state count.
                sender.parseConfigResponse(response);
            } catch (RuntimeException e) {
                BaseConfig.logger.error("Config response not usable: " + response, e);
                return;
            }
            BaseConfig config = controller.getConfig();
            // Only CONFIGURED moves on, so a second fetch while the agent is RUNNING starts no
            // second timer chain.
            if (sender.isEnabled() && config.state == BaseConfig.AgentState.CONFIGURED) {
                config.state = BaseConfig.AgentState.RUNNING;
                scheduleTimerUpload();
            }
        }

        private void scheduleTimerUpload() {
            // Once shutdown or anything else changes the state, no timer message is queued and the
            // chain ends.
            if (controller.getConfig().state == BaseConfig.AgentState.RUNNING) {
                sendEmptyMessageDelayed(MSG_TIMER_UPLOAD, controller.getUploadIntervalMillis());
            }
        }

        /**
         * Sends one batch gzipped and tells the log service how it went, so that it deletes the
         * file or keeps it for a retry.
         */
        private void upload(int uploadType) {
            LogReporter reporter = controller.getReporter();
            ConfigResult request = reporter.buildUploadRequest(uploadType);
            // Null means the reporter has nothing to send, and then the log service gets no
            // message either.
            if (request == null) {
                return;
            }
            boolean success;
            try {
                // The request becomes Gson JSON, then UTF-8 bytes, then gzip.
                byte[] body = GzipUtil.compress(new GsonSerializer().toJson(request).getBytes(StandardCharsets.UTF_8));
                // The request class's simple name is passed as the file name and "log" as the
                // type; the value handleUploadResponse returns decides success.
                success = reporter.handleUploadResponse(
                        reporter.upload(body, request.getClass().getSimpleName(), "log", true));
            } catch (Exception e) {
                // Any exception while serialising, compressing, sending or reading the answer ends
                // here and counts as a failure.
                BaseConfig.logger.error("Upload not compressed", e);
                success = false;
            }
            // The current file name is taken after the attempt, whatever the outcome, so the log
            // service can delete the file on 101 or keep it on 102.
            controller.getLogService().sendMessage(success ? MSG_UPLOAD_SUCCESS : MSG_UPLOAD_FAILED,
                    UploadHandler.takeCurrentFileName());
        }
    }
}
