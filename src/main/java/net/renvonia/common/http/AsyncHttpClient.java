/*
 * Starts HTTP requests on background tasks and keeps each task under a tag chosen by the caller,
 * so the request can be cancelled later. Also holds settings shared by every request: timeouts,
 * client certificate settings, the Android context and cookies. getClient builds a fresh Apache
 * HttpClient for each call and chooses its TLS setup from the static certificate fields, which
 * must be assigned before the first https request. Cookies are kept in two forms, an Apache
 * CookieStore and OkHttp Cookie objects, and the session id can be read from either; saving a
 * CookieStore also refreshes s_jsessionID.
 */
package net.renvonia.common.http;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.FormBody;

import org.apache.http.HttpEntity;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class AsyncHttpClient {
    private final static Logger logger = LoggerFactory.getLogger();

    /**
     * Milliseconds, so 60000 is one minute; getClient reads these each time it builds a client, so
     * a change applies only to clients created afterward.
     */
    public static int CONNECTION_TIMEOUT = 60000;
    public static int SOCKET_TIMEOUT = 60000;

    /**
     * Holds one sender task per tag; a second request with the same tag replaces the entry, and
     * the earlier task keeps running but can no longer be reached through cancelRequest.
     */
    private static ConcurrentHashMap<Object, AsyncHttpSender> tasks = new ConcurrentHashMap<Object, AsyncHttpSender>();

    private static CookieStore s_cookieStore;
    private static Cookie s_cookie;
    private static List<Cookie> l_cookie;

    /**
     * When true, https requests use the client key store and CA files named below, opened from the
     * app assets through s_context.
     */
    public static boolean m_isHaveCer = false;

    public static String s_cerPassword; //证书密码
    public static String s_certificalName; //客户端[私]钥证书容器文件
    public static String s_caCertificate;


    public static void sendRequest(Object tag, String url, HttpEntity httpEntity, AsyncResponseListener handler){
        sendRequest(tag, url, httpEntity, handler, CONNECTION_TIMEOUT, SOCKET_TIMEOUT);

    }
    public static void sendRequestEx(Object tag, String url, HttpEntity httpEntity, AsyncResponseListener handler, int iConnectTimeOut, int iSocketTimeOut){
        sendRequest(tag, url, httpEntity, handler, iConnectTimeOut, iSocketTimeOut);
    }

    public static void sendRequestExOkHttpBody(Object tag, String url, HttpEntity httpEntity, AsyncResponseListener handler, FormBody.Builder oBuilder){
        sendRequestExOkHttpBody(tag, url, httpEntity, handler, CONNECTION_TIMEOUT, SOCKET_TIMEOUT, oBuilder);
    }

    public static void sendRequestExOkHttpBody(Object tag, String url, HttpEntity httpEntity, AsyncResponseListener handler, int iConnectTimeOut, int iSocketTimeOut, FormBody.Builder oBuilder){
        // The form builder travels in the holder with the URL, entity and listener; the plain
        // sendRequest passes null in its place.
        InputHolder inputHolder = new InputHolder(url, httpEntity, handler, oBuilder);
        AsyncHttpSender httpSenderTask = new AsyncHttpSender();
        httpSenderTask.execute(inputHolder);
        // The tag is registered after execute, and entries leave the map only through
        // cancelRequest, so finished tasks stay recorded.
        tasks.put(tag, httpSenderTask);
    }

    public static void sendRequest(Object tag, String url, HttpEntity httpEntity, AsyncResponseListener handler, int iConnectTimeOut, int iSocketTimeOut){
        InputHolder inputHolder = new InputHolder(url, httpEntity, handler, null);
        AsyncHttpSender httpSenderTask = new AsyncHttpSender();
        httpSenderTask.execute(inputHolder);
        tasks.put(tag, httpSenderTask);
    }

    public static void cancelRequest(Object tag){
        if(tasks == null || tasks.size()==0){
            return;
        }
        // Tags are matched by identity, not equals, so the caller must pass the same object used
        // when sending; an equal String built separately does not match. Removing during this loop
        // is allowed because ConcurrentHashMap key-set iterators do not throw on concurrent
        // change.
        for(Object oKey : tasks.keySet()){
            if(tag == oKey){
                AsyncTask task = tasks.get(oKey);
                // Finished tasks are not cancelled, but their entry is still removed; cancel(true)
                // also interrupts a background thread that is running.
                if (task.getStatus() != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                    logger.trace("AsyncTask of " + task + " cancelled.");
                    task.cancel(true);
                }
                tasks.remove(oKey);
            }
        }
    }

    public static Context s_context = null;

    synchronized public static HttpClient getClient(InputHolder inputHolder) {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        HttpParams basicParam = new BasicHttpParams();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        if (inputHolder.getUrl().indexOf("https://") != -1) {
            SSLSocketFactoryEx sslSocketFactory = null;
            if (m_isHaveCer) {  //如果证书存在，加载自签名证书
                AssetManager assetManager = s_context.getAssets();
                //双向认证开始
                InputStream oInStreamCertificate = null;
                InputStream oInStreamCA = null;
                try {
                    //读取证书
                    oInStreamCertificate = assetManager.open(s_certificalName);
                    oInStreamCA = assetManager.open(s_caCertificate);
                    // 加载证书到设备KeyStore
                    KeyStore oKeyStore = SSLContextFactory.getInstance().loadPKCS12KeyStore(oInStreamCertificate, s_cerPassword);
                    KeyStore oTrustStore = SSLContextFactory.getInstance().loadPEMTrustStore(oInStreamCA);

                    sslSocketFactory = new SSLSocketFactoryEx(oKeyStore, s_cerPassword, oTrustStore);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (oInStreamCertificate != null) {
                        try {
                            oInStreamCertificate.close();
                        } catch (Exception e) {
                        }
                    }
                    if (oInStreamCA != null) {
                        try {
                            oInStreamCA.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }else{
                try {
                    //公有证书
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with a null stream creates an empty key store of the platform
                    // default type, so no client key is offered.
                    keyStore.load(null, null);
                    sslSocketFactory = new SSLSocketFactoryEx(keyStore);
                    sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (UnrecoverableKeyException e) {
                    e.printStackTrace();
                }
            }
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
        }else{
            HttpProtocolParams.setContentCharset(basicParam, "UTF-8");
        }
        HttpConnectionParams.setConnectionTimeout(basicParam, CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(basicParam, SOCKET_TIMEOUT);
        ClientConnectionManager cm = new ThreadSafeClientConnManager(basicParam, schemeRegistry);
        // create an HTTP client
        HttpClient httpClient = new DefaultHttpClient(cm, basicParam);
        // A saved CookieStore is shared by every client built afterward, so cookies carry over
        // between requests.
        if(s_cookieStore != null){
            ((DefaultHttpClient)httpClient).setCookieStore(s_cookieStore);
        }
        return httpClient;
    }

    synchronized public static void saveCookieStore(CookieStore cookieStore){
        s_cookieStore = cookieStore;
        // Runs after the assignment because getJsession reads the store through getCookieStore.
        s_jsessionID = getJsession();
    }

    synchronized public static CookieStore getCookieStore(){
        return s_cookieStore;
    }

    //OkHttp
    synchronized public static void saveCookie(Cookie c){
        s_cookie = c;
    }

    synchronized public static Cookie getCookie(){
        return s_cookie;
    }

    //OkHttp
    synchronized public static void saveLstCookie(List<Cookie> c){
        l_cookie = c;
    }

    synchronized public static List<Cookie> getLstCookie(){
        return l_cookie;
    }

    /**
     * Returns the value of the first JSESSIONID in the saved OkHttp list, or an empty string when
     * no list was saved or no cookie matches.
     */
    public static String getCookieJsession(){
        List<Cookie> lstCookie = getLstCookie();
        if(lstCookie!=null) {
            for(Cookie cookie : lstCookie){
                if(cookie.name().equals("JSESSIONID")){
                    return cookie.value();
                }
            }
        }
        return "";
    }

    /**
     * Does the same lookup over the Apache CookieStore, the form that saveCookieStore fills.
     */
    public static String getJsession(){
        CookieStore cookieStore = getCookieStore();
        if(cookieStore!=null) {
            for(org.apache.http.cookie.Cookie cookie : cookieStore.getCookies()){
                if(cookie.getName().equals("JSESSIONID")){
                    return cookie.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Set both by saveCookieStore and directly by saveJsessionID, so the value holds whichever of
     * the two ran last.
     */
    public static String s_jsessionID = "";
    synchronized public static void saveJsessionID(String sessionID){
        s_jsessionID = sessionID;
    }

    public static String s_Json;




}
