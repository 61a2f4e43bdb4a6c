/*
 * Minimal view of an upload answer: a status code and a success test.
 */
package com.welvilio.log.j;

/**
 * The server's answer to an upload.
 */
public interface UploadResponse {
    int getCode();

    boolean isUploadSuccessful();
}
