/*
 * Holds one accessory record as a LitePal entity: the same formId, deviceCode and failureNo
 * strings as WbFailureReplacementPart, plus accessory name, model, number, drawing number and
 * remark. All eight fields are strings that start null, and each setter stores its argument as
 * given.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Has no isNet, isCanceled or flag fields, so nothing in this class marks a record as net or
 * canceled.
 */
public class WbFailureReplacementPart_1 extends LitePalSupport {

    private String formId;
    private String deviceCode;
    private String failureNo;
    private String accessoriesName;
    private String accessoriesModel;
    /**
     * accessoriesNumber is a String, so its value is never parsed or range-checked here.
     */
    private String accessoriesNumber;
    private String drawingNumber;
    private String remark;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getFailureNo() {
        return failureNo;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    public String getAccessoriesName() {
        return accessoriesName;
    }

    public void setAccessoriesName(String accessoriesName) {
        this.accessoriesName = accessoriesName;
    }

    public String getAccessoriesModel() {
        return accessoriesModel;
    }

    public void setAccessoriesModel(String accessoriesModel) {
        this.accessoriesModel = accessoriesModel;
    }

    public String getAccessoriesNumber() {
        return accessoriesNumber;
    }

    public void setAccessoriesNumber(String accessoriesNumber) {
        this.accessoriesNumber = accessoriesNumber;
    }

    public String getDrawingNumber() {
        return drawingNumber;
    }

    public void setDrawingNumber(String drawingNumber) {
        this.drawingNumber = drawingNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
