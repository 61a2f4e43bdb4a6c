/*
 * Turns each API response into text for onDecrypSuccess. xUtils first calls afterRequest once the
 * response has arrived, which reads the encryption header and stores any session headers. It then
 * calls prepare on the request thread, which decrypts and, unless T is String or Object, parses
 * into T. Last comes onSuccess on the main thread, which passes the stored text on. encrypted and
 * decryptedText carry state from one of these calls to the next, so one callback object serves one
 * request at a time.
 */
package tech.elrovik.com.elevatorinspectsz.http;

import android.text.TextUtils;
import android.util.Log;

import com.callelix.verificationcode.utils.EncryptionInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.ParameterizedTypeUtil;
import org.xutils.http.app.RequestInterceptListener;
import org.xutils.http.request.UriRequest;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

/**
 * xUtils callback for the platform's API. The response text is loaded as a String, decrypted
 * when the response carries Encrypt-Flag: 1, and handed to onDecrypSuccess on the main thread.
 * With a bean type as T (CustomCommonCallback&lt;LoginBean&gt;) the text is also parsed into T for
 * an overridden onSuccess. A response that carries Authorization or Set-Cookie (the login) is kept
 * as the session that RequestParamsCustom sends with later requests.
 */
public abstract class CustomCommonCallback<T> implements Callback.PrepareCallback<String, T>,
        RequestInterceptListener {

    private static final String TAG = "CustomCommonCallback";
    private static final String ENCRYPT_FLAG = "Encrypt-Flag";

    /**
     * Written on the request thread and read later, decryptedText in onSuccess on the main thread,
     * so both are volatile.
     */
    private volatile boolean encrypted;
    private volatile String decryptedText;

    public abstract void onDecrypSuccess(String result);

    @Override
    public void beforeRequest(UriRequest request) throws Throwable {
    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {
        // Only the exact value "1" counts; a missing header means plain text.
        encrypted = "1".equals(request.getResponseHeader(ENCRYPT_FLAG));
        keepSession(request);
    }

    /**
     * Runs on the request thread: decrypts and, for a bean type, parses.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T prepare(String rawData) throws Throwable {
        String text = rawData;
        if (encrypted && !TextUtils.isEmpty(rawData)) {
            // The text is trimmed before decrypting; empty text is passed on as it is.
            text = EncryptionInterceptor.decrypt3DES(rawData.trim());
        }
        decryptedText = text;
        // For an anonymous CustomCommonCallback<LoginBean>, this is LoginBean; for
        // CustomCommonCallback<String>, the text is returned unparsed.
        Type type = ParameterizedTypeUtil.getParameterizedType(getClass(), CustomCommonCallback.class, 0);
        if (type == String.class || type == Object.class) {
            return (T) text;
        }
        T bean = new Gson().fromJson(text, type);
        // Gson gives null for empty text; throwing here makes the request end in onError instead
        // of onSuccess.
        if (bean == null) {
            throw new JsonParseException("empty response for " + type);
        }
        return bean;
    }

    @Override
    public void onSuccess(T result) {
        // Passes on the text, not the parsed bean; a subclass that overrides onSuccess for the
        // bean skips onDecrypSuccess unless it calls super.
        onDecrypSuccess(decryptedText);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Subclasses call super to keep this log.
        Log.e(TAG, "request failed", ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    private static void keepSession(UriRequest request) {
        MyApplication app = MyApplication.curApp;
        Map<String, List<String>> headers = request.getResponseHeaders();
        // Without the application object or any headers, nothing is stored.
        if (app == null || headers == null) {
            return;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String name = header.getKey();
            List<String> values = header.getValue();
            if (name == null || values == null || values.isEmpty()) {
                continue;
            }
            // Only the first value is taken, and an empty one leaves the stored authorization as
            // it was.
            if ("Authorization".equalsIgnoreCase(name) && !TextUtils.isEmpty(values.get(0))) {
                app.setAuthorization(values.get(0));
            } else if ("Set-Cookie".equalsIgnoreCase(name)) {
                app.setCookie(mergeCookies(app.getCookie(), values));
            }
        }
    }

    /**
     * Replaces the stored cookies by name with the name=value pairs of the Set-Cookie headers.
     */
    private static String mergeCookies(String stored, List<String> setCookies) {
        // Insertion order is kept, and replacing a name keeps its place. For example, stored "a=1;
        // b=2" with Set-Cookie "b=3; Path=/" and "c=4" gives "a=1; b=3; c=4".
        Map<String, String> cookies = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(stored)) {
            for (String pair : stored.split(";")) {
                putCookie(cookies, pair);
            }
        }
        for (String setCookie : setCookies) {
            if (setCookie != null) {
                // Only the name=value part before the first ';' is kept; attributes such as Path
                // are dropped.
                putCookie(cookies, setCookie.split(";", 2)[0]);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }

    private static void putCookie(Map<String, String> cookies, String pair) {
        int eq = pair.indexOf('=');
        // Pairs without '=' or with an empty name, such as "flag" or "=x", are skipped.
        if (eq > 0) {
            cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
    }
}
