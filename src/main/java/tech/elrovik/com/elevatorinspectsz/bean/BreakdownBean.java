/*
 * Carries one breakdown record as plain fields with a getter and setter each; no method reads or
 * changes any field but its own. All fields except one boolean are Strings, so counts, dates and
 * statuses arrive and leave as unparsed text. Unset String fields are null, and the boolean starts
 * false. The class declares no constructor, so the implicit public no-argument constructor is the
 * only way to create it, and values are filled through the setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class BreakdownBean {

    /**
     * All fields except isNewRecord are Strings with no validation, so an empty string and null
     * are both possible and are kept as given.
     */
    private String deviceNo;
    private String deviceCode;
    private String staffLoginname;
    private String staffName;
    private String maintenanceUnitName;
    private String maintenUnitCode;
    private String useUnitCode;
    private String internalCode;
    private String createdBy;
    private String creationDate;
    private String id;
    /**
     * The field is named isNewRecord, but its accessors are isNewRecord() and setNewRecord(). By
     * JavaBeans rules the property is therefore "newRecord", so a mapper that works through
     * accessors uses that name, while one that reads fields directly uses "isNewRecord". A rename
     * must keep whichever name the data source sends.
     */
    private boolean isNewRecord;
    /**
     * Held as text, so code that needs a number must parse it and handle null or non-numeric
     * values itself.
     */
    private String trappedNumber;
    private String failureStatus;
    private String remark;
    private String safetyOfficer;
    private String trappedPeople;
    private String deviceArea;
    private String maintenanceStaff;
    private String failureStatusRemark;
    private String outDifficulty;
    private String deviceAddr;
    /**
     * failureNo and faultNo are separate fields, as are failureStatus and faultState. Setting one
     * leaves the other unchanged, and nothing here keeps a pair in step.
     */
    private String failureNo;
    private String faultNo;
    private String faultState;
    private String reportTime;

    public String getMaintenanceStaff() {
        return maintenanceStaff;
    }

    public void setMaintenanceStaff(String maintenanceStaff) {
        this.maintenanceStaff = maintenanceStaff;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A boolean getter takes the "is" prefix, so this reads the isNewRecord field directly. It
     * returns false until setNewRecord(true) is called.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getFailureNo() {
        return failureNo;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public String getSafetyOfficer() {
        return safetyOfficer;
    }

    public void setSafetyOfficer(String safetyOfficer) {
        this.safetyOfficer = safetyOfficer;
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

    public String getOutDifficulty() {
        return outDifficulty;
    }

    public void setOutDifficulty(String outDifficulty) {
        this.outDifficulty = outDifficulty;
    }

    public String getTrappedNumber() {
        return trappedNumber;
    }

    public void setTrappedNumber(String trappedNumber) {
        this.trappedNumber = trappedNumber;
    }

    public String getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(String failureStatus) {
        this.failureStatus = failureStatus;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getFailureStatusRemark() {
        return failureStatusRemark;
    }

    public void setFailureStatusRemark(String failureStatusRemark) {
        this.failureStatusRemark = failureStatusRemark;
    }

    public String getStaffLoginname() {
        return staffLoginname;
    }

    public void setStaffLoginname(String staffLoginname) {
        this.staffLoginname = staffLoginname;
    }

    public String getFaultNo() {
        return faultNo;
    }

    public void setFaultNo(String faultNo) {
        this.faultNo = faultNo;
    }

    public String getFaultState() {
        return faultState;
    }

    public void setFaultState(String faultState) {
        this.faultState = faultState;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
