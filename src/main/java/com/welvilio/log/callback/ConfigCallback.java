/*
 * Drives one config exchange: the network handler takes the request bytes and the address from it
 * and passes back the response text. HandlerManager then calls parseConfigResponse and reads
 * isEnabled afterwards to decide whether the agent runs.
 */
package com.welvilio.log.callback;

/**
 * Builds the config request, names its address, and takes in the server's answer.
 */
public interface ConfigCallback {
    void reset();

    byte[] buildConfigRequest();

    String getConfigUrl();

    String getCustomHeaders();

    /**
     * Applies the response and returns its status code.
     */
    int parseConfigResponse(String responseData);

    boolean isEnabled();

    void disable(boolean enable);

    long getModifyTime();

    /**
     * The upload period from the config response, in seconds.
     */
    long getUploadPeriod2();

    /**
     * The same period under the name the controller reads it by.
     */
    default long getUploadPeriod() {
        return getUploadPeriod2();
    }
}
