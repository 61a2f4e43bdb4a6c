/*
 * Buffers log records on its own handler thread, writing each as a JSON line to a rotating file
 * under the app's log directory while also keeping it in memory. appendRecord rotates on a 60
 * second age, on the upload size limit, or when no file is open; a size rotation moves pending
 * records to the cached batch and may post an upload naming the old file. takePendingUpload and
 * takeCachedUpload turn those lists into upload requests and clear them. Upload results move paths
 * between the uploading and failed lists and reload the next surviving file. fileLock guards the
 * current file.
 */
package com.welvilio.log;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvilio.log.agent.LogAgent;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.entity.Attribute;
import com.welvilio.log.entity.LogRecord;
import com.welvilio.log.entity.LogUploadReqBean;
import com.welvilio.log.entity.ResourceLog;
import com.welvilio.log.entity.ScopeLog;
import com.welvilio.log.json.GsonSerializer;
import com.welvilio.log.logger.LogFormat;
import com.welvilio.log.logger.SdkLogger;
import com.welvilio.log.looper.BaseLogService;
import com.welvilio.log.looper.HandlerThreadPool;
import com.welvilio.log.naming.FileNameUtils;
import com.welvilio.log.store.FileLogStore;
import com.welvilio.log.util.AppUtils2;
import com.welvilio.log.util.CommonUtils;
import com.welvilio.log.util.DeviceInfo2;
import com.welvilio.log.util.FileUtils2;
import com.welvilio.log.util.PrefsUtil;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class LogService extends BaseLogService {
    /**
     * Codes handled on this service's thread: 1 scans the cache directory, and 2 and 3 append a
     * record with or without posting an upload on size rotation.
     */
    private static final int MSG_SCAN_CACHE = 1;
    private static final int MSG_LOG_SYNC = 2;
    private static final int MSG_LOG_ASYNC = 3;
    private final String logPrefix = "LogService-";
    private final String threadName = "BR-Log-Thread";
    private volatile boolean enabled;
    private LogFormat logger;
    private int maxLogFileSizeKb = 512;

    /**
     * pendingRecords mirrors what went into the current file; cachedRecords is the one batch read
     * back or moved over for upload.
     */
    private List<LogRecord> pendingRecords;
    private List<LogRecord> cachedRecords;

    /**
     * 512 shifted left by 10 twice is 536,870,912 bytes (512 MB), the cap cleanOldFiles enforces
     * on the whole log directory.
     */
    private long maxCacheDirSize = (long) maxLogFileSizeKb << 10 << 10;
    private Handler sendHandler;
    private volatile String currentFileName = "";
    private volatile String pendingFileName;
    private File currentFile;
    private final Object fileLock = new Object();
    private File logDir;
    private LogController logController;
    private UploadConfig logConfig;
    /**
     * Paths are added in creation order by createNewFile; onUploadSuccess relies on that order
     * when it decides which files to requeue.
     */
    private final List<String> uploadingFiles = Collections.synchronizedList(new ArrayList());
    /**
     * Paths waiting to be uploaded: leftovers found by the cache scan, files whose upload failed,
     * and files passed over by a later success.
     */
    private final List<String> failedFiles = Collections.synchronizedList(new ArrayList());
    /**
     * 512 << 10 is 524,288, so appendRecord rejects a record whose JSON has more than 524,288
     * characters.
     */
    private long maxRecordSize = (long) (maxLogFileSizeKb << 10);
    /**
     * 101 and 102 are upload results handled here; 100 is posted to the controller's handler by
     * sendUploadMessage.
     */
    private static final int MSG_UPLOAD_SUCCESS = 101;
    private static final int MSG_UPLOAD_FAILED = 102;
    private static final int MSG_UPLOAD_LOG = 100;

    public LogService(LogAgent logController) {
        super(logController);
        this.logAgent = logController;
        // Synchronized wrappers make single adds and clears atomic; multi-step reads below also
        // lock the list itself, which is the wrapper's mutex.
        this.pendingRecords = Collections.synchronizedList(new ArrayList<>());
        this.cachedRecords = Collections.synchronizedList(new ArrayList<>());
        this.logger = SdkLogger.getInstance();
    }

    /**
     * Accepted records are appended on the service thread with sendUpload true, so a size rotation
     * can post an upload.
     */
    protected final void onRecordAdded(LogRecord logRecord) {
        if (this.enabled && logRecord != null) {
            sendMessage(MSG_LOG_SYNC, logRecord);
        }
    }

    /**
     * Unlike onRecordAdded, this starts the service on first use, so a record logged while the
     * agent is STARTING is not dropped.
     */
    protected final void onRecordQueued(LogRecord logRecord) {
        if (logRecord == null) {
            return;
        }
        if (!this.enabled) {
            start();
        }
        sendMessage(MSG_LOG_ASYNC, logRecord);
    }

    /**
     * Clearing the current file under fileLock makes the next appendRecord open a fresh file, so
     * later records never land in the file whose records were just taken. Returns null when
     * nothing is pending.
     */
    public final LogUploadReqBean takePendingUpload() {
        synchronized (fileLock) {
            currentFileName = "";
            currentFile = null;
            return buildUploadRequest(pendingRecords);
        }
    }

    /**
     * Returns null on an empty batch; otherwise the batch is cleared, so each cached batch is
     * handed out once.
     */
    public final LogUploadReqBean takeCachedUpload() {
        synchronized (cachedRecords) {
            return buildUploadRequest(cachedRecords);
        }
    }

    /**
     * Copies the list under its own lock, fixes negative timestamps, wraps the copy in one
     * ResourceLog with one ScopeLog, attaches version and device attributes, then clears the
     * source list before the lock is released.
     */
    private synchronized LogUploadReqBean buildUploadRequest(List<LogRecord> logRecords) {
        if (logRecords.isEmpty()) {
            return null;
        }
        LogUploadReqBean logUploadReqBean = new LogUploadReqBean();
        ResourceLog resourceLog = new ResourceLog();
        logUploadReqBean.getResourceLogs().add(resourceLog);
        synchronized (logRecords) {
            List<LogRecord> copyLogRecords = new ArrayList<>(logRecords);
            for (LogRecord logRecord : copyLogRecords) {
                long timeUnixNano = logRecord.getTimeUnixNano();
                // The nanosecond value is cut to microseconds, passed through BaseConfig.normalize
                // and scaled back, so sub-microsecond digits are lost. Example: -1,234,567 becomes
                // -1,234 before normalize.
                if (timeUnixNano < 0) {
                    logRecord.setTimeUnixNano(BaseConfig.normalize(timeUnixNano / 1000) * 1000);
                }
            }
            ArrayList<ScopeLog> scopeLogs = new ArrayList<>();
            ScopeLog scopeLog = new ScopeLog();
            scopeLogs.add(scopeLog);
            resourceLog.setScopeLogs(scopeLogs);
            scopeLog.setLogRecords(copyLogRecords);

            List<Attribute> attributes = new ArrayList<>();
            // A non-empty configured app version wins; otherwise the version from the controller's
            // file writer is sent.
            String appId = LogController.getInstance().config.getAppVersion();
            if (!TextUtils.isEmpty(appId)) {
                attributes.add(new Attribute("version", appId));
            } else {
                attributes.add(new Attribute("version", LogController.getInstance().getLogWriter().getVersion()));
            }
            attributes.add(new Attribute("logger.version", BuildInfo.getVersion()));
            // An empty configured deviceId falls back to the Android ID; logConfig must already be
            // set by the cache scan, or this throws.
            attributes.add(
                new Attribute("deviceId", TextUtils.isEmpty(this.logConfig.deviceId) ? DeviceInfo2.getAndroidId() : this.logConfig.deviceId));
            attributes.add(new Attribute("deviceName", "Android"));
            attributes.add(new Attribute("br.agent.type", "100"));

            String PUBLIC_INFO_NAME = "public_info_";
            String rumVersion = PrefsUtil.getString(AppUtils2.getAppContext(),
                                                    PUBLIC_INFO_NAME + AppUtils2.getAppContext().getPackageName(),
                                                    "rum_sdk_version");

            // The stored RUM version is attached only when the process id saved beside it equals
            // this process's pid, so a value saved under another pid is left out.
            if (!CommonUtils.isEmpty(rumVersion)) {
                String agentPid = PrefsUtil.getString(AppUtils2.getAppContext(),
                                                      PUBLIC_INFO_NAME + AppUtils2.getAppContext().getPackageName(),
                                                      "process_id");
                if (!TextUtils.isEmpty(agentPid) && agentPid.equals(String.valueOf(android.os.Process.myPid()))) {
                    attributes.add(new Attribute("rum.app.version", rumVersion));
                }
            }
            resourceLog.getResource().setAttributes(attributes);
            // Because the clear happens under the same lock as the copy, any record added
            // afterwards goes to the next request.
            logRecords.clear();
            return logUploadReqBean;
        }
    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // Deletes files older than cacheExpireHours, then queues each remaining file that is not
        // the current file and, when the prefix is non-empty, whose name starts with the prefix
        // plus an underscore.
        case MSG_SCAN_CACHE:
            logDir = FileUtils2.ensureDir(AppUtils2.getAppContext().getFilesDir().getPath() + File.separator +
                                          UploadConfig.LOG_DIR);
            if (logDir == null || !logDir.isDirectory()) {
                return;
            }
            File[] cacheFiles = logDir.listFiles();

            BaseConfig config = logAgent.getConfig();
            // logConfig is refreshed only when the config is an UploadConfig; the expiry call
            // below reads it either way.
            if (config instanceof UploadConfig) {
                logConfig = (UploadConfig) config;
                FileLogStore.getInstance();
            }

            FileUtils2.deleteOlderThan(cacheFiles, TimeUnit.HOURS.toMillis(logConfig.cacheExpireHours));
            cacheFiles = logDir.listFiles();
            synchronized (fileLock) {
                if (cacheFiles.length > 0) {
                    for (int i = 0; i < cacheFiles.length; i++) {
                        String fileName = cacheFiles[i].getName();
                        String logFormat = FileNameUtils.getPrefix();
                        if ((TextUtils.isEmpty(currentFileName) || !cacheFiles[i].getAbsolutePath().equals(currentFileName)) &&
                            (TextUtils.isEmpty(logFormat) || fileName.startsWith(logFormat + "_"))) {
                            failedFiles.add(cacheFiles[i].getAbsolutePath());
                        }
                    }
                }
            }
            logger.info("LogService- mCacheFileNames:" + Arrays.asList(failedFiles));
            return;
        case MSG_LOG_SYNC:
            appendRecord((LogRecord) msg.obj, true);
            return;
        case MSG_LOG_ASYNC:
            appendRecord((LogRecord) msg.obj, false);
            return;
        case MSG_UPLOAD_SUCCESS:
            // Only String payloads are handled; each one is a cache file path.
            if (msg.obj != null && msg.obj instanceof String) {
                onUploadSuccess((String) msg.obj);
            }
            return;
        case MSG_UPLOAD_FAILED:
            // The path leaves uploadingFiles and joins failedFiles at most once, so repeated
            // failures of one file don't queue it twice.
            if (!(msg.obj == null || !(msg.obj instanceof String))) {
                String cacheFile = (String) msg.obj;
                logger.info(logPrefix + "onLogUploadFailed: " + cacheFile);
                uploadingFiles.remove(cacheFile);
                if (!TextUtils.isEmpty(cacheFile) && !failedFiles.contains(cacheFile)) {
                    failedFiles.add(cacheFile);
                }
            }
            return;
        default:
            return;
        }
    }

    /**
     * Removes the uploaded file from tracking and from disk, then, when no cached batch is
     * waiting, loads the first failed file that still exists into the cached batch and posts an
     * upload for it.
     */
    private void onUploadSuccess(String fileName) {
        logger.info(logPrefix + "onLogUploadSuccess: " + fileName);
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        GsonSerializer logSerializer = new GsonSerializer();

        try {
            if (uploadingFiles.contains(fileName)) { // 如果上传文件列表中包含此文件
                synchronized (uploadingFiles) {
                    uploadingFiles.remove(fileName);
                    // The uploaded path is already removed, so every entry listed ahead of the
                    // current file moves to failedFiles to be retried; the walk stops at the
                    // current file.
                    Iterator<String> it = uploadingFiles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String next = it.next();
                        if (fileName.equals(next) || next.equals(currentFileName)) {
                            break;
                        }
                        it.remove();
                        failedFiles.add(next);
                    }
                }
            } else {
                // A path not tracked as uploading is taken out of failedFiles instead.
                failedFiles.remove(fileName);
            }

            deleteCacheFile(fileName);

            failedFiles.remove(fileName);
            List<LogRecord> logRecords = new ArrayList<>();
            // Only one cached batch is in flight: a new file is loaded only after the previous
            // batch has been taken.
            if (cachedRecords == null || cachedRecords.isEmpty()) {
                if (!failedFiles.isEmpty()) {
                    // Paths whose files no longer exist are pruned during the search; if none
                    // exists, fileName still names the file just deleted.
                    Iterator<String> it = failedFiles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String filePath = it.next();
                        if (new File(filePath).exists()) {
                            fileName = filePath;
                            break;
                        }
                        it.remove();
                    }

                    logger.error(logPrefix + "onLogUploadSuccess upload new file:" + fileName);
                    List<String> lines = FileLogStore.getInstance().readList(fileName);
                    if (lines != null && !lines.isEmpty()) {
                        for (String line : lines) {
                            // Each line holds one JSON record as written by appendRecord; negative
                            // timestamps get the same microsecond rounding as buildUploadRequest
                            // applies.
                            LogRecord entity = logSerializer.deserialize(line, LogRecord.class);
                            long timeUnixNano = entity.getTimeUnixNano();
                            if (timeUnixNano < 0) {
                                entity.setTimeUnixNano(BaseConfig.normalize(timeUnixNano / 1000) * 1000);
                            }
                            logRecords.add(entity);
                        }
                        pendingFileName = fileName;
                        logger.error(logPrefix + "mCacheFileName: " + pendingFileName);
                        // The batch is in place before the controller's thread takes it for the upload.
                        cachedRecords.addAll(logRecords);
                        sendUploadMessage(fileName);
                    } else {
                        // A file with no lines is deleted instead of being uploaded, and nothing
                        // is posted.
                        deleteCacheFile(fileName);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are logged and swallowed so the service thread keeps handling messages.
            e.printStackTrace();
            logger.error(logPrefix + "onLogUploadSuccess " + e.toString());
        }
    }

    private void deleteCacheFile(String fileName) {
        File logFile = new File(fileName);
        if (logFile.exists()) {
            boolean ret = logFile.delete();
            logger.info(logPrefix + "delete file: %s  %s", fileName, ret);
        }
    }

    /**
     * Does the same bookkeeping as the MSG_UPLOAD_FAILED case.
     */
    private void onUploadFailed(String fileName) {
        logger.info(logPrefix + "onLogUploadFailed: " + fileName);
        uploadingFiles.remove(fileName);
        if (!TextUtils.isEmpty(fileName) && !failedFiles.contains(fileName)) {
            failedFiles.add(fileName);
        }
    }

    /**
     * Checks run in order: oversize record, no open file, file age, then size limit; only the
     * size-limit case moves records to the cached batch.
     */
    private void appendRecord(LogRecord logRecord, boolean sendUpload) {
        String json = new GsonSerializer().serialize(logRecord);
        boolean accepted = true;
        synchronized (fileLock) {
            // Example: if lastModified was 61,000 ms ago, the age is 61000, which is over 60000,
            // so a new file is opened; with no current file the age is 0.
            long timeSinceCreated = currentFile != null ? System.currentTimeMillis() - currentFile.lastModified() : 0;
            if (((long) json.length()) > maxRecordSize) {
                logger.info(logPrefix + "log filter: log size is %d", json.length());
                accepted = false;
            } else if (TextUtils.isEmpty(currentFileName)) {
                createNewFile(json);
                logger.info(logPrefix + "no log file, new file: %s.", currentFileName);
            } else if (timeSinceCreated > 60000) {
                createNewFile(json);
                logger.info(logPrefix + "log file used time too long, new file %s.", currentFileName);
            } else if ((currentFile.length() + ((long) json.length())) > ((long) logConfig.getUploadSizeLimit())) {
                logger.info(logPrefix + "mCurrentFile.length()=" + currentFile.length());
                logger.info(logPrefix + "log.length()=" + json.length());
                logger.info(logPrefix + "log file size be not enough, old file %s.", currentFileName);
                logger.error(logPrefix + "mCacheFileName: " + pendingFileName);
                // Saved before createNewFile overwrites currentFileName, because the old file
                // holds the records that may move to the cached batch.
                String oldFileName = currentFileName;
                createNewFile(json);
                // After a size rotation, pending records are moved into the cached batch only if
                // no cached batch exists. An upload is sent only for records arriving through the
                // RUNNING path.
                if (cachedRecords.isEmpty()) {
                    pendingFileName = oldFileName;
                    cachedRecords.addAll(pendingRecords);
                    pendingRecords.clear();
                    if (sendUpload) {
                        sendUploadMessage(pendingFileName);
                    }
                }
            } else {
                writeLine(json);
            }
        }
        // An oversize record is neither written nor kept in memory; every other record joins
        // pendingRecords after the lock is released.
        if (accepted) {
            pendingRecords.add(logRecord);
        }
    }

    /**
     * Posts code 100 with the file path to the handler captured from the controller in start;
     * sendHandler stays null until start runs.
     */
    private void sendUploadMessage(String str) {
        Message worker = Message.obtain();
        worker.what = MSG_UPLOAD_LOG;
        worker.obj = str;
        Handler handler = sendHandler;
        if (!(handler instanceof Handler)) {
            handler.sendMessage(worker);
        } else {
            AsynchronousInstrumentation.sendMessage(handler, worker);
        }
        logger.info(logPrefix + "sendUploadMsg: " + str);
    }

    /**
     * Trims the directory first, then names the file prefix_uuid_millis under logDir and adds it
     * to uploadingFiles before opening it. The first record is written after the lock is released.
     */
    private void createNewFile(String log) {
        cleanOldFiles();
        synchronized (fileLock) {
            String uuid = UUID.randomUUID().toString();
            currentFileName = FileNameUtils.getPrefix() + "_" + uuid + "_" + System.currentTimeMillis();
            currentFileName = logDir.getAbsoluteFile() + File.separator + currentFileName;
            uploadingFiles.add(currentFileName);
            if (false == FileLogStore.getInstance().open(currentFileName)) {
                logger.error(logPrefix + "new file failed. %s", currentFileName);
                return;
            }
            logger.info(logPrefix + "new file success. %s", currentFileName);
            currentFile = new File(currentFileName);
        }
        writeLine(log);
    }

    private static void writeLine(String content) {
        FileLogStore.getInstance().write(content);
    }

    /**
     * Sums file sizes and, when over 512 MB, deletes files in FileUtils2.listFiles order until the
     * excess is gone; a failed delete doesn't count. Example: 530 MB in the directory frees at
     * least 18 MB.
     */
    private void cleanOldFiles() {
        File[] files = logDir.listFiles();
        long dirSize = 0;
        for (File file : files) {
            dirSize += file.length();
        }
        if (dirSize > maxCacheDirSize) {
            long needFreeSpace = dirSize - maxCacheDirSize;
            for (File file : FileUtils2.listFiles(logDir.getAbsolutePath())) {
                if (needFreeSpace <= 0) {
                    break;
                }
                long length = file.length();
                if (file.delete()) {
                    needFreeSpace -= length;
                }
            }
        }
    }

    /**
     * Runs the same expiry and queueing as the MSG_SCAN_CACHE case, but excludes a file when its
     * name contains currentFileName.
     */
    private void scanCacheDir() {
        logDir = FileUtils2.ensureDir(AppUtils2.getAppContext().getFilesDir().getPath() + File.separator + UploadConfig.LOG_DIR);
        if (logDir == null || !logDir.isDirectory()) {
            return;
        }
        File[] cacheFiles = logDir.listFiles();

        BaseConfig config = logAgent.getConfig();
        if (config instanceof UploadConfig) {
            logConfig = (UploadConfig) config;
            FileLogStore.getInstance();
        }
        FileUtils2.deleteOlderThan(cacheFiles, TimeUnit.HOURS.toMillis(logConfig.cacheExpireHours));
        cacheFiles = logDir.listFiles();
        synchronized (currentFileName) {
            if (cacheFiles.length > 0) {
                for (int i = 0; i < cacheFiles.length; i++) {
                    String fileName = cacheFiles[i].getName();
                    String logFormat = FileNameUtils.getPrefix();
                    if ((TextUtils.isEmpty(currentFileName) || !fileName.contains(currentFileName)) &&
                        (TextUtils.isEmpty(logFormat) || fileName.startsWith(logFormat + "_"))) {
                        failedFiles.add(cacheFiles[i].getAbsolutePath());
                    }
                }
            }
        }
        logger.info("LogService- mCacheFileNames:" + Arrays.asList(failedFiles));
    }

    public final synchronized String getCurrentFileName() {
        return currentFileName;
    }

    private void setCurrentFileName(String currentFileName) {
        this.currentFileName = currentFileName;
    }

    /**
     * Names the file whose records are in the cached batch; it is set on a size rotation or when
     * onUploadSuccess loads a failed file.
     */
    public final String getPendingFileName() {
        return pendingFileName;
    }

    /**
     * A repeat call only logs. A first call starts the named thread, captures the controller's
     * handler for upload messages, takes this service's handler out of the controller's manager,
     * and queues the cache scan ahead of any record, since the scan sets the logDir and logConfig
     * that appendRecord uses.
     */
    @Override
    public final boolean start() {
        if (!enabled) {
            logState(logPrefix, ServiceState.STARTING);
            enabled = true;
            startThread(threadName);
            sendHandler = LogController.getInstance().getHandler();
            LogController.getInstance().removeHandler(serviceHandler);
            sendEmptyMessage(MSG_SCAN_CACHE);
            logState(logPrefix, ServiceState.STARTED);
        } else {
            logState(logPrefix, ServiceState.ALREADY_STARTED);
        }
        return true;
    }

    @Override
    public final boolean stop() {
        // Clearing enabled first makes onRecordAdded drop new records; the thread is then quit and
        // released, and the service handler is handed back to the controller. Always returns true.
        if (enabled) {
            logState(logPrefix, ServiceState.STOPPING);
            enabled = false;
            HandlerThreadPool.getInstance().quitThread(threadName);
            releaseThread();
            LogController.getInstance().addHandler(serviceHandler);
        } else {
            logger.debug("BatteryService no need stoped!");
        }
        logState(logPrefix, ServiceState.STOPPED);
        return true;
    }
}
