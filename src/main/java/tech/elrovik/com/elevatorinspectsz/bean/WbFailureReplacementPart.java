/*
 * Represents one spare-part record as a LitePal entity, carrying formId, deviceCode and failureNo
 * strings alongside part details such as brand, model, name, type, quantity and remark. The isNet
 * and isCanceled booleans start false and the int flag starts at 0; every other field is a string
 * that starts null. Setters store values as given, and nothing is computed or checked.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Extends LitePalSupport but, unlike ProjectItemBean and ProjectTableItem, does not implement
 * Serializable, so it cannot be written with Java object serialization.
 */
public class WbFailureReplacementPart extends LitePalSupport {

    private String brand;
    private String cycleDescribes;
    private String cycleDescribesName;
    private String serviceCycle;
    /**
     * index, pkVal, sparePartsId and fittingsId are separate string fields, and nothing here keeps
     * them consistent with one another.
     */
    private String index;
    private String pkVal;
    private String providerName;
    private String sparePartsId;
    private String spareType;
    private String fittingsId;
    private String formId;
    private String deviceCode;
    private String failureNo;
    private String spareName;
    private String model;
    private String spareTypeName;
    /**
     * quantity is a String, so sums or comparisons require the caller to parse it, and a
     * non-numeric value is stored without complaint.
     */
    private String quantity;
    private String remark;
    /**
     * updateDate is also a String with no format enforced here, so sorting by it compares text,
     * not dates.
     */
    private String updateDate;
    private String spareSerial;
    /**
     * Both flags default to false, so a newly built part reads as neither net nor canceled until
     * setNet or setCanceled is called.
     */
    private boolean isNet=false;
    private boolean isCanceled=false;

    public String getSpareSerial() {
        return spareSerial;
    }

    public void setSpareSerial(String spareSerial) {
        this.spareSerial = spareSerial;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCycleDescribes() {
        return cycleDescribes;
    }

    public void setCycleDescribes(String cycleDescribes) {
        this.cycleDescribes = cycleDescribes;
    }

    public String getCycleDescribesName() {
        return cycleDescribesName;
    }

    public void setCycleDescribesName(String cycleDescribesName) {
        this.cycleDescribesName = cycleDescribesName;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(String serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPkVal() {
        return pkVal;
    }

    public void setPkVal(String pkVal) {
        this.pkVal = pkVal;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getSparePartsId() {
        return sparePartsId;
    }

    public void setSparePartsId(String sparePartsId) {
        this.sparePartsId = sparePartsId;
    }

    public String getSpareType() {
        return spareType;
    }

    public void setSpareType(String spareType) {
        this.spareType = spareType;
    }

    public String getFittingsId() {
        return fittingsId;
    }

    public void setFittingsId(String fittingsId) {
        this.fittingsId = fittingsId;
    }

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

    public String getSpareName() {
        return spareName;
    }

    public void setSpareName(String spareName) {
        this.spareName = spareName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSpareTypeName() {
        return spareTypeName;
    }

    public void setSpareTypeName(String spareTypeName) {
        this.spareTypeName = spareTypeName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    /**
     * Boolean accessors drop the is prefix in the setter name: setCanceled writes isCanceled, and
     * isCanceled() reads it back.
     */
    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }
    /**
     * Declared after the accessors above; as an int it defaults to 0 and can never be null, unlike
     * the string fields.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
