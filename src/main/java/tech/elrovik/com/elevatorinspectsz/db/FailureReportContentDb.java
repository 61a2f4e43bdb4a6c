/*
 * Persistable snapshot of one failure-handling report: device and failure numbers, arrival and
 * completion times, status, two numbered maintenance staff slots with codes, signature text and
 * paths, order numbers, safety officer and survey answers. Each field has a plain getter and
 * setter with no checks, so any value, including null, is stored as given. It is a LitePal model,
 * and Serializable lets a whole report, lists included, pass through Java serialization.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureSurveyContent;

public class FailureReportContentDb extends LitePalSupport implements Serializable {
    /**
     * Numeric id kept apart from failureNo and businessId, which are free-form strings with no
     * format enforced here.
     */
    private int id;
    private String deviceCode;
    private String failureNo;
    /**
     * Times are held as strings, so ordering or comparing them depends on the text format the
     * caller writes.
     */
    private String arrivalTime;
    private String dealStatus;
    private String completionTime;
    /**
     * Staff come in numbered pairs, a name and a code for slot 1 and for slot 2. Nothing ties a
     * name to its code, so setting one leaves the other unchanged.
     */
    private String maintenanceStaff1;
    private String maintenanceStaffCode1;
    private String maintenanceStaff2;
    private String maintenanceStaffCode2;
    private String remark;
    /**
     * Starts as an empty list, so the getter returns non-null until the setter is given null. The
     * setter stores the caller's list itself, so later changes to that list show through this
     * object.
     */
    private List<WbFailureSurveyContent> wbFailureSurveyContents = new ArrayList<>();
    /**
     * Both flags are false on a new instance. The accessors are isNet/setNet and
     * isCanceled/setCanceled.
     */
    private boolean isNet = false;
    private boolean isCanceled = false;
    /**
     * Has the same empty-list default and the same shared-reference setter as the survey contents.
     */
    private List<ChooseBean> staffList = new ArrayList<>();
    private String failureDeal;
    /**
     * Signature text for each staff slot, matched by number to maintenanceStaff1 and
     * maintenanceStaff2.
     */
    private String maintenanceStaff1SignTxt;
    private String maintenanceStaff2SignTxt;
    private String businessId;
    private String deliveryOrderNo;
    private String quotationOrderNo;//报价单
    /**
     * Paths for the two signatures, numbered like the staff slots; only the path string is held,
     * not the file.
     */
    private String signPath_w_1;
    private String signPath_w_2;

    private String knowFailureCondition;

    /**
     * The safety officer's id and name are set separately, so keeping them matched is up to the
     * caller.
     */
    private String safetyOfficerId;
    private String safetyOfficerName;


    /**
     * The no-argument constructor leaves every String null and both lists empty.
     */
    public FailureReportContentDb() {
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public void setSafetyOfficerId(String safetyOfficerId) {
        this.safetyOfficerId = safetyOfficerId;
    }

    public String getKnowFailureCondition() {
        return knowFailureCondition;
    }

    public void setKnowFailureCondition(String knowFailureCondition) {
        this.knowFailureCondition = knowFailureCondition;
    }

    public String getSignPath_w_1() {
        return signPath_w_1;
    }

    public void setSignPath_w_1(String signPath_w_1) {
        this.signPath_w_1 = signPath_w_1;
    }

    public String getSignPath_w_2() {
        return signPath_w_2;
    }

    public void setSignPath_w_2(String signPath_w_2) {
        this.signPath_w_2 = signPath_w_2;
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

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMaintenanceStaff1SignTxt() {
        return maintenanceStaff1SignTxt;
    }

    public void setMaintenanceStaff1SignTxt(String maintenanceStaff1SignTxt) {
        this.maintenanceStaff1SignTxt = maintenanceStaff1SignTxt;
    }

    public String getMaintenanceStaff2SignTxt() {
        return maintenanceStaff2SignTxt;
    }

    public void setMaintenanceStaff2SignTxt(String maintenanceStaff12SignTxt) {
        this.maintenanceStaff2SignTxt = maintenanceStaff12SignTxt;
    }

    public String getFailureDeal() {
        return failureDeal;
    }

    public void setFailureDeal(String failureDeal) {
        this.failureDeal = failureDeal;
    }

    public List<ChooseBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<ChooseBean> staffList) {
        this.staffList = staffList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<WbFailureSurveyContent> getWbFailureSurveyContents() {
        return wbFailureSurveyContents;
    }

    public void setWbFailureSurveyContents(List<WbFailureSurveyContent> wbFailureSurveyContents) {
        this.wbFailureSurveyContents = wbFailureSurveyContents;
    }
}
