/*
 * Top-level upload body; the list starts empty and callers add ResourceLog entries through the
 * getter.
 */
package com.welvilio.log.entity;

import com.welvilio.log.bean.ConfigResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a log upload: OpenTelemetry's {"resourceLogs":[..]}.
 */
public class LogUploadReqBean implements ConfigResult {
    private List<ResourceLog> resourceLogs = new ArrayList<>();

    public List<ResourceLog> getResourceLogs() {
        return resourceLogs;
    }
}
