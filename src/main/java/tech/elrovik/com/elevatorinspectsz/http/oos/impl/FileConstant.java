/*
 * Integer codes 0 to 3 for upload bucket categories: temporary, log, screenshot and video.
 */
package tech.elrovik.com.elevatorinspectsz.http.oos.impl;

public interface FileConstant {
    Integer BUCKET_TYPE_TMP = 0;
    Integer BUCKET_TYPE_LOG = 1;
    Integer BUCKET_TYPE_SCREENSHOT = 2;
    Integer BUCKET_TYPE_VIDEO = 3;
}
