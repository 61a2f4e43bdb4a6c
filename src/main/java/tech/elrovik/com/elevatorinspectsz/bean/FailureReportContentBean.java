/*
 * Carries one failure report for a device, both as a row stored through LitePal, which it inherits
 * from, and as a Serializable object. Its accessors only read and write fields, with no checks,
 * conversions or side effects, so any rule about which fields must be filled lives in the callers.
 * Times, staff, codes and the deal result are all kept as strings exactly as given. Two local
 * flags record upload and cancellation, and three lists carry attached records; of these lists,
 * only wbFailureSurveyContents starts out null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Saving, updating or deleting goes through methods inherited from LitePalSupport. Java
 * serialization of an instance also walks the three list fields, so it succeeds only if their
 * elements are serializable.
 */
public class FailureReportContentBean extends LitePalSupport implements Serializable {
    /**
     * Starts at the int default 0 unless setId is called; unlike the String ids of the other beans
     * in this package, it is numeric.
     */
    private int id;
    private String createdBy;
    private String deviceCode;//设备code
    private String failureNo;//故障编号
    private String businessId;//业务ID
    /**
     * Arrival and completion times are plain strings, so no format is enforced, and any ordering
     * check between them must parse them first.
     */
    private String arrivalTime;// 到达时间
    private String dealStatus;// 处理结果
    private String completionTime;// 完成时间
    private String failureDeal;// 故障处理
    /**
     * Each of the two staff slots is spread over three fields (a name, a photo and a code), and
     * nothing here keeps them in step: setting one leaves the other two unchanged.
     */
    private String maintenanceStaff1;// 维保人员1
    private String maintenanceStaff1Photo;//维保人员1照片
    private String maintenanceStaff2;// 维保人员2
    private String maintenanceStaff2Photo;//维保人员2照片
    private String useUnitCode;// 使用单位代码
    private String maintenanceStaffCode1;// 维保人员编号1
    private String maintenanceStaffCode2;// 维保人员编号2
    private String remark;// 备注
    private String safetyOfficerId;//安全员id
    private String safetyOfficerName;//安全员姓名
    private String quotationOrderNo;
    private String deliveryOrderNo;
    private String knowFailureCondition;//发现故障
    //是否上传到服务器[true:服务器有数据]
    private boolean isNet = false;

    /**
     * Defaults to false, and only setCanceled changes it.
     */
    private boolean isCanceled = false;

    /**
     * Has no initializer, so getWbFailureSurveyContents returns null until the setter is called;
     * iterate it only after a null check.
     */
    private List<WbFailureSurveyContent> wbFailureSurveyContents;//故障原因及建议处理列表
    /**
     * Starts as an empty ArrayList, so a new bean returns an empty list rather than null, though
     * setStaffList may still replace it with null.
     */
    private List<StaffBean> staffList = new ArrayList<>();
    private List<FileManagerBean> safetyList = new ArrayList<>();

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public void setSafetyOfficerId(String safetyOfficerId) {
        this.safetyOfficerId = safetyOfficerId;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean.
     */
    public List<FileManagerBean> getSafetyList() {
        return safetyList;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to the caller's list show up
     * here.
     */
    public void setSafetyList(List<FileManagerBean> safetyList) {
        this.safetyList = safetyList;
    }

    public String getKnowFailureCondition() {
        return knowFailureCondition;
    }

    public void setKnowFailureCondition(String knowFailureCondition) {
        this.knowFailureCondition = knowFailureCondition;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getQuotationOrderNo() {
        return quotationOrderNo;
    }

    public void setQuotationOrderNo(String quotationOrderNo) {
        this.quotationOrderNo = quotationOrderNo;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public String getMaintenanceStaff1Photo() {
        return maintenanceStaff1Photo;
    }

    public void setMaintenanceStaff1Photo(String maintenanceStaff1Photo) {
        this.maintenanceStaff1Photo = maintenanceStaff1Photo;
    }

    public String getMaintenanceStaff2Photo() {
        return maintenanceStaff2Photo;
    }

    public void setMaintenanceStaff2Photo(String maintenanceStaff2Photo) {
        this.maintenanceStaff2Photo = maintenanceStaff2Photo;
    }

    public String getFailureDeal() {
        return failureDeal;
    }

    public void setFailureDeal(String failureDeal) {
        this.failureDeal = failureDeal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Reports only what setCanceled last stored; nothing in this class sets it on its own.
     */
    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    /**
     * Returns what setNet last stored, which is false for a new bean.
     */
    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public List<WbFailureSurveyContent> getWbFailureSurveyContents() {
        return wbFailureSurveyContents;
    }

    public void setWbFailureSurveyContents(List<WbFailureSurveyContent> wbFailureSurveyContents) {
        this.wbFailureSurveyContents = wbFailureSurveyContents;
    }

    public List<StaffBean> getStaffList() {
        return staffList;
    }

    /**
     * Stores the given list as is; passing null undoes the empty-list default of the field.
     */
    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getMaintenanceStaff1() {
        return maintenanceStaff1;
    }

    public void setMaintenanceStaff1(String maintenanceStaff1) {
        this.maintenanceStaff1 = maintenanceStaff1;
    }

    public String getMaintenanceStaff2() {
        return maintenanceStaff2;
    }

    public void setMaintenanceStaff2(String maintenanceStaff2) {
        this.maintenanceStaff2 = maintenanceStaff2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaintenanceStaffCode1() {
        return maintenanceStaffCode1;
    }

    public void setMaintenanceStaffCode1(String maintenanceStaffCode1) {
        this.maintenanceStaffCode1 = maintenanceStaffCode1;
    }

    public String getMaintenanceStaffCode2() {
        return maintenanceStaffCode2;
    }

    public void setMaintenanceStaffCode2(String maintenanceStaffCode2) {
        this.maintenanceStaffCode2 = maintenanceStaffCode2;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }
}
