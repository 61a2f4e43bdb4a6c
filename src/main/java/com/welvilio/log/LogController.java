/*
 * Serves as the process-wide log agent, reached through getInstance. start wires the context, file
 * writer, config fetcher and handler manager from an UploadConfig, then posts message 0 with
 * Boolean.TRUE when uploads are disabled, or message 11 once the status check passes. dispatchLog
 * routes each record to the LogService by agent state, and applyConfig starts that service when a
 * fetched config is enabled. shutdown sets STOPPED under UploadConfig.lock before stopping the
 * service and quitting handler threads. config and logSender stay null until start, so most
 * accessors need start to run first.
 */
package com.welvilio.log;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.welvilio.log.agent.LogAgent;
import com.welvilio.log.agent.LogFileWriter;
import com.welvilio.log.callback.ConfigCallback;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.entity.LogRecord;
import com.welvilio.log.entity.config.LogConfigResBean;
import com.welvilio.log.b.ConfigFetcher;
import com.welvilio.log.handler.HandlerManager;
import com.welvilio.log.logger.SdkLogger;
import com.welvilio.log.looper.HandlerThreadPool;
import com.welvilio.log.report.LogReporter;
import com.welvilio.log.c.UploadHandler;
import com.welvilio.log.util.AppUtils2;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public final class LogController implements LogAgent {

    private String tag = "LogImplHandler";
    /**
     * Holds the handlers that messages are posted to: start calls init(this) on it, LogService
     * takes its own handler out on start and puts it back on stop, and shutdown quits it.
     */
    private final HandlerManager handlerManager = new HandlerManager(tag);
    /**
     * Package-visible so LogService can read the app version straight from the singleton; it stays
     * null until start, and dispatchLog drops every record while it is null.
     */
    UploadConfig config;
    private Context context;
    private ConfigCallback logSender;
    private LogFileWriter logWriter;
    private final StatusMonitor statusMonitor = new StatusMonitor(this);
    private final UploadHandler eventQueue = new UploadHandler(this);
    /**
     * Built with this controller as its agent; it also reaches the controller through getInstance
     * for the upload handler and the app version.
     */
    private LogService logService = new LogService(this);

    /**
     * STARTING records go through onRecordQueued, which starts the service if needed and never
     * posts an upload on rotation. RUNNING records go through onRecordAdded, which drops them
     * while the service is not enabled. Any other state drops the record.
     */
    public final void dispatchLog(LogRecord logRecord) {
        if (this.config != null) {
            if (this.config.state == BaseConfig.AgentState.STARTING) {
                logService.onRecordQueued(logRecord);
            } else if (this.config.state == BaseConfig.AgentState.RUNNING) {
                logService.onRecordAdded(logRecord);
            }
        }
    }

    /**
     * A null context falls back to the application context from AppUtils2. Returns false when
     * uploads are disabled and no handler exists, or when the status check fails; otherwise it
     * returns true.
     */
    public final boolean start(Context context, UploadConfig config) {
        if (context == null) {
            context = AppUtils2.getAppContext();
        }
        this.config = this.config;
        this.context = context;
        setLogWriter(new LogFileWriter(context, config));
        this.config = config;
        // getUploadIntervalMillis reads the upload period from this fetcher, so calling that
        // method before start throws.
        this.logSender = new ConfigFetcher(this, config);
        this.config.init();
        String uploadConfig = config.toString();
        BaseConfig.logger.info(uploadConfig);
        handlerManager.init(this);
        Handler handler = getHandler();
        if (handler == null) {
            BaseConfig.logger.log("LogImplHandler is Null, AcmeLog Start Error!!!");
        }
        if (!config.enabled.get()) {
            if (handler == null) {
                handler = getHandler();
            }
            if (handler == null) {
                return false;
            }
            // With uploads disabled, the handler lookup is retried once, and this message is the
            // only signal sent; the status check is skipped on this branch.
            handler.obtainMessage(0, Boolean.TRUE).sendToTarget();
            return true;
        } else if (logVersionInfo()) {
            return false;
        } else {
            if (handler != null) {
                // Reached only after the status check passes; a missing handler skips the message
                // but the method still returns true.
                AsynchronousInstrumentation.sendEmptyMessage(handler, 11);
            }
            return true;
        }
    }

    public final void addHandler(Handler handler) {
        handlerManager.add(handler);
    }

    public final void removeHandler(Handler handler) {
        handlerManager.remove(handler);
    }

    /**
     * Reads config, so it throws NullPointerException if start has not run.
     */
    @Override
    public final String getAppId() {
        return this.config.appKey;
    }

    /**
     * A non-Application context is swapped for its application context and cached, so later calls
     * skip the conversion; any throwable returns the stored context as it is.
     */
    @Override
    public final android.content.Context getContext() {
        try {
            if (this.context == null) {
                return AppUtils2.getAppContext();
            }
            if (!(this.context instanceof Application)) {
                this.context = this.context.getApplicationContext();
            }
            return this.context;
        } catch (Throwable th) {
            return this.context;
        }
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Handler getHandler() {
        return handlerManager.getHandler();
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final boolean isStopped() {
        return this.config.state == BaseConfig.AgentState.STOPPED;
    }

    @Override
    public final ConfigCallback getLogSender() {
        return this.logSender;
    }

    /**
     * A null bean or one whose isEnable is false leaves the service alone and returns false; a
     * repeated start is only logged inside LogService.
     */
    public final boolean applyConfig(LogConfigResBean logConfigResBean) {
        if (logConfigResBean == null || !logConfigResBean.isEnable()) {
            return false;
        }
        this.logService.start();
        return true;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final Thread getWorkerThread() {
        return null;
    }

    @Override
    public final BaseConfig getConfig() {
        return this.config;
    }

    private void clearConfig() {
        this.config = this.config;
    }

    private static HandlerThread createHandlerThread() {
        return null;
    }

    private UploadHandler getEventQueue() {
        return this.eventQueue;
    }

    @Override
    public final StatusMonitor getStatusMonitor() {
        return this.statusMonitor;
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * The state becomes STOPPED before teardown, so dispatchLog drops records arriving during
     * shutdown. Throwables are logged and not rethrown, and the lock is released in finally.
     */
    @Override
    public final void shutdown() {
        UploadConfig.lock.lock();
        try {
            UploadConfig.logger.log("ST SDK");
            if (this.config != null) {
                SdkLogger.getInstance().info("Exit Acme agent, release resource ...");
                this.config.state = BaseConfig.AgentState.STOPPED;
                this.logService.stop();
                this.handlerManager.quit();
                HandlerThreadPool.getInstance().quitAll();
            }
        } catch (Throwable e) {
            UploadConfig.logger.log("Exit exception", e);
        } finally {
            UploadConfig.lock.unlock();
        }
    }

    /**
     * Returns the inverse of the status check: true means the check failed, which start treats as
     * a reason to return false. The version line is logged either way.
     */
    @Override
    public final boolean logVersionInfo() {
        boolean check = this.statusMonitor.check();
        String format = MessageFormat.format("AcmeLog v{0}, ReleaseDate {1}", BuildInfo.getVersion(), BuildInfo.buildDate);
        BaseConfig.logger.info(format);
        return !check;
    }

    private boolean isAgentActive() {
        return this.statusMonitor.check();
    }

    @Override
    public final void checkStatus() {
        this.statusMonitor.check();
    }

    /**
     * Example: a period of 5, 0 or -3 becomes 15 and returns 15000 ms, while a period of 30
     * returns 30000 ms.
     */
    @Override
    public final long getUploadIntervalMillis() {
        long uploadPeriod = this.logSender.getUploadPeriod();
        // Periods of 5 seconds or less fall back to 15 seconds
        if (uploadPeriod <= 5) {
            uploadPeriod = 15;
        }
        return TimeUnit.SECONDS.toMillis(uploadPeriod);
    }

    public final LogFileWriter getLogWriter() {
        return this.logWriter;
    }

    private void setLogWriter(LogFileWriter logFileWriter) {
        this.logWriter = logFileWriter;
    }

    public final LogService getLogService() {
        return this.logService;
    }

    /**
     * The holder class is initialized on first access, and JVM class initialization builds the
     * controller exactly once.
     */
    public static LogController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final LogReporter getReporter() {
        // The reporter is the same UploadHandler the field initializer built around this
        // controller.
        return this.eventQueue;
    }

    static final class SingletonHolder {
        static final LogController INSTANCE = new LogController();

        private SingletonHolder() {
        }
    }
}
