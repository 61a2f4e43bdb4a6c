/*
 * Key-value pair whose private fields Gson writes as they are, so the field names fix the JSON
 * keys; the value always sits in a nested Value object.
 */
package com.welvilio.log.entity;

/**
 * One key and its string value, as in OpenTelemetry's log JSON: {"key":..,"value":{"stringValue":..}}.
 */
public class Attribute {
    private String key;
    private Value value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = new Value(value);
    }

    public static class Value {
        private String stringValue;

        public Value(String stringValue) {
            this.stringValue = stringValue;
        }
    }
}
