/*
 * Mutable holder for one log entry, filled through setters and written by Gson under its field
 * names.
 */
package com.welvilio.log.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One log line in OpenTelemetry's log JSON: time in nanoseconds, severity, body and attributes.
 */
public class LogRecord {
    /**
     * Nanoseconds since the Unix epoch; a microsecond time from BaseConfig is 1000 times smaller.
     */
    private long timeUnixNano;
    private String severityText;
    private int severityNumber;
    /**
     * Body and attributes start non-null, so callers fill them through the getters, and a record
     * with no attributes still writes an empty list.
     */
    private Body body = new Body();
    private List<Attribute> attributes = new ArrayList<>();

    public long getTimeUnixNano() {
        return timeUnixNano;
    }

    public void setTimeUnixNano(long timeUnixNano) {
        this.timeUnixNano = timeUnixNano;
    }

    public void setSeverityText(String severityText) {
        this.severityText = severityText;
    }

    public void setSeverityNumber(int severityNumber) {
        this.severityNumber = severityNumber;
    }

    public Body getBody() {
        return body;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public static class Body {
        private String stringValue;

        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }
    }
}
