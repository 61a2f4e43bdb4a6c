package tech.elrovik.com.elevatorinspectsz.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/** The request callback that every request of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class CustomCommonCallbackTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plain", exchange -> {
            byte[] body = "{\"code\":\"SUCC\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        MyApplication.curApp.init();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 500 && a.get() == null && b.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void get(String path, AtomicReference<String> text, AtomicReference<Throwable> error)
            throws InterruptedException {
        x.http().get(RequestParamsCustom.createRequestParams(base + path), new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                text.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                error.set(ex);
            }
        });
        await(text, error);
    }

    @Test
    public void aPlainResponseReachesOnDecrypSuccessAsItCame() throws Exception {
        AtomicReference<String> text = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        get("/plain", text, error);
        assertNull(error.get());
        assertEquals("{\"code\":\"SUCC\"}", text.get());
    }

    @Test
    public void aFailedRequestReachesOnError() throws Exception {
        AtomicReference<String> text = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        get("/broken", text, error);
        assertNull(text.get());
        assertNotNull(error.get());
    }
}
