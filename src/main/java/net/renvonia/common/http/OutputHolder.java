/*
 * Result of one request: the two constructors give the success and failure shapes, and
 * onPostExecute tells them apart by whether the response entity or the OkHttp body is non-null.
 */
package net.renvonia.common.http;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;

public class OutputHolder {
	private HttpEntity response;
	private Throwable exception;
	private AsyncResponseListener responseListener;
	private String reponseString;
	private ResponseBody responseBody;
	
	public OutputHolder(HttpEntity response, AsyncResponseListener responseListener,String reponseString,
			ResponseBody responseBody) {
		this.response = response;
		this.responseListener = responseListener;
		this.reponseString = reponseString;
		this.responseBody = responseBody;
	}

	/**
	 * Leaves response and body null, which is what routes this holder to the exception callback.
	 */
	public OutputHolder(Throwable exception, AsyncResponseListener responseListener) {
		this.exception = exception;
		this.responseListener = responseListener;
	}
	
	public HttpEntity getResponse() {
		return response;
	}

	public Throwable getException() {
		return exception;
	}


	public String getResponseString() {
		return reponseString;
	}

	public ResponseBody getResponseBody() {return responseBody;}


	public AsyncResponseListener getResponseListener() {
		return responseListener;
	}
}
