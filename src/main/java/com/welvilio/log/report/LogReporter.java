/*
 * Declares what an uploader for log reports must provide: a readiness check, whether collected
 * upload data is empty, start, cancel and end callbacks around an upload, building the request for
 * an upload type and reading its result, the session id and URL suffix, sending a body (gzip or
 * plain), and judging the server's response and code. Only the declarations appear here.
 */
package com.welvilio.log.report;

import com.welvilio.log.bean.ConfigResult;
import com.welvilio.log.h.UploadData;
import com.welvilio.log.j.UploadResponse;

/**
 * Builds log uploads, sends them and reads the server's answers.
 */
public interface LogReporter {
    boolean isReady();

    boolean isEmptyData(UploadData data);

    void onUploadStart();

    void onUploadCancel();

    void onUploadEnd();

    /**
     * The request for a size-limit upload (100) or a timer upload (any other value); null when
     * there is nothing to send.
     */
    ConfigResult buildUploadRequest(int uploadType);

    ConfigResult getUploadResult();

    String getSessionId();

    String getUploadUrlSuffix();

    UploadResponse upload(byte[] body, String fileName, String logType, boolean isGzip);

    /**
     * True when the server took the upload.
     */
    boolean handleUploadResponse(UploadResponse response);

    int getResponseCode(UploadResponse response);

    UploadResponse postUploadData(byte[] body, String fileName, String logType);
}
