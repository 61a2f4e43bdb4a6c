/*
 * Builds and sends structured log records. Each level method goes through write, which checks
 * BRLog.isTrackingData and may echo the message to Android logcat. When the level reaches the
 * logger's threshold, write turns the message into a LogRecord and hands it to the LogController
 * singleton. Records carry the logger's own attributes, merged with any per-call ones, plus
 * generated entries such as a uuid, the thread name, a stored session and error details. The
 * nested Builder collects the level, name, prefix, logcat flag and starting attributes; attributes
 * can be changed later under a lock on the map.
 */
package com.welvilio.log;

import android.text.TextUtils;
import android.util.Log;

import com.welvilio.log.util.AppUtils2;
import com.welvilio.log.util.NullSafeMap;
import com.welvilio.log.util.PrefsUtil;
import com.welvilio.log.entity.Attribute;
import com.welvilio.log.entity.LogRecord;
import com.welvilio.log.config.BaseConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Logger {

    private LogLevel level;
    private String prefix;
    private String loggerName;
    private boolean printLogcat;
    private static final int MAX_LENGTH = 256;

    /**
     * Logcat tag used when no prefix is set.
     */
    private String defaultTag = "BRLog";

    // 自定义传入的附件
    private final Map<String, String> attributes = new NullSafeMap<>();

    // 初始化构造函数
    private Logger(Logger.Builder builder) {
        this.level = builder.level;
        this.loggerName = builder.loggerName;
        this.prefix = builder.prefix;
        this.printLogcat = builder.printLogcat;
        this.attributes.putAll(builder.attributes);
    }

    public void verbose(String message) {
        this.write(LogLevel.VERBOSE, message, null);
    }

    public void verbose(String message, Throwable tr) {
        this.write(LogLevel.VERBOSE, message, tr);
    }

    public void debug(String message) {
        this.write(LogLevel.DEBUG, message, null);
    }

    public void debug(String message, Throwable tr) {
        this.write(LogLevel.DEBUG, message, tr);
    }

    public void info(String message) {
        this.write(LogLevel.INFO, message, null);
    }

    public void info(String message, Throwable tr) {
        this.write(LogLevel.INFO, message, tr);
    }

    public void warn(String message) {
        this.write(LogLevel.WARN, message, null);
    }

    public void warn(String message, Throwable tr) {
        this.write(LogLevel.WARN, message, tr);
    }

    public void error(String message) {
        this.write(LogLevel.ERROR, message, null);
    }

    public void error(String message, Throwable tr) {
        this.write(LogLevel.ERROR, message, tr);
    }

    /**
     * A null record means the message was filtered out, so nothing is dispatched.
     */
    private void write(LogLevel level, String message, Throwable tr) {
        LogRecord logRecord = createRecordIfEnabled(level, message, tr, null);
        if (logRecord != null) {
            LogController.SingletonHolder.INSTANCE.dispatchLog(logRecord);
        }
    }

    /**
     * Returns null when tracking is off or there is neither a message nor a throwable. Logcat
     * printing happens before the threshold check, so with a threshold of INFO (9) a DEBUG (5)
     * message still reaches logcat but yields no record.
     */
    private LogRecord createRecordIfEnabled(LogLevel level, String message, Throwable tr, Map<String, String> attributes) {
        if (!BRLog.isTrackingData() || (TextUtils.isEmpty(message) && tr == null)) {
            return null;
        }
        this.printToLogcat(level, message, tr);
        if (level.getLevel() >= this.level.getLevel()) {
            return this.toRecord(level, message, tr, attributes);
        }
        return null;
    }

    private void printToLogcat(LogLevel level, String message, Throwable tr) {
        if (!this.printLogcat) {
            return;
        }
        // The prefix doubles as the logcat tag; for example, prefix "Net" logs under tag "Net",
        // and an empty prefix falls back to "BRLog".
        String tag = !TextUtils.isEmpty(prefix) ? prefix : defaultTag;
        switch (level) {
            case VERBOSE:
                Log.v(tag, message, tr);
                break;
            case DEBUG:
                Log.d(tag, message, tr);
                break;
            case INFO:
                Log.i(tag, message, tr);
                break;
            case WARN:
                Log.w(tag, message, tr);
                break;
            case ERROR:
                Log.e(tag, message, tr);
                break;
        }
    }

    /**
     * Empty keys or values are ignored; the lock on the map guards against concurrent logging
     * threads.
     */
    public void addAttribute(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        synchronized (this.attributes) {
            this.attributes.put(key, value);
        }
    }

    public void removeAttributeByKey(String key) {
        if (key == null) {
            return;
        }
        synchronized (this.attributes) {
            this.attributes.remove(key);
        }
    }

    /**
     * Per-call attrs are merged over the logger's own attributes, so a shared key takes the
     * per-call value.
     */
    public void log(LogLevel level, String message, Throwable tr, Map<String, String> attrs) {
        LogRecord logRecord = createRecordIfEnabled(level, message, tr, attrs);
        LogController.SingletonHolder.INSTANCE.dispatchLog(logRecord);
    }

    /**
     * Assembles a record from the level, the message and the merged attributes; the microsecond
     * clock is multiplied by 1000 to give nanoseconds.
     */
    private LogRecord toRecord(LogLevel level, String message, Throwable tr, Map<String, String> attrs) {
        LogRecord record = new LogRecord();
        record.setSeverityText(level.value());
        record.setSeverityNumber(level.getLevel());
        record.setTimeUnixNano(BaseConfig.getTimeMicros() * 1000L);
        // The prefix and message are joined with a space, so prefix "Net" and message "ok" give
        // "Net ok". An empty message leaves "Net ".
        if (!TextUtils.isEmpty(prefix)) {
            message = prefix + " " + (TextUtils.isEmpty(message) ? "" : message);
        } else {
            message = TextUtils.isEmpty(message) ? "" : message;
        }
        // The logger's attributes are copied first so that per-call and generated entries never
        // change the shared map. Generated keys are written afterwards and override any caller
        // value under the same key.
        Map<String, String> attributes = new HashMap<>(this.attributes);
        if (attrs != null && !attrs.isEmpty()) {
            attributes.putAll(attrs);
        }
        if (!TextUtils.isEmpty(loggerName)) {
            attributes.put("logger.name", loggerName);
        }
        attributes.put("uuid", UUID.randomUUID().toString());
        attributes.put("logger.threadName", Thread.currentThread().getName());
        // The stored session is attached only when the stored process id equals this process's
        // pid, so a session saved by another process is left out.
        String uploadSession = PrefsUtil.getString(AppUtils2.getContext(), "public_info_" + AppUtils2.getContext().getPackageName(), "session");
        if (!TextUtils.isEmpty(uploadSession)) {
            String uploadProcessId = PrefsUtil.getString(AppUtils2.getContext(), "public_info_" + AppUtils2.getContext().getPackageName(), "process_id");
            if (!TextUtils.isEmpty(uploadProcessId) && uploadProcessId.equals(String.valueOf(android.os.Process.myPid()))) {
                attributes.put("session", uploadSession);
            }
        }
        if (tr != null) {
            String errorKind;
            // For a wrapped exception, the kind comes from the cause's toString; otherwise it
            // comes from the throwable itself.
            if (tr.getCause() == null) {
                errorKind = tr.toString();
            } else {
                errorKind = tr.getCause().toString();
            }
            attributes.put("error.kind", errorKind);
            attributes.put("error.message", tr.getMessage());
            StackTraceElement[] ste = tr.getStackTrace();
            StringBuilder stackTrace = new StringBuilder();
            // Only the outer throwable's frames are collected, one per line, each ending in CRLF.
            for (StackTraceElement ste2 : ste) {
                stackTrace.append(ste2.toString());
                stackTrace.append("\r\n");
            }
            attributes.put("error.stack", stackTrace.toString());
            // The error details are also appended to the body text, so they appear in the message
            // as well as in the attributes.
            message += "\n->kind: " + errorKind +
                    "\n->message: " + tr.getMessage() +
                    "\n->stack: " + stackTrace;
        }
        record.getBody().setStringValue(message);
        // Entry order follows HashMap iteration and is unspecified.
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            record.getAttributes().add(new Attribute(entry.getKey(), entry.getValue()));
        }
        return record;
    }


    /**
     * Null or empty strings count as valid, as does anything of 256 characters or fewer.
     */
    public static boolean checkLength256(String message) {
        if (TextUtils.isEmpty(message) || message.length() <= MAX_LENGTH) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the first 256 characters of a longer string; a 300-character name becomes its first
     * 256.
     */
    public static String getLegalString(String message) {
        if (!checkLength256(message)) {
            message = message.substring(0, MAX_LENGTH);
        }
        return message;
    }

    /**
     * Defaults are level DEBUG, logcat off and no prefix; the attributes map stays null until the
     * first addAttribute.
     */
    public static final class Builder {
        private LogLevel level = LogLevel.DEBUG;
        private String loggerName;
        private String prefix;
        private boolean printLogcat;

        private Map<String, String> attributes;

        /**
         * A null level keeps the current one.
         */
        public final Logger.Builder setLogLevel(LogLevel logLevel) {
            if (logLevel != null) {
                level = logLevel;
            }
            return this;
        }

        /**
         * Names longer than 256 characters are truncated, and null is ignored.
         */
        public final Logger.Builder setLoggerName(String name) {
            if (name != null) {
                loggerName = getLegalString(name);
            }
            return this;
        }

        public final Logger.Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public final Logger.Builder setPrintLogcat(boolean printLogcat) {
            this.printLogcat = printLogcat;
            return this;
        }

        /**
         * As on Logger, empty keys or values are skipped.
         */
        public final Logger.Builder addAttribute(String key, String value) {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return this;
            }
            if (this.attributes == null) {
                this.attributes = new HashMap<>();
            }
            this.attributes.put(key, value);
            return this;
        }

        public final Logger build() {
            return new Logger(this);
        }
    }

}
