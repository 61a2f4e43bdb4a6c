/*
 * Carries one request into AsyncHttpSender: the URL, an Apache entity used by the
 * HttpURLConnection and HttpPost paths, a form builder used by the OkHttp paths, and the listener
 * passed on to OutputHolder.
 */
package net.renvonia.common.http;

import okhttp3.FormBody;

import org.apache.http.HttpEntity;

public class InputHolder {
	private String url;
	private HttpEntity entity;
	private AsyncResponseListener responseListener;
	/**
	 * Kept as a builder and built by the sender; null means a GET on the OkHttp paths.
	 */
	private FormBody.Builder formBody;

	
	public InputHolder(
			String url, 
			HttpEntity entity, 
			AsyncResponseListener responseListener,
			FormBody.Builder formBody) {
		this.url = url;
		this.entity = entity;
		this.responseListener = responseListener;
		this.formBody = formBody;
	}
	
	public String getUrl() {
		return url;
	}
	
	public HttpEntity getEntity() {
		return entity;
	}

	public FormBody.Builder getFormBody() {return formBody;}

	public void setFormBody(FormBody.Builder formBody) {
		this.formBody = formBody;
	}

	public AsyncResponseListener getResponseListener() {
		return responseListener;
	}
}
