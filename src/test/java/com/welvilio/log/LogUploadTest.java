package com.welvilio.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.elrovik.com.elevatorinspectsz.MaintenanceWorker.await;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.util.AppUtils2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * The log SDK that the app's start starts (com.welvilio.log): its config from the stand-in, what is logged through its
 * Logger stored in its cache files and uploaded gzipped to the address the config names. No app code logs through it,
 * so the test does, as an app would.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Each test starts the agent afresh, as a new process would; none of its threads outlives the test.
        LogController.getInstance().shutdown();
    }

    @After
    public void tearDown() {
        LogController.getInstance().shutdown();
        backend.close();
    }

    /** The stand-in with these tables, then the app's start (privacy terms agreed to), as the tests start it. */
    private void startApp(String tables) throws Exception {
        File seed = tmp.newFile();
        Files.write(seed.toPath(), ("{" + tables + "}").getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(seed);
        // The SDK's HttpsURLConnection trusts the stand-in's certificate, as a device trusts the real server's.
        BackendStandIn.trustInUrlConnections();
        SharedUtil.newInstance().getSharedPreferences().edit().clear().commit();
        MyApplication.curApp.getSharedPreferences("app_use", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true).commit();
        MyApplication.curApp.init();
    }

    private static BaseConfig.AgentState state() {
        return LogController.getInstance().getConfig().state;
    }

    /** The records in the SDK's cache files as it writes them: a version byte 1, the length, the record's JSON. */
    private static List<String> cached() {
        List<String> records = new ArrayList<>();
        File[] files = new File(AppUtils2.getAppContext().getFilesDir(), UploadConfig.LOG_DIR).listFiles();
        for (File file : files == null ? new File[0] : files) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                while (in.available() > 0) {
                    assertEquals(1, in.readByte());
                    byte[] json = new byte[in.readInt()];
                    in.readFully(json);
                    records.add(new String(json, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // a file being written, or deleted once sent: read again on the next poll
            }
        }
        return records;
    }

    /** Minutes pass (the upload timer's period is one) until the stand-in holds this many uploads (or about 5 s). */
    private List<Map<String, Object>> uploadsAfterMinutes(int count) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            return backend.store.getOrDefault("logUploads", List.of()).size() >= count;
        });
        return new ArrayList<>(backend.store.getOrDefault("logUploads", List.of()));
    }

    /** An upload's body, un-gzipped: {"resourceLogs":[{"resource":{..},"scopeLogs":[{"logRecords":[..]}]}]}. */
    private static JsonObject body(Map<String, Object> upload) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream((byte[]) upload.get("body")))) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject resourceLog(JsonObject body) {
        return body.getAsJsonArray("resourceLogs").get(0).getAsJsonObject();
    }

    private static List<JsonObject> records(JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement record : resourceLog(body).getAsJsonArray("scopeLogs").get(0).getAsJsonObject()
                .getAsJsonArray("logRecords")) {
            records.add(record.getAsJsonObject());
        }
        return records;
    }

    private static String message(JsonObject record) {
        return record.getAsJsonObject("body").get("stringValue").getAsString();
    }

    private static String attribute(JsonObject owner, String key) {
        for (JsonElement attribute : owner.getAsJsonArray("attributes")) {
            if (key.equals(attribute.getAsJsonObject().get("key").getAsString())) {
                return attribute.getAsJsonObject().getAsJsonObject("value").get("stringValue").getAsString();
            }
        }
        return null;
    }

    @Test
    public void whatTheAppLogsIsStoredAndUploadedGzippedToTheAddressTheConfigNames() throws Exception {
        startApp("");
        await(() -> state() == BaseConfig.AgentState.RUNNING);
        assertEquals("https://oneupload.welvilio.com/RUM/upload", LogController.getInstance().getConfig().uploadUrl);

        Logger logger = new Logger.Builder().setLoggerName("inspection").build();
        logger.verbose("below the logger's level");
        logger.info("record R1 submitted");
        await(() -> cached().size() == 1);
        assertEquals("record R1 submitted", message(JsonParser.parseString(cached().get(0)).getAsJsonObject()));
        List<Map<String, Object>> uploads = uploadsAfterMinutes(1);

        assertEquals(1, uploads.size());
        Map<String, Object> upload = uploads.get(0);
        assertEquals(BackendStandIn.LOG_APP_KEY, upload.get("token"));
        assertEquals("client", upload.get("type"));
        assertEquals("gzip", upload.get("encoding"));
        JsonObject body = body(upload);
        assertEquals(1, records(body).size());
        JsonObject record = records(body).get(0);
        assertEquals("record R1 submitted", message(record));
        assertEquals("Info", record.get("severityText").getAsString());
        assertEquals("inspection", attribute(record, "logger.name"));
        JsonObject resource = resourceLog(body).getAsJsonObject("resource");
        assertEquals("Android", attribute(resource, "deviceName"));
        assertEquals(BuildInfo.getVersion(), attribute(resource, "logger.version"));
        // The sent file leaves the cache.
        await(() -> cached().isEmpty());
        assertTrue(cached().isEmpty());
    }

    @Test
    public void nothingGoesWhenTheConfigSwitchesLoggingOffAndARefusedUploadGoesAgainAfterTheNext() throws Exception {
        // The config for the app's key doesn't collect: the agent stops, and what the app logs goes nowhere.
        startApp("\"logConfigs\":[{\"token\":\"" + BackendStandIn.LOG_APP_KEY + "\",\"enable\":false}]");
        await(() -> state() == BaseConfig.AgentState.STOPPED);
        new Logger.Builder().build().info("not wanted");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Thread.sleep(100);
        assertTrue(cached().isEmpty());
        assertFalse(backend.store.containsKey("logUploads"));
        // A reply that isn't a config, or lacks its status, answers the code of no config.
        assertEquals(-1, LogController.getInstance().getLogSender().parseConfigResponse("not a config"));
        assertEquals(-1, LogController.getInstance().getLogSender().parseConfigResponse("{\"enable\":true}"));
        // A collecting config without its log-collect block still configures the agent.
        assertEquals(0, LogController.getInstance().getLogSender().parseConfigResponse("{\"status\":{\"code\":0},\"enable\":true}"));
        assertEquals(BaseConfig.AgentState.CONFIGURED, state());
        // One that can't be applied (a collector block without its list) answers the same code.
        assertEquals(-1, LogController.getInstance().getLogSender().parseConfigResponse(
                "{\"status\":{\"code\":0},\"enable\":true,\"collectorCfg\":{}}"));
        tearDown();
        setUp();

        // Collecting, but the server refuses the first upload: its cache file stays, and goes again after the next upload.
        startApp("");
        await(() -> state() == BaseConfig.AgentState.RUNNING);
        Map<String, Object> config = backend.find("logConfigs", "token", BackendStandIn.LOG_APP_KEY);
        config.put("enable", false);
        Logger logger = new Logger.Builder().build();
        logger.warn("first, refused");
        await(() -> cached().size() == 1);
        assertEquals(false, uploadsAfterMinutes(1).get(0).get("accepted"));
        assertEquals(1, cached().size());
        config.put("enable", true);
        logger.error("second", new IllegalStateException("no signature"));
        await(() -> cached().size() == 2);
        List<Map<String, Object>> uploads = uploadsAfterMinutes(3);

        assertEquals(3, uploads.size());
        assertEquals("first, refused", message(records(body(uploads.get(0))).get(0)));
        JsonObject second = records(body(uploads.get(1))).get(0);
        assertTrue(message(second).startsWith("second\n->kind: java.lang.IllegalStateException: no signature"));
        assertEquals("no signature", attribute(second, "error.message"));
        List<JsonObject> retried = records(body(uploads.get(2)));
        assertEquals(1, retried.size());
        assertEquals("first, refused", message(retried.get(0)));
        assertEquals(true, uploads.get(2).get("accepted"));
        await(() -> cached().isEmpty());
        assertTrue(cached().isEmpty());
    }

    @Test
    public void aFullCacheFileIsUploadedAndEachRecordReachesTheServerOnce() throws Exception {
        // Cache files of at most 1 KB (uploadMinFileSize 1): two records fill one, so the third opens a new file and the
        // full one goes at once while the new one stays; the third goes with the next minute's upload. Once nothing is
        // left cached, each record has reached the server exactly once.
        startApp("\"logConfigs\":[{\"token\":\"" + BackendStandIn.LOG_APP_KEY + "\",\"enable\":true,"
                + "\"uploadPeriod\":60,\"uploadMinFileSize\":1,\"modifyTime\":1}]");
        await(() -> state() == BaseConfig.AgentState.RUNNING);
        Logger logger = new Logger.Builder().setLoggerName("inspection").build();
        logger.info("record R1 submitted");
        logger.info("record R2 submitted");
        logger.info("record R3 submitted");
        await(() -> backend.store.containsKey("logUploads") && cached().size() == 1);
        List<String> kept = new ArrayList<>();
        cached().forEach(json -> kept.add(message(JsonParser.parseString(json).getAsJsonObject())));
        assertEquals(List.of("record R3 submitted"), kept);
        uploadsAfterMinutes(2);
        await(() -> cached().isEmpty());
        List<String> sent = new ArrayList<>();
        for (Map<String, Object> upload : new ArrayList<>(backend.store.get("logUploads"))) {
            records(body(upload)).forEach(record -> sent.add(message(record)));
        }

        assertTrue(cached().isEmpty());
        assertEquals(List.of("record R1 submitted", "record R2 submitted", "record R3 submitted"), sent);
    }
}
