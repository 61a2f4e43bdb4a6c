/*
 * Runs one HTTP or HTTPS request per AsyncTask off the UI thread and hands the outcome back to the
 * listener carried in the InputHolder. doInBackground picks a transport from the URL and
 * AsyncHttpClient.m_isHaveCer: OkHttp with its own trust manager, an HttpURLConnection with client
 * and CA certificates from assets, or plain OkHttp; doHttp and doHttpsNotHaveCer give an Apache
 * HttpClient path. Each path packs an entity, a body, a string or a Throwable into an
 * OutputHolder, and onPostExecute then calls the matching listener overload on the UI thread.
 * Cookies persist across tasks in two static stores: s_CookieManager for the HttpURLConnection
 * path, and a host-keyed map shared by both OkHttp cookie jars, with copies pushed to
 * AsyncHttpClient.
 */
package net.renvonia.common.http;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.welvilio.sdk.agent.engine.external.HttpInstrumentation;
import com.welvilio.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.google.code.microlog4android.Level;
import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Typed so that doInBackground receives InputHolder requests and produces an OutputHolder, with no
 * progress values published.
 */
public class AsyncHttpSender extends AsyncTask<InputHolder, Void, OutputHolder> {

	private final static Logger logger = LoggerFactory.getLogger();

	/**
	 * Response header name whose values doHttps parses into s_CookieManager after a successful
	 * response.
	 */
	private final static String COOKIES_KEY = "Set-Cookie";
	/**
	 * Static and public, so one cookie store is shared by every task; in this class it feeds the
	 * Cookie header of doHttps and the lookup in getJsession.
	 */
	static public CookieManager s_CookieManager = new CookieManager();

	/**
	 * Runs on the AsyncTask worker thread; a branch returns null when it sees the task was
	 * cancelled, and onPostExecute checks isCancelled before touching the result.
	 */
	@Override
	protected OutputHolder doInBackground(InputHolder... inputHolders) {

		// Only the first holder is read, so any further holders passed to execute are ignored.
		InputHolder holder = inputHolders[0];


		if (holder.getUrl().indexOf("https://") != -1) {

			// Without a configured certificate the request goes through OkHttp with the
			// system-trust client; with one it goes through HttpURLConnection and the asset
			// certificates.
			if (!AsyncHttpClient.m_isHaveCer) {
				return doOkHttpsNotHaveCer(holder);
			} else {
				return doHttps(holder);
			}
		}else{
			return  doOkHttp(holder);
		}

	}

