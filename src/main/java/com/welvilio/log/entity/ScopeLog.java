/*
 * Wraps one list of records; while it is null, Gson leaves the field out.
 */
package com.welvilio.log.entity;

import java.util.List;

/**
 * The records of one upload, as OpenTelemetry's scopeLogs entry.
 */
public class ScopeLog {
    private List<LogRecord> logRecords;

    public void setLogRecords(List<LogRecord> logRecords) {
        this.logRecords = logRecords;
    }
}
