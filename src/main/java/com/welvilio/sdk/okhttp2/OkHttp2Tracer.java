/*
 * Records OkHttp 2 request and response details in a NetworkData record and hands each finished
 * record to the NetworkDataCollector singleton. traceRequest fills in the method, URL and headers
 * before the call is made. After the call, handleResponse or traceError ends the record, and
 * ignored records are not collected. replaceDefaultDns wraps the client's resolver so DNS lookups
 * are tied to the same record.
 */
package com.welvilio.sdk.okhttp2;

import com.welvilio.sdk.agent.engine.network.okhttp2.external.Okhttp2DnsCSII;
import com.welvilio.sdk.data.NetworkData;
import com.welvilio.sdk.log.Logger;
import com.welvilio.sdk.time.TimeUtils;
import com.welvilio.sdk.util.HeaderUtils;
import com.welvilio.sdk.valuation.NetworkDataCollector;
import com.welvilio.sdk.valuation.NetworkValuation;
import com.csii.network.okhttp.Dns;
import com.csii.network.okhttp.Headers;
import com.csii.network.okhttp.OkHttpClient;
import com.csii.network.okhttp.Request;
import com.csii.network.okhttp.Response;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OkHttp2Tracer extends NetworkValuation {
    private static final String TAG = "OkHttp2ValuationCSII";

    /**
     * A null request only logs a warning and leaves the record untouched. A request without
     * headers still gets its method and URL recorded.
     */
    public static void traceRequest(NetworkData networkData, Request request) {
        if (request == null) {
            Logger.warn("%s Missing request", TAG);
            return;
        }
        Headers headers = request.headers();
        if (headers != null) {
            // Insertion order keeps headers in the order the names are listed, and each name maps
            // to the single value that headers.get returns for it.
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            for (String name : headers.names()) {
                linkedHashMap.put(name, headers.get(name));
            }
            networkData.setRequestHeaders(linkedHashMap);
            networkData.setRequestHeadersText(headers.toString());
        }
        networkData.setMethod(request.method());
        setUrl(networkData, request.urlString());
    }

    /**
     * Any exception while reading the response is logged and swallowed. finishTrace still runs, so
     * the record is collected even when its response details are partly missing.
     */
    private static Response traceResponse(NetworkData networkData, Response response) {
        try {
            networkData.setResponseStartTime(TimeUtils.currentTime());
            String str = "";
            long contentLength = 0;
            int code;
            if (response == null) {
                // Without a response, the record gets empty header text, a length of zero and the
                // fixed code 642.
                code = 642;
                Logger.warn("%s  Missing responseOkHttp2ValuationCSII", new Object[0]);
            } else {
                networkData.setResponseUrl(response.request().url().toString());
                Map<String, String> responseHeaders = HeaderUtils.toHeaderMap(response.headers().toMultimap());
                if (responseHeaders != null) {
                    networkData.responseHeaders = responseHeaders;
                }
                str = response.headers().toString();
                code = response.code();
                if (response.protocol() != null) {
                    String protocol = response.protocol().toString();
                    // HTTP/1.x header text gets the status line in front
                    if ("http/1.1".equals(protocol.toLowerCase()) || "http/1.0".equals(protocol.toLowerCase())) {
                        // For protocol http/1.1, code 200 and message OK, this gives HTTP/1.1 200
                        // OK, then CRLF, then the header lines.
                        String statusLine = protocol.toUpperCase() + " " + code + " " + response.message();
                        str = statusLine + "\r\n" + str;
                    }
                    networkData.setProtocol(protocol);
                }
                // If this throws, the catch skips setResponseInfo, but the setters already called
                // keep their values.
                contentLength = response.body().contentLength();
            }
            setResponseInfo(networkData, str, (int) contentLength, code);
        } catch (Throwable e) {
            Logger.warn("%s Missing body or content length: %s", TAG, e);
        }
        return finishTrace(networkData, response);
    }

    /**
     * The record is marked finished before Content-Type is read. A failing header lookup is logged
     * and does not stop collection.
     */
    private static Response finishTrace(NetworkData networkData, Response response) {
        networkData.finish();
        if (response != null) {
            try {
                String header = response.header("Content-Type");
                if (header != null && header.length() > 0) {
                    networkData.setContentType(header);
                }
            } catch (Throwable e) {
                Logger.warn("%s Content-Type get fail: %s", TAG, e);
            }
        }
        NetworkDataCollector.getInstance().collect(networkData);
        Logger.debug("%s okhttp2 data: %s", TAG, networkData.toString());
        return response;
    }

    /**
     * Ignored records pass through with no timing and no collection. The response is returned
     * unchanged in both cases.
     */
    public static Response handleResponse(Response response, NetworkData networkData) {
        if (!networkData.isIgnored()) {
            response = traceResponse(networkData, response);
        }
        return response;
    }

    /**
     * The error is set on the record even when it is ignored. Only finishing, collecting and
     * logging depend on the ignore flag.
     */
    public static void traceError(Exception exception, NetworkData networkData) {
        NetworkValuation.setError(networkData, exception);
        if (!networkData.isIgnored()) {
            networkData.finish();
            NetworkDataCollector.getInstance().collect(networkData);
            Logger.debug("%s okhttp2 error : %s", TAG, networkData.toString());
        }
    }

    private static boolean isEnabled() {
        return true;
    }

    public static void attachDnsTracer(OkHttpClient okHttpClient, Request request, NetworkData networkData) {
        replaceDefaultDns(okHttpClient, networkData);
    }

    /**
     * A client with no resolver first gets the system one, so the wrapper has something to
     * delegate to. An existing wrapper only has its record replaced, which keeps wrappers from
     * stacking. A null client is ignored, and any failure is logged at debug level and swallowed.
     */
    public static void replaceDefaultDns(OkHttpClient okHttpClient, NetworkData networkData) {
        if (okHttpClient != null) {
            try {
                if (okHttpClient.getDns() == null) {
                    okHttpClient.setDns(Dns.SYSTEM);
                }
                if (okHttpClient.getDns() != null) {
                    if (okHttpClient.getDns() instanceof Okhttp2DnsCSII) {
                        ((Okhttp2DnsCSII) okHttpClient.getDns()).setNetworkData(networkData);
                    } else {
                        okHttpClient.setDns(new Okhttp2DnsCSII(okHttpClient.getDns(), networkData));
                    }
                }
            } catch (Throwable e) {
                Logger.debug("%s replaceDefaultDns failed: %s", TAG, e);
            }
        }
    }
}
