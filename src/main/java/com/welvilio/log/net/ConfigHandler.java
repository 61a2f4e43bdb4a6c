/*
 * Sends the agent's two kinds of POST over HttpURLConnection: fetchConfig for the config request
 * and UploadClient.send for log batches. Both go through post, which returns response bytes only
 * for HTTP 200. Upload headers come from BaseConfig.init through setHeaders. The upload address
 * and suffix are read from the LogController singleton at each send, so a send before any config
 * response returns null without making a request.
 */
package com.welvilio.log.net;

import android.text.TextUtils;

import com.welvilio.log.LogController;
import com.welvilio.log.callback.ConfigCallback;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The log agent's HTTP side: it posts the config request and the uploads. A request that fails
 * (no network, unknown host, an HTTP error) is logged and gives null.
 */
public final class ConfigHandler {
    /**
     * Applies to connecting and to reading alike, so one call can wait about 30 s in all.
     */
    private static final int TIMEOUT_MILLIS = 15000;
    private volatile Map<String, String> uploadHeaders = new HashMap<>();
    private final UploadClient uploadClient = new UploadClient();

    /**
     * The headers sent with every upload.
     */
    public void setHeaders(Map<String, String> headers) {
        // The map is copied and replaced whole, so a send in progress keeps the map it read, and
        // later changes to the caller's map do not reach uploads.
        this.uploadHeaders = new HashMap<>(headers);
    }

    public UploadClient getUploadClient() {
        return uploadClient;
    }

    /**
     * Posts the sender's config request to its config URL and returns the response text.
     */
    public String fetchConfig(ConfigCallback sender) {
        Map<String, String> headers = new HashMap<>();
        // The config request carries only this header, none of the upload headers.
        headers.put("Content-Type", "application/json");
        byte[] response = post(sender.getConfigUrl(), sender.buildConfigRequest(), headers);
        return response == null ? null : new String(response, StandardCharsets.UTF_8);
    }

    /**
     * An inner class so that it reads the handler's current upload headers.
     */
    public final class UploadClient {
        private UploadClient() {
        }

        /**
         * Posts an upload to the address the config response named, with the reporter's query
         * suffix. Returns null when no address is known yet.
         */
        public byte[] send(byte[] body, String fileName, String logType) {
            LogController controller = LogController.getInstance();
            BaseConfig config = controller.getConfig();
            if (config == null || TextUtils.isEmpty(config.uploadUrl)) {
                BaseConfig.logger.warn("No upload address yet, %s not sent", fileName);
                return null;
            }
            // The fixed headers are put last, so they win over upload headers of the same name.
            Map<String, String> headers = new HashMap<>(uploadHeaders);
            headers.put("Content-Type", "application/json");
            headers.put("Log-Type", logType);
            headers.put("File-Name", fileName);
            // The address and the suffix are joined as they are, with no separator added.
            return post(config.uploadUrl + controller.getReporter().getUploadUrlSuffix(), body, headers);
        }
    }

    private static byte[] post(String url, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // A URL that is not HTTP fails this cast with ClassCastException, which the
            // RuntimeException branch catches.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            // Any status other than 200, even another 2xx, gives null.
            if (code != HttpURLConnection.HTTP_OK) {
                BaseConfig.logger.warn("POST %s: HTTP %d", url, code);
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads to the end of the stream, 4 KB at a time, whatever the response's length.
            while ((count = in.read(buffer)) != -1) {
                response.write(buffer, 0, count);
            }
            return response.toByteArray();
        } catch (IOException | RuntimeException e) {
            BaseConfig.logger.warn("POST %s failed: %s", url, e);
            return null;
        } finally {
            CommonUtils.closeQuietly(in);
            if (connection != null) {
                // Runs on every path and releases the connection, even after an error.
                connection.disconnect();
            }
        }
    }
}
