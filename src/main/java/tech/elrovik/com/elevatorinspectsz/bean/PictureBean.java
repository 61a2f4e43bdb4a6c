/*
 * Describes one photo attached to a record, form and unit: its local, thumbnail, watermark and
 * download paths, its cloud file name, its type codes, and its upload and ordering state. It
 * extends LitePalSupport, the LitePal ORM base class, and also implements Serializable. The custom
 * writeObject and readObject carry the transient picAddress Uri as its string form, because
 * default serialization skips it. The two methods must write and read in the same order: default
 * fields first, then the address string.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PictureBean extends LitePalSupport implements Serializable {


    /**
     * recordId and formId are separate links; nothing here requires both to be set or makes them
     * agree.
     */
    private String recordId;
    private String formId;//记录这次巡检或保养的formId关联照片用
    private String downloadPath;//图片下载的URL
    private String maintenUnitCode;//保养单位代码
    private String uploadFile;//图片路径
    private String uploadFileThumb;//压缩图片路径
    private String title;//图片标识
    /**
     * Uri is not Serializable, so picAddress is serialized as its string form; serializing this
     * bean with a non-null openPhotoUrl throws NotSerializableException.
     */
    private transient Uri picAddress;
    //图片归属分类
    private String photoType1 = "";
    //能否成功上传OSS服务器
    private int ossUpSuccess = -1; //1代表有URl 0代表已经初始化 -1代表没有图片
    //上传状态接口
    private int upStatue = 0; //1代表上传是成功的 0代表未上传 -1代表上传失败，不再上传
    //阿里云对应服务器名称（独立命名规则）
    private String ossFileName;
    //水印地址
    private String watermarkPicAddress;
    //(1:巡检表TXS、2:维修表WXGZ、3:保养表BY、4:困人表KR、5:曳引钢丝绳PICTURE_DRAG、6:冲顶制动PICTURE_PUSH、7:芯样打样类型BF_TYPE、
    // 8:芯样样板类型BF_MODEL、9:钢丝绳类型STEEL_WIRE_TYPE、10:蹲底制动TAKE_BOTTOM_TYPE_BRAKE、11：配件照片ACCESSORY_PHOTO、12：报修PREFIXAPPLY、
    // 13：故障APPLY_FAILURE、14：条形码照片BAR_CODE、15:配件条码照片ACCESSORY_BAR_CODE、16:报修前缀MAINTENANCE_BX
    // )
    private int photoType = -1;

    /**
     * photoSource is free text, separate from photoType and photoType1, and none of the three is
     * derived from the others.
     */
    private String photoSource;

    public String getPhotoSource() {
        return photoSource;
    }

    public void setPhotoSource(String photoSource) {
        this.photoSource = photoSource;
    }

    /**
     * The three listed values are only a convention; setBtnType accepts any string, including
     * null.
     */
    private String btnType;// startUpload开始验证 uploadedSucce上传成功   uploadedLost上传失败

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    /**
     * 保存图片的旋转角度
     */
    private int degree;

    /**
     * An int that defaults to 0, independent of upStatue and ossUpSuccess.
     */
    private int remark1;

    public int getRemark1() {
        return remark1;
    }

    public void setRemark1(int remark1) {
        this.remark1 = remark1;
    }

    /**
     * ossUpSuccess starts at -1 and upStatue at 0, so a new bean reports no image and not uploaded
     * until its setters run; the setters accept any int, so values outside the listed codes are
     * stored as given.
     */
    public int getOssUpSuccess() {
        return ossUpSuccess;
    }

    public void setOssUpSuccess(int ossUpSuccess) {
        this.ossUpSuccess = ossUpSuccess;
    }

    public String getOssFileName() {
        return ossFileName;
    }

    public void setOssFileName(String ossFileName) {
        this.ossFileName = ossFileName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * 保存计划加入顺序
     */
    private int photoOrder;

    /**
     * upStatue and ossUpSuccess are set separately; changing one never updates the other, so
     * callers must keep them consistent.
     */
    public int getUpStatue() {
        return upStatue;
    }

    public void setUpStatue(int upStatue) {
        this.upStatue = upStatue;
    }

    public int getPhotoOrder() {
        return photoOrder;
    }

    public void setPhotoOrder(int photoOrder) {
        this.photoOrder = photoOrder;
    }

    public String getUploadFileThumb() {
        return uploadFileThumb;
    }

    public void setUploadFileThumb(String uploadFileThumb) {
        this.uploadFileThumb = uploadFileThumb;
    }

    /**
     * Starts at -1, which is outside the numbered codes 1 to 16, so an unset photo type can be
     * told apart from a real one.
     */
    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public String getFormId() {
        return formId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    /**
     * The angle is stored as given; nothing rotates an image or limits the value to multiples of
     * 90.
     */
    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getWatermarkPicAddress() {
        return watermarkPicAddress;
    }

    public void setWatermarkPicAddress(String watermarkPicAddress) {
        this.watermarkPicAddress = watermarkPicAddress;
    }

    public String getPhotoType1() {
        return photoType1;
    }

    public void setPhotoType1(String photoType1) {
        this.photoType1 = photoType1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(Uri picAddress) {
        this.picAddress = picAddress;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * Java serialization calls this private method by its exact signature, so its name, parameter
     * and private modifier must stay unchanged.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes every non-transient, non-static field first; readObject must read them back in
        // the same position before reading the extra address.
        out.defaultWriteObject();
        // Sends the Uri as its toString text, or null when unset, since picAddress is transient
        // and would otherwise be dropped.
        out.writeObject(picAddress == null ? null : picAddress.toString());
    }

    /**
     * Called during deserialization in place of the default read; it must read values in the order
     * writeObject wrote them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the extra object that writeObject appended after the default fields; the cast
        // matches the String or null written there.
        String address = (String) in.readObject();
        // Rebuilds the Uri with Uri.parse, so an address that was null when written stays null
        // rather than becoming an empty Uri.
        picAddress = address == null ? null : Uri.parse(address);
    }
    /**
     * 保存图片回显链接
     */
    private Uri openPhotoUrl;
}
