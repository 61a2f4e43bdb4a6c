package tech.elrovik.com.elevatorinspectsz.http;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import net.renvonia.common.http.SSLContextFactory;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

/**
 * Builds the xUtils request for the platform's API: the stored session (authorization and
 * cookie), the app language and the encryption flag go into the headers, and an https request
 * trusts the server certificate that LoginActivity downloaded to appcer/ in the app's own files
 * folder, where no other app can replace it.
 */
public class RequestParamsCustom {

    private static final String TAG = "RequestParamsCustom";

    private static SSLSocketFactory sslSocketFactory;
    private static String sslCertKey;

    public static RequestParams createRequestParams(String url) {
        RequestParams params = new RequestParams(url) {
            // The callers add a signature or a photo as a File body parameter and expect it to go
            // up as a file; xUtils sends a File among other parameters only in a multipart body.
            @Override
            public void addBodyParameter(String name, Object value, String contentType, String fileName) {
                if (value instanceof File) {
                    setMultipart(true);
                }
                super.addBodyParameter(name, value, contentType, fileName);
            }
        };
        MyApplication app = MyApplication.curApp;
        params.setHeader("Accept-Language", language(app));
        // The response tells by the same header whether it is encrypted; CustomCommonCallback reads it.
        params.setHeader("Encrypt-Flag", "1");
        String authorization = app.getAuthorization();
        if (!TextUtils.isEmpty(authorization)) {
            params.setHeader("Authorization", authorization);
        }
        String cookie = app.getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            params.setHeader("Cookie", cookie);
        }
        if (url != null && url.toLowerCase(Locale.ROOT).startsWith("https://")) {
            SSLSocketFactory factory = serverSocketFactory();
            if (factory != null) {
                params.setSslSocketFactory(factory);
            }
        }
        return params;
    }

    /**
     * The chosen language (zh-CN or en-US); without a choice the app follows the system, so the
     * system's language decides.
     */
    private static String language(MyApplication app) {
        String language = app.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        return "en".equals(Locale.getDefault().getLanguage()) ? "en-US" : "zh-CN";
    }

    /**
     * A socket factory trusting the downloaded server certificate, rebuilt when the file changes.
     * Null while no certificate has been downloaded.
     */
    private static synchronized SSLSocketFactory serverSocketFactory() {
        String cerName = SharedUtil.newInstance().getString("cerName");
        if (TextUtils.isEmpty(cerName)) {
            return null;
        }
        File cerFile = new File(MyApplication.curApp.getFilesDir() + "/appcer/" + cerName);
        if (!cerFile.isFile()) {
            return null;
        }
        String key = cerFile.getAbsolutePath() + ":" + cerFile.lastModified() + ":" + cerFile.length();
        if (key.equals(sslCertKey)) {
            return sslSocketFactory;
        }
        try (InputStream in = new FileInputStream(cerFile)) {
            sslSocketFactory = SSLContextFactory.getInstance().makeContext(null, null, in).getSocketFactory();
            sslCertKey = key;
        } catch (Exception e) {
            Log.e(TAG, "server certificate " + cerFile + " unusable", e);
            sslSocketFactory = null;
            sslCertKey = null;
        }
        return sslSocketFactory;
    }
}
