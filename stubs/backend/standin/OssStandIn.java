// Stand-in for Aliyun OSS, which can't be had here: a small HTTP server on loopback at the endpoint the
// dictionary names, to which the app's OSS SDK uploads. PutObject stores the bytes under bucket/object and
// GetObject serves them back; a PutObject must be signed with an access key id that the backend stand-in's
// STS route handed out. It also serves the bucket's objects over HTTPS at the file server's name (the
// backend stand-in's certificate covers it), where the app loads the pictures from; a path the bucket doesn't
// hold is answered from the files uploaded to the backend stand-in (/upload/…), so that one file server serves both.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OssStandIn implements AutoCloseable {
    /**
     * The endpoint's host; the hosts file maps it here. It is no OSS origin host, so the SDK puts the bucket
     * in the path instead of the host name.
     */
    public static final String HOST = "oss.example";

    public final String bucket;
    /** The objects stored, by "bucket/object key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The object keys that GetObject served, in order. */
    public final List<String> served = new CopyOnWriteArrayList<>();
    private final BackendStandIn backend;
    private final HttpServer api;
    private final HttpsServer files;

    private OssStandIn(BackendStandIn backend, String bucket) throws IOException {
        this.backend = backend;
        this.bucket = bucket;
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> handle(exchange, bucket + "/"));
        files = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.setHttpsConfigurator(new HttpsConfigurator(backend.sslContext()));
        files.createContext("/", exchange -> handle(exchange, ""));
    }

    /** Starts the bucket's endpoint and file server, taking the access keys that the backend's STS hands out. */
    public static OssStandIn start(BackendStandIn backend, String bucket) throws IOException {
        OssStandIn oss = new OssStandIn(backend, bucket);
        oss.api.start();
        oss.files.start();
        return oss;
    }

    /** The endpoint as the dictionary gives it (host:port, without the scheme the app puts in front). */
    public String endpoint() {
        return HOST + ":" + api.getAddress().getPort();
    }

    /** The file server as the platform's basic info gives it (host:port; the app reads it over https). */
    public String fileServer() {
        return BackendStandIn.MEDIA_HOST + ":" + files.getAddress().getPort();
    }

    /**
     * The endpoint's paths name the bucket first (the SDK addresses a host that is no OSS origin host
     * path-style: /bucket/key); the file server's paths are the keys (a domain bound to the bucket).
     */
    private void handle(HttpExchange exchange, String prefix) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String key = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] stored = objects.get(bucket + "/" + key);
        if (stored == null && prefix.isEmpty()) {
            // One file server: a path the bucket doesn't hold is looked up among the files uploaded to the backend.
            stored = backend.uploads.get("/" + key);
        }
        int status = 200;
        byte[] answer = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod()) && !key.isEmpty()) {
            // "OSS <AccessKeyId>:<signature>"
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the access key id before the last colon is checked, and the signature after it
            // is never verified, unlike OSS, which rejects a PutObject whose signature doesn't
            // match the key's secret.
            String keyId = authorization == null || !authorization.startsWith("OSS ") ? ""
                    : authorization.substring(4, Math.max(4, authorization.lastIndexOf(':')));
            if (!backend.stsKeys.contains(keyId)) {
                status = 403;
                answer = error("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            } else {
                objects.put(bucket + "/" + key, body);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            }
        } else if ("GET".equals(exchange.getRequestMethod()) && stored != null) {
            answer = stored;
            served.add(key);
            // Every object is served as image/jpeg whatever was uploaded, whereas OSS answers with
            // the Content-Type stored at upload.
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            status = 404;
            answer = error("NoSuchKey", "The specified key does not exist.");
        }
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] error(String code, String message) {
        // The error's RequestId is always 0 here, while OSS puts the request's own id there,
        // matching its x-oss-request-id header.
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>" + HOST + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        api.stop(0);
        files.stop(0);
    }
}
