/*
 * Builds a TLS socket factory from an SSLContext initialised with a trust manager whose check
 * methods return without throwing.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP 辅助
 */
public class HttpUtils {

    /**
     * A TLS socket factory that accepts any server certificate. OnlinePdfActivity uses it for
     * PDF addresses that are not on the app's own certificate.
     */
    public static SSLSocketFactory getUnsafeSslSocketFactory() {
        @SuppressLint("CustomX509TrustManager")
        TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Returns an empty array rather than null, so code that iterates the accepted
                // issuers gets no null.
                return new X509Certificate[0];
            }
        }};
        try {
            // Each call builds a new context and factory; nothing is cached between calls.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustAll, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException, for example when no TLS implementation is available,
            // becomes an unchecked IllegalStateException, so callers need no checked handling.
            throw new IllegalStateException(e);
        }
    }
}
