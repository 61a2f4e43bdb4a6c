/*
 * Groups the plan data for one device under one contract: per-period maintenance dates, a period
 * string, effective and expiration dates, descriptive fields, and a list of MaintenancePlanBean
 * entries. The bean only stores what setters give it and returns it unchanged. The list is held by
 * reference, so the caller that supplies it and this bean share the same ArrayList.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.ArrayList;

public class MaintenancePlanListBean {

    /**
     * 半月保养日期
     */
    private String halfmonthMainDate;
    /**
     * 半年保养日期
     */
    private String halfyearMainDate;
    /**
     * 季度保养日期
     */
    private String quarterMainDate;
    /**
     * 全年保养日期
     */
    private String yearMainDate;
    /**
     * 保养周期
     */
    private String mainPeriod;

    /**
     * Also present on MaintenancePlanBean; nothing here copies it into or checks it against the
     * entries in mainPlanList.
     */
    private String tzsbbh;

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    /**
     * 保养计划有效期截止日期
     */
    private String expirationDate;
    /**
     * 保养计划生效日期
     */
    private String effectiveDate;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 电梯registcode
     */
    private String sbzcdm;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 电梯地址
     */
    private String deviceAddr;
    /**
     * 电梯内部编号
     */
    private String dwnbbh;

    /**
     * 保养
     */
    private ArrayList<MaintenancePlanBean> mainPlanList;

    /**
     * The four ...MainDate fields are independent strings; setting one leaves the other three, and
     * the matching fields inside each plan entry, unchanged.
     */
    public String getHalfmonthMainDate() {
        return halfmonthMainDate;
    }

    public void setHalfmonthMainDate(String halfmonthMainDate) {
        this.halfmonthMainDate = halfmonthMainDate;
    }

    public String getHalfyearMainDate() {
        return halfyearMainDate;
    }

    public void setHalfyearMainDate(String halfyearMainDate) {
        this.halfyearMainDate = halfyearMainDate;
    }

    public String getQuarterMainDate() {
        return quarterMainDate;
    }

    public void setQuarterMainDate(String quarterMainDate) {
        this.quarterMainDate = quarterMainDate;
    }

    public String getYearMainDate() {
        return yearMainDate;
    }

    public void setYearMainDate(String yearMainDate) {
        this.yearMainDate = yearMainDate;
    }

    /**
     * Held as text; no method turns it into a number of days or months, or checks it against the
     * four dates.
     */
    public String getMainPeriod() {
        return mainPeriod;
    }

    public void setMainPeriod(String mainPeriod) {
        this.mainPeriod = mainPeriod;
    }

    /**
     * effectiveDate and expirationDate are plain strings; nothing here parses them or requires
     * that the effective date come before the expiration date.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean. It is null until setMainPlanList is called.
     */
    public ArrayList<MaintenancePlanBean> getMainPlanList() {
        return mainPlanList;
    }

    /**
     * Keeps the caller's list without copying it; later changes the caller makes to that list show
     * through getMainPlanList, and passing null clears it.
     */
    public void setMainPlanList(ArrayList<MaintenancePlanBean> mainPlanList) {
        this.mainPlanList = mainPlanList;
    }
}
