/*
 * Holds upload settings for log delivery on top of BaseConfig. These settings are a token, a timer
 * interval, a size cap for uploaded log content and an app version. A static initializer sets the
 * shared default config address and a ConfigHandler before any instance exists, and each
 * constructor points the instance at that default address. Before each request, a gzip
 * Content-Encoding header is installed, and then BaseConfig's preparation runs.
 */
package com.welvilio.log;

import android.text.TextUtils;

import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.net.ConfigHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class UploadConfig extends BaseConfig {
    public static final String LOG_DIR = File.separator + "sdkLog";
    /**
     * One static lock shared by all instances.
     */
    public static Lock lock = new ReentrantLock();
    // 上传请求的token
    private String token;
    // 上传定时器时间
    private int interval;
    // 上传logs内容大小上限，默认4096K [1M=1000K]
    private volatile int uploadSizeLimit = 4096 * 1000;

    private String appVersion;
    private int maxAppVersionLength = 256;


    static {
        // These fields are static in BaseConfig, so they are set once per class load for every
        // instance.
        defaultConfigAddress = "https://upload.example/logs/v1/config";
        configHandler = new ConfigHandler();
    }

    public UploadConfig() {
        configAddress = defaultConfigAddress;
    }

    @Override
    protected final boolean prepareRequest() {
        // The header is set before the base preparation runs and decides the result.
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        setHeaders(headers);
        return super.prepareRequest();
    }


    private String getToken() {
        return token;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private int getInterval() {
        return interval;
    }

    private void setInterval(int interval) {
        this.interval = interval;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        // If isLegalLength rejects the value, an empty one becomes null and a non-empty one is cut
        // to its first 256 characters.
        if (!isLegalLength(appVersion)) {
            if (TextUtils.isEmpty(appVersion)) {
                appVersion = null;
            } else {
                appVersion = appVersion.substring(0, maxAppVersionLength);
            }
        }
        this.appVersion = appVersion;
    }


    public final int getUploadSizeLimit() {
        return uploadSizeLimit;
    }

    public final void setUploadSizeLimit(int limit) {
        // Takes a size in K from 1 to 4096 and stores it times 1000, so 512 becomes 512000; values
        // out of range are ignored.
        if (limit > 0 && limit <= 1024 * 4) {
            uploadSizeLimit = limit * 1000;
        }
    }


    @Override
    public final String toString() {
        return "BRLog" + " token=" + authToken + "\n" +
                "use ConfigAddress=" + configAddress + "\n,uploadSizeLimit=" + uploadSizeLimit +
                " ,appVersion= " + appVersion;
    }
}
