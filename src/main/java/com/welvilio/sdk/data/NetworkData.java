/*
 * A mutable record that tracers fill through setters over a request's life and that toString sums
 * up. startTime is fixed when the object is made, and the first-byte and total times are measured
 * from it. finish stamps the end once, and isIgnored filters out records without an http or https
 * URL.
 */
package com.welvilio.sdk.data;

import com.welvilio.sdk.time.TimeUtils;

import java.util.Map;

/**
 * What the agent records of one HTTP request: the request, the response, the DNS lookup, the
 * timings from its creation to finish(), and the error if it failed.
 */
public class NetworkData {
    /**
     * Taken when the object is made, so a record made late leaves that delay out of every
     * duration.
     */
    private final long startTime = TimeUtils.currentTime();
    private String url;
    private String method;
    private Map<String, String> requestHeaders;
    private String requestHeadersText;
    private String responseUrl;
    /**
     * Public, unlike the other fields, and with no setter, so it is assigned directly.
     */
    public Map<String, String> responseHeaders;
    private String responseHeadersText;
    private String protocol;
    private String contentType;
    private int contentLength;
    private int statusCode;
    /**
     * Zero means no response has started; toString then prints -1 for firstByte.
     */
    private long responseStartTime;
    /**
     * Zero until finish runs, so it also serves as the finished flag.
     */
    private long endTime;
    private long dnsStartTime;
    private long dnsEndTime;
    private String ipAddress;
    private String error;
    private boolean dataRead;

    /**
     * A record without an http(s) URL can't be reported, so it is ignored.
     */
    public boolean isIgnored() {
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setRequestHeadersText(String requestHeadersText) {
        this.requestHeadersText = requestHeadersText;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setResponseHeadersText(String responseHeadersText) {
        this.responseHeadersText = responseHeadersText;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getResponseStartTime() {
        return responseStartTime;
    }

    public void setResponseStartTime(long responseStartTime) {
        this.responseStartTime = responseStartTime;
    }

    /**
     * The DNS wrapper calls this; a later lookup overwrites the times and IP of an earlier one.
     */
    public void setDns(long startTime, long endTime, String ipAddress) {
        this.dnsStartTime = startTime;
        this.dnsEndTime = endTime;
        this.ipAddress = ipAddress;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void markDataRead() {
        dataRead = true;
    }

    /**
     * Ends the request's timing; only the first call counts.
     */
    public void finish() {
        // Because 0 means unfinished, later calls keep the first end time.
        if (endTime == 0) {
            endTime = TimeUtils.currentTime();
        }
    }

    @Override
    public String toString() {
        // Durations are worked out here: with startTime 1000, responseStartTime 1120 and endTime
        // 1300 it prints firstByte=120ms and total=300ms. dns is end minus start, 0ms when no
        // lookup was written. responseUrl is shown only when set and different from url.
        return "NetworkData{" + method + " " + url
                + ", status=" + statusCode
                + ", protocol=" + protocol
                + ", ip=" + ipAddress
                + ", dns=" + (dnsEndTime - dnsStartTime) + "ms"
                + ", firstByte=" + (responseStartTime == 0 ? -1 : responseStartTime - startTime) + "ms"
                + ", total=" + (endTime == 0 ? -1 : endTime - startTime) + "ms"
                + ", contentType=" + contentType
                + ", contentLength=" + contentLength
                + ", dataRead=" + dataRead
                + (responseUrl != null && !responseUrl.equals(url) ? ", responseUrl=" + responseUrl : "")
                + ", requestHeaders=" + requestHeaders
                + ", responseHeaders=" + responseHeaders
                + (error != null ? ", error=" + error : "")
                + '}';
    }
}
