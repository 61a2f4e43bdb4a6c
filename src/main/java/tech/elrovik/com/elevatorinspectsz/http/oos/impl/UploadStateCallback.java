/*
 * Receives an upload's success, its failure with a message, or its progress, each identified by
 * the upload's request URL.
 */
package tech.elrovik.com.elevatorinspectsz.http.oos.impl;

public interface UploadStateCallback {
    void onUploadSuccess(String uploadRequestUrl);
    void onUploadFail(String uploadRequestUrl, String info);
    void onUploadUpdateProgreass(int curProgress, String uploadRequestUrl);

}
