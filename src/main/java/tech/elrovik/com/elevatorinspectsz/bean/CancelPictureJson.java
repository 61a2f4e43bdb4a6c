/*
 * Carries three text values, failureId, mainId and photoType, with plain accessors. Each starts
 * null, and no method checks or links them.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class CancelPictureJson {

    private String failureId;
    private String mainId;
    private String photoType;

    public String getFailureId() {
        return failureId;
    }

    public void setFailureId(String failureId) {
        this.failureId = failureId;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }
}