    /**
     * Posts the entity with an Apache HttpClient from AsyncHttpClient.getClient and returns its
     * status error, body string or exception; the steps match doHttp, except that the result is
     * returned from inside the try.
     */
    protected OutputHolder doHttpsNotHaveCer(InputHolder holder) {
        OutputHolder holderTmp=null;
        try {
            HttpPost httpPost = new HttpPost(holder.getUrl());
            if (holder.getEntity() != null) {
                httpPost.setEntity(holder.getEntity());
            }

            // The client must be an AbstractHttpClient, because its cookie store is read through
            // that cast after a successful response; any other implementation raises
            // ClassCastException, which none of the catch clauses handle.
            org.apache.http.client.HttpClient httpclient = AsyncHttpClient.getClient(holder);
            HttpResponse httpResponse  = null;
            // The declared type already matches, so the else branch runs and the request is
            // executed through HttpInstrumentation.execute.
            if(!( httpclient instanceof org.apache.http.client.HttpClient)) {
                httpResponse = httpclient.execute(httpPost);
            }else{
                httpResponse = HttpInstrumentation.execute(( org.apache.http.client.HttpClient)httpclient, httpPost);
            }

            StatusLine statusLine = httpResponse.getStatusLine();

            // Cancellation is checked after the response arrives and before the status is judged,
            // so a cancelled task yields null instead of a result.
            if (isCancelled()) {
                return null;
            }

            // A code of 300 or above, such as 302 or 404, becomes an HttpResponseException
            // carrying the code and reason phrase, and the body is not read.
            if (statusLine.getStatusCode() >= 300) {

                return new OutputHolder(new HttpResponseException(statusLine
                        .getStatusCode(), statusLine.getReasonPhrase()),
                        holder.getResponseListener());
            }

            HttpEntity entity = httpResponse.getEntity();
            // The body text is read before cookies are saved and is passed to the listener
            // alongside the entity.
            String strBuffer = convertEntity2String(entity);

            AbstractHttpClient httpClient = (AbstractHttpClient) httpclient;
            // Hands the client's cookie store to AsyncHttpClient.saveCookieStore after each
            // successful response.
            AsyncHttpClient.saveCookieStore(httpClient.getCookieStore());


            holderTmp = new OutputHolder(entity, holder
                    .getResponseListener(), strBuffer, null);

            return holderTmp;
        } catch (IllegalArgumentException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (ClientProtocolException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (IOException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        }

    }


	/**
	 * POSTs over HttpURLConnection, using a client certificate and a CA certificate read from the
	 * app assets when the connection is HTTPS, and keeps cookies in s_CookieManager instead of the
	 * OkHttp map. On success the body is read fully and wrapped in a StringEntity with no separate
	 * string, so listeners read it from the entity.
	 */
	protected OutputHolder doHttps(InputHolder holder) {
        OutputHolder holderTmp;
		HttpURLConnection connection_https;
		try {


			URL mURL = new URL(holder.getUrl());
				// The connection is opened through HttpInstrumentation; the cast assumes the
				// wrapped result is still an HttpURLConnection.
				connection_https = (HttpURLConnection)
                   HttpInstrumentation.openConnection(mURL.openConnection());

			// 使用assets中的客户端证书和CA证书建立SSL连接
			if (connection_https instanceof HttpsURLConnection) {
				// Requires AsyncHttpClient.s_context to be set and the asset names and password in
				// AsyncHttpClient to name readable files; a failure here is only printed, and
				// sslContext stays null.
				AssetManager assets = AsyncHttpClient.s_context.getAssets();
				InputStream certStream = null;
				InputStream caStream = null;
				SSLContext sslContext = null;
				try {
					certStream = assets.open(AsyncHttpClient.s_certificalName);
					caStream = assets.open(AsyncHttpClient.s_caCertificate);
					sslContext = SSLContextFactory.getInstance()
							.makeContext(certStream, AsyncHttpClient.s_cerPassword, caStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The streams are closed separately with errors ignored, so a null stream left
					// by a failed open (close then throws NullPointerException) does not stop the
					// other stream from being closed.
					try {
						certStream.close();
					} catch (Exception e) {
					}
					try {
						caStream.close();
					} catch (Exception e) {
					}
				}
				// When no context could be built, the connection keeps the platform's default
				// socket factory.
				if (sslContext != null) {
					((HttpsURLConnection) connection_https).setSSLSocketFactory(sslContext.getSocketFactory());
				}
			}

			// Method, output flag, timeouts and the Cookie header must all be set before
			// connect(), because URLConnection rejects these changes once connected.
			connection_https.setRequestMethod("POST");
			// Output is enabled only when there is an entity, and getOutputStream below is reached
			// only in that case.
			connection_https.setDoOutput(holder.getEntity() != null);
			connection_https.setConnectTimeout(AsyncHttpClient.CONNECTION_TIMEOUT);
			connection_https.setReadTimeout(AsyncHttpClient.CONNECTION_TIMEOUT);

			// Every stored cookie is sent, whatever the host, as name=value pairs each followed by
			// a semicolon; for cookies a=1 and b=2 the header is a=1;b=2;.
			if(s_CookieManager.getCookieStore().getCookies().size() > 0 ) {
				StringBuilder cookiesHeader = new StringBuilder();
				List cookies =  s_CookieManager.getCookieStore().getCookies();
				for (int i = 0; i < cookies.size(); i++) {
					HttpCookie cookie = (HttpCookie)cookies.get(i);
					String name = cookie.getName();
					String value = cookie.getValue();
					cookiesHeader.append(name).append("=").append(value).append(";");
				}
				connection_https.setRequestProperty("Cookie", cookiesHeader.toString());
			}
			connection_https.connect();

			// The entity is buffered whole into a byte array and written after connect; flushing
			// and closing the stream sends the body before getResponseCode reads the status.
			if (holder.getEntity() != null) {
				DataOutputStream out = new DataOutputStream( connection_https.getOutputStream() );
				byte[] data = EntityUtils.toByteArray(holder.getEntity());

				out.write(data, 0, data.length );
				out.flush();
				out.close();
			}

			int responseCode = connection_https.getResponseCode();
			// Only codes below 300 count as success; any other code returns an
			// HttpResponseException with the fixed text code >= 300, and no body is read.
			if(responseCode < 300)  {
				Map<String, List<String>> headers = connection_https.getHeaderFields();
				List<String> cookiesHeader = headers.get(COOKIES_KEY);
				if(cookiesHeader != null) {
					for(String cookie : cookiesHeader) {
						// Only the first cookie parsed from each Set-Cookie value is kept, and it
						// is stored with a null URI, so the store does not tie it to this host.
						s_CookieManager.getCookieStore().add(null,HttpCookie.parse(cookie).get(0));
					}
				}

				// The JSESSIONID is read after the new cookies are added, so a session cookie set
				// by this response is the one saved; when there is none, an empty string is saved.
				String jsessionID = AsyncHttpSender.getJsession();
				AsyncHttpClient.saveJsessionID(jsessionID);

                // The whole body is read into one string by SSLContextFactory.readFully.
                String resMsg = SSLContextFactory.readFully(connection_https.getInputStream());

				StringEntity entity_h = new StringEntity(resMsg);

                holderTmp = new OutputHolder(entity_h, holder
                        .getResponseListener(), null, null);
				return holderTmp;

			}else{
                return new OutputHolder(new HttpResponseException(responseCode
						,"code >= 300"),
						holder.getResponseListener());
			}

		} catch (Exception e) {
			if (isCancelled())
				return null;

			return new OutputHolder(e, holder.getResponseListener());
		}

	}

	/**
	 * Reads an OkHttp body into one string by joining its lines with no separators, so a body a\nb
	 * becomes ab. The content length sizes the reader buffer: an unknown length (-1), zero, or a
	 * length whose int cast goes negative falls back to 1048576 characters, since BufferedReader
	 * rejects sizes of zero or less. On IOException the text read so far is dropped and an empty
	 * string is returned.
	 */
	protected String convertEntity2StringBody(ResponseBody entity) {
		int nlength = (int) entity.contentLength();
		if(nlength <= 0){
			nlength = 1024*1024;
		}
		String strBuffer = "";
		StringBuilder sbBuffer = new StringBuilder();
		try {
			InputStream in = entity.byteStream();
			BufferedReader reader = new BufferedReader( new InputStreamReader(in), nlength);
			String line = null;
			while ((line = reader.readLine()) != null) {
				sbBuffer.append(line);
			}

			strBuffer = sbBuffer.toString();
			sbBuffer = null;
		} catch (IOException e) {
			logger.trace("onResponseReceived IOException "
					+ e.getMessage());
		}

		return strBuffer;
	}


	/**
	 * Does the same line-joining read as convertEntity2StringBody, but for an Apache HttpEntity,
	 * and logs the chosen buffer size before and after the read; a 200-byte entity gets a
	 * 200-character buffer, and an unknown length gets 1048576.
	 */
	protected String convertEntity2String(HttpEntity entity) {
		int nlength = (int) entity.getContentLength();
		if(nlength <= 0){
			nlength = 1024*1024;
		}

        logger.log(Level.INFO, "OutputHolder doHttp 6 nlength:" + nlength);

        String strBuffer = "";
        StringBuilder sbBuffer = new StringBuilder();
        try {
            InputStream in = entity
                    .getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in),
                    nlength);
            String line = null;

            while ((line = reader.readLine()) != null) {
                sbBuffer.append(line);
            }

            strBuffer = sbBuffer.toString();
            sbBuffer = null;
        } catch (IOException e) {
            logger.trace("onResponseReceived IOException "
                    + e.getMessage());
        }
        logger.log(Level.INFO, "OutputHolder doHttp 7 nlength:" + nlength);

		return strBuffer;
	}


    /**
     * Apache HttpClient POST with the same steps as doHttpsNotHaveCer, except that the result is
     * assigned inside the try and returned after it.
     */
    protected OutputHolder doHttp(InputHolder holder) {
        OutputHolder holderTmp;
        try {
            HttpPost httpPost = new HttpPost(holder.getUrl());
            if (holder.getEntity() != null) {
                httpPost.setEntity(holder.getEntity());
            }

            org.apache.http.client.HttpClient httpclient = AsyncHttpClient.getClient(holder);
            HttpResponse httpResponse  = null;
            if(!( httpclient instanceof org.apache.http.client.HttpClient)) {
                httpResponse = httpclient.execute(httpPost);
            }else{
                httpResponse = HttpInstrumentation.execute(( org.apache.http.client.HttpClient)httpclient, httpPost);
            }

            StatusLine statusLine = httpResponse.getStatusLine();

            if (isCancelled()) {
                return null;
            }

            if (statusLine.getStatusCode() >= 300) {

                return new OutputHolder(new HttpResponseException(statusLine
                        .getStatusCode(), statusLine.getReasonPhrase()),
                        holder.getResponseListener());
            }


            HttpEntity entity = httpResponse.getEntity();
            String strBuffer = convertEntity2String(entity);

            // Cookies are handed on only on success; after a status of 300 or more, or after an
            // exception, the store is not saved.
            AbstractHttpClient httpClient = (AbstractHttpClient) httpclient;
            AsyncHttpClient.saveCookieStore(httpClient.getCookieStore());


            holderTmp = new OutputHolder(entity, holder
                    .getResponseListener(), strBuffer, null);
        } catch (IllegalArgumentException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (ClientProtocolException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (IOException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        }



        return holderTmp;

    }


	/**
	 * Sends the request through a new OkHttpClient built on each call, with 120-second timeouts
	 * and a cookie jar over the static cookieStore, so cookies outlive the client. Unlike the
	 * other paths the status code is not checked: any response, 404 or 500 included, is returned
	 * as a body and a string.
	 */
	protected OutputHolder doOkHttp(InputHolder holder) {
		OutputHolder holderTmp = null;

		String url = holder.getUrl();

		Response response;

		ResponseBody responseBody = null;
		try {

			OkHttpClient okHttpClient = null;

			OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder())
					.readTimeout(120, TimeUnit.SECONDS) //设置读取超时时间
					.connectTimeout(120, TimeUnit.SECONDS)//设置连接超时时间
					.cookieJar(new CookieJar() {
								   //与服务器互交cookie


								   //这里是服务器返回cookie，加载到cookie中


								   //这里是从cookie中拿出信息，塞入到请求头中
								   @Override
								   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
									   // Cookies are grouped by host only, and loadForRequest
									   // returns them without filtering by path or expiry; the
									   // same list is also handed to
									   // AsyncHttpClient.saveLstCookie.
									   String domain = url.host();

									   cookieStore.put(domain, cookies);//如果同一个域名下面的cookie不进行token value和session id等区分，就会覆盖掉。
									   //存入共享变量
									   AsyncHttpClient.saveLstCookie(cookies);
								   }

								   @Override
								   public List<Cookie> loadForRequest(HttpUrl url) {
									   String domain = url.host();

									   // A host with no saved cookies logs a message to standard
									   // output and gets an empty list.
									   List<Cookie> cookieList = cookieStore.get(domain);
									   if (cookieList == null) {
										   System.out.println("没加载到cookie");
									   }
									   return cookieList != null ? cookieList : new ArrayList<Cookie>();
								   }
							   }
					);

			// The builder is always an OkHttpClient.Builder, so the else branch runs and the
			// client is built by OkHttp3Instrumentation.builderInit.
			if(!( clientBuilder instanceof OkHttpClient.Builder)) {
				okHttpClient = clientBuilder.build();
			}else{
				okHttpClient = OkHttp3Instrumentation.builderInit(clientBuilder);
			}




			Request request;

			FormBody bodyForm = null;
			// A form body builder on the holder makes the request a POST with that form; without
			// one, Request.Builder defaults to GET and no body is sent.
			if(holder.getFormBody() != null) {
				bodyForm = holder.getFormBody().build();
			}

			if( bodyForm != null ){
				request = new Request.Builder()
						.url(url)
						.post(bodyForm)
						.build();
			}else{
				request = new Request.Builder()
						.url(url)
						.build();
			}

			Call theCall = null;
			// As with the builder, the else branch runs and the call is created through
			// OkHttp3Instrumentation.newCall.
			if(!( okHttpClient instanceof OkHttpClient)) {
                theCall = okHttpClient.newCall(request);
            }else{
                theCall = OkHttp3Instrumentation.newCall((OkHttpClient)okHttpClient, (Request) request);

            }

			// execute() blocks this worker thread until the response arrives; the body is then
			// read in full by convertEntity2StringBody.
			response = theCall.execute();
			responseBody = response.body();

				String strBuffer = convertEntity2StringBody(responseBody);

				// The entity slot stays null, so onPostExecute chooses the success overload
				// because the ResponseBody is non-null.
				holderTmp = new OutputHolder(null, holder
						.getResponseListener(), strBuffer, responseBody);


		} catch (IllegalArgumentException e) {
			logger.debug(e.getMessage() + e);
			if (isCancelled())
				return null;

			return new OutputHolder(e, holder.getResponseListener());
		} catch (ClientProtocolException e) {
			logger.debug(e.getMessage() + e);
			if (isCancelled())
				return null;

			return new OutputHolder(e, holder.getResponseListener());
		} catch (IOException e) {
			logger.debug(e.getMessage() + e);
			if (isCancelled())
				return null;

			return new OutputHolder(e, holder.getResponseListener());
		}



		return holderTmp;

	}

    /**
     * Host-to-cookies map shared, because it is static, by the cookie jars of both OkHttp paths
     * across every task; each save replaces that host's whole list.
     */
    private static final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Builds and sends the request and packs the result the same way as doOkHttp, but takes its
     * client from getUnsafeOkHttpClient, with 60-second timeouts and a trust manager backed by the
     * system store. A RuntimeException from building that client is not among the caught types, so
     * it propagates out of doInBackground.
     */
    protected OutputHolder doOkHttpsNotHaveCer(InputHolder holder) {
        OutputHolder holderTmp;

        String url = holder.getUrl();

        Response response;

        ResponseBody responseBody = null;
        try {
            OkHttpClient okHttpClient = getUnsafeOkHttpClient();

            Request request;

            FormBody bodyForm = null;
            if(holder.getFormBody() != null) {
                bodyForm = holder.getFormBody().build();
            }

            if( bodyForm != null ){
                request = new Request.Builder()
                        .url(url)
                        .post(bodyForm)
                        .build();
            }else{
                request = new Request.Builder()
                        .url(url)
                        .build();
            }

            Call theCall = null;
            if(!( okHttpClient instanceof OkHttpClient)) {
                theCall = okHttpClient.newCall(request);
            }else{
                theCall = OkHttp3Instrumentation.newCall((OkHttpClient)okHttpClient, (Request) request);

            }

            response = theCall.execute();
            responseBody = response.body();

            String strBuffer = convertEntity2StringBody(responseBody);

            holderTmp = new OutputHolder(null, holder
                    .getResponseListener(), strBuffer, responseBody);


        } catch (IllegalArgumentException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (ClientProtocolException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        } catch (IOException e) {
            logger.debug(e.getMessage() + e);
            if (isCancelled())
                return null;

            return new OutputHolder(e, holder.getResponseListener());
        }


        return holderTmp;
    }

	/**
	 * 使用系统信任的证书校验https
	 */
    private static synchronized OkHttpClient getUnsafeOkHttpClient() {

		// Builds a fresh client on every call; being static and synchronized, concurrent tasks
		// build one at a time. The trust manager passes server chains to the platform default
		// manager from defaultTrustManager, accepts any client chain, and reports no accepted
		// issuers. Any failure is rethrown wrapped in a RuntimeException.
		try {
			// Create a trust manager that validates server chains with the system trust store
			final X509TrustManager systemTrust = defaultTrustManager();
			final TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    systemTrust.checkServerTrusted(chain, authType);
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

            }
			};

			// Install the trust manager
			final SSLContext sslContext = SSLContext.getInstance("SSL");
			// A null key manager array means the context presents no client certificate; the trust
			// array holds only the delegating manager.
			sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
			// Create an ssl socket factory with our trust manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory =
                    sslContext.getSocketFactory();

			OkHttpClient.Builder builder = new OkHttpClient.Builder();

				// This cookie jar matches the one in doOkHttp and writes to the same static
				// cookieStore, so cookies saved by either client are sent by the other for the
				// same host.
				builder.cookieJar(new CookieJar() {
									   //与服务器互交cookie


									   //这里是服务器返回cookie，加载到cookie中


									   //这里是从cookie中拿出信息，塞入到请求头中
									   @Override
									   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                                           String domain = url.host();
                                           cookieStore.put(domain, cookies);//如果同一个域名下面的cookie不进行token value和session id等区分，就会覆盖掉。
                                           //存入共享变量
                                           AsyncHttpClient.saveLstCookie(cookies);

                                       }

                                       @Override
                                       public List<Cookie> loadForRequest(HttpUrl url) {
                                           String domain = url.host();

                                           List<Cookie> cookieList = cookieStore.get(domain);
                                           if (cookieList == null) {
                                               System.out.println("没加载到cookie");
                                           }
                                           return cookieList != null ? cookieList : new ArrayList<Cookie>();
                                       }

								   }
				);

				// The builder type always matches, so OkHttp3Instrumentation.sslSocketFactory
				// installs the socket factory.
				if(!(builder instanceof OkHttpClient.Builder)) {
                    builder.sslSocketFactory(sslSocketFactory);
                }
                else{
					OkHttp3Instrumentation.sslSocketFactory(builder, sslSocketFactory);
				}


                // Timeouts here are 60 seconds, half of those set in doOkHttp.
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);

