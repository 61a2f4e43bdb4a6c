/*
 * Holds one failure report as plain fields with getters, most of them with setters. It extends
 * LitePalSupport, so an instance can be saved to and read from the local LitePal database. Every
 * value is a string, including times, counts and flags, and several hold comma-separated lists, so
 * callers parse them as needed. The two lists hold staff entries as StaffBean and safety officer
 * entries as FileManagerBean objects.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One failure report (故障报修) as the report lists and the report pages carry it. Kept in
 * LitePal while offline; passed between screens as a Serializable extra.
 */
public class BreakDownReportItem extends LitePalSupport {

    private String pkVal;// 报修ID
    private String formId;// 报修单ID
    private String failureNo;// 报修单编号
    private String recordId;// 关联的维保记录ID
    private String faultId;// 故障投诉ID
    private String status;
    private String faultState;// 故障投诉状态（保存/提交）
    private String useUnitCode;
    private String useUnitName;
    private String maintenUnitCode;
    private String internalCode;
    private String deviceCode;
    private String deviceArea;
    private String deviceAddr;
    private String reportTime;// 报修时间
    /**
     * A string flag, so callers compare it with "1" rather than reading it as a boolean.
     */
    private String trappedPeople;// 是否困人 1：是 0：否
    private String trappedTime;// 困人时间（分钟）
    private String trappedNumber;// 困人数
    private String outDifficulty;// 脱困难点
    /**
     * Several values in one string: split on commas to read them, join them with commas before
     * setting.
     */
    private String failureStatus;// 故障状态，逗号分隔
    private String failureStatusRemark;// 故障描述
    private String faultpart;// 故障部位，逗号分隔
    private String safetyOfficer;// 安全管理员
    private String arrivalTime;// 到达时间
    private String completionTime;// 完成时间
    private String processStatus;// 处理状态，逗号分隔
    private String maintenanceStaff1Name;
    private String maintenanceStaff2Name;
    private List<StaffBean> staffList;// 维修人员
    private List<FileManagerBean> safetyList;// 安全管理员

    /**
     * True once the server has the row; a row kept while offline is false and gets uploaded later.
     */
    private boolean isNet;

    /**
     * LitePal stores this boolean with the other fields, so the saved rows keep whether each came
     * from the server.
     */
    public boolean isNet() {
        return isNet;
    }

    /**
     * Named setNet to pair with isNet, the JavaBean form for a boolean property named net.
     */
    public void setNet(boolean net) {
        isNet = net;
    }

    public String getPkVal() {
        return pkVal;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFailureNo() {
        return failureNo;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getFaultId() {
        return faultId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFaultState() {
        return faultState;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceArea() {
        return deviceArea;
    }

    public void setDeviceArea(String deviceArea) {
        this.deviceArea = deviceArea;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTrappedPeople() {
        return trappedPeople;
    }

    public void setTrappedPeople(String trappedPeople) {
        this.trappedPeople = trappedPeople;
    }

    public String getTrappedTime() {
        return trappedTime;
    }

    public void setTrappedTime(String trappedTime) {
        this.trappedTime = trappedTime;
    }

    public String getTrappedNumber() {
        return trappedNumber;
    }

    public void setTrappedNumber(String trappedNumber) {
        this.trappedNumber = trappedNumber;
    }

    public String getOutDifficulty() {
        return outDifficulty;
    }

    public void setOutDifficulty(String outDifficulty) {
        this.outDifficulty = outDifficulty;
    }

    public String getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(String failureStatus) {
        this.failureStatus = failureStatus;
    }

    public String getFailureStatusRemark() {
        return failureStatusRemark;
    }

    public void setFailureStatusRemark(String failureStatusRemark) {
        this.failureStatusRemark = failureStatusRemark;
    }

    public String getFaultpart() {
        return faultpart;
    }

    public void setFaultpart(String faultpart) {
        this.faultpart = faultpart;
    }

    public String getSafetyOfficer() {
        return safetyOfficer;
    }

    public void setSafetyOfficer(String safetyOfficer) {
        this.safetyOfficer = safetyOfficer;
    }

    /**
     * Arrival and completion time, processing status, staff names and both lists have getters
     * only, so nothing can set them through this class.
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getMaintenanceStaff1Name() {
        return maintenanceStaff1Name;
    }

    public String getMaintenanceStaff2Name() {
        return maintenanceStaff2Name;
    }

    /**
     * The field has no initializer, so this returns null unless something filled it; check before
     * iterating.
     */
    public List<StaffBean> getStaffList() {
        return staffList;
    }

    public List<FileManagerBean> getSafetyList() {
        return safetyList;
    }
}
