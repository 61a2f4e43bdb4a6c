/*
 * Holds one fault-report record with typed values: times as java.util.Date, the trapped time as a
 * nullable Integer, and everything else as String. The get/set pairs only read and replace fields,
 * with no checks or derived values. No constructor is declared, so every field starts as null. It
 * carries 25 instance fields against the 32 in WbFailureReportItem, and its status fields are
 * named failureState and processState.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;
import java.util.Date;

public class WbFailureReportSz implements Serializable {
    /**
     * The fixed value 1 keeps the serialized class identity stable across recompiles. Without it
     * the JVM would compute one from the class structure, and adding a field would make earlier
     * serialized streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String formId;
    private String failureNo;
    private String maintenUnitCode;
    private String maintenanceStaff;
    private String useUnitCode;
    private String internalCode;
    private String safetyOfficer;
    private String equipmentCode;
    private String equipmentArea;
    private String equipmentAddr;
    /**
     * Coordinates stay as text here as well, so no numeric range is enforced.
     */
    private String longitude;
    private String latitude;
    /**
     * The Date fields hold mutable java.util.Date objects. The accessors share the instance rather
     * than copying it.
     */
    private Date reportTime;
    private Date arrivalTime;
    private Date completionTime;
    private String trappedPeople;
    /**
     * The value is an Integer rather than an int, so null, meaning never set, is distinct from 0.
     * Unboxing a null into an int throws NullPointerException.
     */
    private Integer trappedTime;
    /**
     * failureState is free text with no restricted value set.
     */
    private String failureState;
    private String processState;
    private String status;
    private String createdBy;
    private Date creationDate;
    private String lastUpdateBy;
    private Date lastUpdateDate;
    private String remark;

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

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    public String getMaintenanceStaff() {
        return maintenanceStaff;
    }

    public void setMaintenanceStaff(String maintenanceStaff) {
        this.maintenanceStaff = maintenanceStaff;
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

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentArea() {
        return equipmentArea;
    }

    public void setEquipmentArea(String equipmentArea) {
        this.equipmentArea = equipmentArea;
    }

    public String getEquipmentAddr() {
        return equipmentAddr;
    }

    public void setEquipmentAddr(String equipmentAddr) {
        this.equipmentAddr = equipmentAddr;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * This returns the stored Date instance itself, so a caller that calls setTime on it changes
     * this bean's reportTime too.
     */
    public Date getReportTime() {
        return reportTime;
    }

    /**
     * This keeps the caller's Date reference, so later changes the caller makes to that object
     * show up here.
     */
    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public Date getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public String getTrappedPeople() {
        return trappedPeople;
    }

    public void setTrappedPeople(String trappedPeople) {
        this.trappedPeople = trappedPeople;
    }

    public Integer getTrappedTime() {
        return trappedTime;
    }

    /**
     * Null is accepted and stored, and it leaves the trapped time unset.
     */
    public void setTrappedTime(Integer trappedTime) {
        this.trappedTime = trappedTime;
    }

    public String getFailureState() {
        return failureState;
    }

    public void setFailureState(String failureState) {
        this.failureState = failureState;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * The same sharing rule as reportTime applies: the returned Date is the bean's own object.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * This stores the reference as given, with no check that it falls after creationDate.
     */
    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * This returns the constant 1 and needs no instance, because both the method and the field are
     * static.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
