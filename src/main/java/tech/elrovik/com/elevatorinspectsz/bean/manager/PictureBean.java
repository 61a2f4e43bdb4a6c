/*
 * Slot data from the server (title, photo type text, watermarked picture address) is read-only;
 * uploadFile is the only settable field, so the file for a slot can be replaced while the rest
 * stays as received.
 */
package tech.elrovik.com.elevatorinspectsz.bean.manager;

/**
 * One photo slot of a record as the safety manager's picture page shows it.
 */
public class PictureBean {

    private String title;
    private String photoType;// 照片类型（数字文本）
    private String uploadFile;
    private String watermarkPicAddress;

    public String getTitle() {
        return title;
    }

    public String getPhotoType() {
        return photoType;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getWatermarkPicAddress() {
        return watermarkPicAddress;
    }
}
