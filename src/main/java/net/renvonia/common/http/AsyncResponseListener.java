/*
 * Callback for a finished, uncancelled request, called on the main thread: the first overload gets
 * any response and the second any failure.
 */
package net.renvonia.common.http;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;

public interface AsyncResponseListener {

	public void onResponseReceived(HttpEntity result, String responseString, ResponseBody responseBody);

	/*
	 * is called in onPostExecute() of the AsyncTask handler<br>
	 * to notify that query has finished
	 */
	public void onResponseReceived(Throwable exception);

}
