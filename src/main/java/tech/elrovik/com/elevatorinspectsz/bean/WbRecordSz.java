/*
 * Serializable, so a whole record can be put in an Intent or Bundle. All record data are strings,
 * status and result codes included, so compare them as text. A few display fields have setters so
 * a screen can patch them locally. multiSelect is a list-selection flag kept beside the record
 * data.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

/**
 * One maintenance record (维保记录) of the record lists, as the server sends it.
 */
public class WbRecordSz implements Serializable {

    private String recordId;
    /**
     * Compared as text: ParamConstant.STATUS_DRAFT, STATUS_COMPLETE and STATUS_MANAGER_COMPLETE
     * hold these same codes, and calling equals on the constant avoids a throw when status is
     * null.
     */
    private String status;// 0：草稿 1：完成 2：安全管理员确认
    private String checkStatus;// 签到状态
    private String maintenanceType;// 保养类型
    private String maintenanceResult;// 维保结果 0：合格 1：不合格
    private String useUnitCode;
    private String useUnitName;
    private String internalCode;
    private String deviceAddr;
    /**
     * Read-only, unlike deviceAddr, which has a setter.
     */
    private String deviceAddrNew;
    private String deviceCode;
    private String deviceVariety;
    /**
     * Coordinates are kept as text and are null when never set, so check and parse them before any
     * arithmetic.
     */
    private String latitude;
    private String longitude;
    private String maintenUnitCode;
    private String safetyOfficerId;
    private String safetyOfficer;
    /**
     * Time strings are kept as received; sign-in and completion times have setters so a screen can
     * update them, while confirmTime is read-only.
     */
    private String signInTime;
    private String completionTime;
    private String confirmTime;
    /**
     * These four counts are strings like the other numbers here; parse them before comparing or
     * adding.
     */
    private String halfMonthMtnum;// 半月保养次数
    private String quarterMtnum;
    private String halfYearMtnum;
    private String yearMtnum;

    /**
     * 1 while the record is ticked in the multi-select list, else 0.
     */
    private int multiSelect;

    /**
     * An int field starts at 0, so a new record reads 0 here and begins unticked until
     * setMultiSelect(1).
     */
    public int getMultiSelect() {
        return multiSelect;
    }

    /**
     * Any int is stored as given; callers keep it to 1 or 0 to match the field's rule.
     */
    public void setMultiSelect(int multiSelect) {
        this.multiSelect = multiSelect;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStatus() {
        return status;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getMaintenanceResult() {
        return maintenanceResult;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDeviceAddrNew() {
        return deviceAddrNew;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceVariety() {
        return deviceVariety;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public String getSafetyOfficer() {
        return safetyOfficer;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getHalfMonthMtnum() {
        return halfMonthMtnum;
    }

    public String getQuarterMtnum() {
        return quarterMtnum;
    }

    public String getHalfYearMtnum() {
        return halfYearMtnum;
    }

    public String getYearMtnum() {
        return yearMtnum;
    }
}