                if ( !( builder instanceof OkHttpClient.Builder)){
					return builder.build();
                }else{
					return OkHttp3Instrumentation.builderInit(builder);
				}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Initialising the factory with a null KeyStore makes it use the platform's default CA
	 * certificates; the first X509TrustManager it offers is returned, and a
	 * GeneralSecurityException is thrown when there is none.
	 */
	private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		throw new GeneralSecurityException("No X509TrustManager");
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();


	}

	/**
	 * Runs on the UI thread. A result with either an Apache entity or an OkHttp body goes to the
	 * three-argument onResponseReceived, where the string is null for doHttps results; otherwise
	 * the Throwable goes to the one-argument overload. With no listener, the result is dropped.
	 */
	@Override
	protected void onPostExecute(OutputHolder result) {
		super.onPostExecute(result);
		// Checked before the result is touched, since a branch that saw cancellation returns a
		// null OutputHolder.
		if (isCancelled()) {
			logger.debug("AsyncHttpSender.onPostExecute(): isCancelled() is true");
			return;
		}

		AsyncResponseListener responseListener = result.getResponseListener();
		HttpEntity response = result.getResponse();
		ResponseBody responseBody = result.getResponseBody();

		Throwable exception = result.getException();

		if (responseListener != null) {

			if( responseBody != null || response != null ){

				responseListener.onResponseReceived(response,
						result.getResponseString(),
						responseBody);
			}else{
				responseListener.onResponseReceived(exception);
			}

		}

	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}


	/*
	 * 读取sessionid
	 */
	public static String getJsession() {
		// Scans every cookie in s_CookieManager and returns the value of the first one named
		// exactly JSESSIONID (the match is case-sensitive), or an empty string if there is none;
		// cookies from the OkHttp paths are not in this store.
		List cookies = s_CookieManager.getCookieStore().getCookies();
		String jsessionId = "";

		for (int i = 0; i < cookies.size(); i++) {
			HttpCookie cookie = (HttpCookie) cookies.get(i);
			String name = cookie.getName();
			String value = cookie.getValue();
			if (name.equals("JSESSIONID")) {
				jsessionId = value;
				return jsessionId;
			}
		}
		return jsessionId;
	}


}
