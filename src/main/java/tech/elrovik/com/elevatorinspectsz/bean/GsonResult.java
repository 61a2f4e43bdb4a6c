/*
 * Holds only code and message, with no list or type as Result has, and offers getters but no
 * setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import com.google.gson.annotations.Expose;

/**
 * The answer to CoordinateAcquisitionActivity's location upload, read by a Gson that takes only
 * the fields marked @Expose.
 */
public class GsonResult {
    @Expose
    private String code;
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
