/*
 * Upload answer without setters or a constructor that takes values, so its private fields are
 * filled only by reflection.
 */
package com.welvilio.log.entity;

import com.welvilio.log.j.UploadResponse;

/**
 * The server's answer to a log upload: a code, a message, and whether it still wants logs.
 */
public class LogUploadResBean implements UploadResponse {
    private int code;
    private String msg;
    private boolean enable;

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Code 0 with collection still switched on.
     */
    @Override
    public boolean isUploadSuccessful() {
        // A code of 0 with enable false still counts as a failed upload.
        return code == 0 && enable;
    }

    @Override
    public String toString() {
        return "LogUploadResBean{code=" + code + ", msg='" + msg + "', enable=" + enable + '}';
    }
}
