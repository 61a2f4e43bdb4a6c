/*
 * Wraps one batch's payload behind getData for a reporter.
 */
package com.welvilio.log.h;

/**
 * A batch handed to a reporter; it is empty when it carries no data.
 */
public interface UploadData {
    Object getData();
}
