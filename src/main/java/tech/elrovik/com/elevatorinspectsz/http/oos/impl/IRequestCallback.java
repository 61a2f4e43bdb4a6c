/*
 * Receives an HTTP request's failure and success, each with its URL and tag, plus progress
 * updates.
 */
package tech.elrovik.com.elevatorinspectsz.http.oos.impl;

public interface IRequestCallback {
    void onFaile(String errMsg, String httpUrl, String requestTag);
    void onSuccess(String result, String httpUrl, String requestTag);
    void onProgress(int progress);
}
