/*
 * Defines five log levels, each pairing a display label with a numeric severity, so a message's
 * level can be compared against a logger's threshold.
 */
package com.welvilio.log;

public enum LogLevel {
    VERBOSE("Verbose"),
    DEBUG("Debug"),
    INFO("Info"),
    WARN("Warn"),
    ERROR("Error");

    private final String label;
    private int severity;

    LogLevel(String label) {
        this.label = label;
        // Severity is chosen from the label and steps by 4, from Verbose 1 up to Error 17; a label
        // matching no case would leave it at 0.
        switch (label) {
            case "Verbose":
                severity = 1;
                break;
            case "Debug":
                severity = 5;
                break;
            case "Info":
                severity = 9;
                break;
            case "Warn":
                severity = 13;
                break;
            case "Error":
                severity = 17;
                break;
        }
    }

    public final String value() {
        return label;
    }

    public final int getLevel() {
        return severity;
    }
}
