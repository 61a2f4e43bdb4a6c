/*
 * One resourceLogs entry for Gson: the resource exists from the start, while scopeLogs stays null
 * until set and is then left out of the JSON by Gson's default.
 */
package com.welvilio.log.entity;

import java.util.List;

/**
 * The device and app attributes (resource) with the records sent under them, as OpenTelemetry's
 * resourceLogs entry.
 */
public class ResourceLog {
    private Resource resource = new Resource();
    private List<ScopeLog> scopeLogs;

    public Resource getResource() {
        return resource;
    }

    public void setScopeLogs(List<ScopeLog> scopeLogs) {
        this.scopeLogs = scopeLogs;
    }

    public static class Resource {
        private List<Attribute> attributes;

        public void setAttributes(List<Attribute> attributes) {
            this.attributes = attributes;
        }
    }
}
