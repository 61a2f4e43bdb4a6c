package com.welvilio.log.bean;

/**
 * A bean the log SDK sends or receives in one piece: the config response and the upload request.
 */
public interface ConfigResult {
}
