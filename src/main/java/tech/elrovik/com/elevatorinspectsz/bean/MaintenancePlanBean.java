/*
 * Holds one maintenance-plan record as plain mutable fields, each read and written through its own
 * getter and setter with no checks or conversions. Every field starts null, or false for the
 * record flag, until a setter runs. Dates, time slots and rules are all kept as strings exactly as
 * supplied, so any parsing, validation or ordering of them happens outside this class. Instances
 * of this class are the elements of the list held by MaintenancePlanListBean.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class MaintenancePlanBean {

    /**
     * Free-text field, stored and returned unchanged; nothing in this class reads it or derives
     * other fields from it.
     */
    private String remark;
    /**
     * Despite the name this is a String, not a flag, so any meaning such as yes or no must be
     * agreed as text by the code that sets and reads it.
     */
    private String reset;
    /**
     * Kept separately from id; nothing here links the two or checks that they match.
     */
    private String recordId;
    private String lastplan;//最后保养时间

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getLastplan() {
        return lastplan;
    }

    public void setLastplan(String lastplan) {
        this.lastplan = lastplan;
    }

    /**
     * id
     */
    private String id;
    /**
     * Defaults to false. Its accessors follow the JavaBean boolean pattern, isNewRecord() and
     * setNewRecord(), so tools that derive property names from accessors see a property called
     * newRecord, not isNewRecord.
     */
    private boolean isNewRecord;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 修改时间
     */
    private String updateDate;

    /**
     * 设备注册码
     */
    private String sbzcdm;
    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 1/2月半月保养日期
     */
    private String halfmonthMainDate;
    /**
     * 1/2月半月保养时间段
     */
    private String halfmonthMainTime;
    /**
     * 3/12月季度保养时间段
     */
    private String quarterMainTime;
    /**
     * 3/12月季度保养规则
     */
    private String quarterMainType;
    /**
     * 6/12月半年保养时间段
     */
    private String halfyearMainTime;
    /**
     * 6/12月半年保养规则
     */
    private String halfyearMainType;
    /**
     * 12/12月全年保养时间段
     */
    private String yearMainTime;
    /**
     * 12/12月全年保养规则
     */
    private String yearMainType;

    /**
     * Stored alongside sbzcdm and contractNo, but no method relates the three or requires any of
     * them to be set.
     */
    private String tzsbbh;

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter is called newRecord, and no local variable shares the field's name, so the
     * unqualified assignment writes the isNewRecord field.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    /**
     * createDate and updateDate are separate strings; neither setter updates the other, and
     * nothing here checks that the update date comes after the creation date.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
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

    /**
     * Only the half-month schedule has a date field; the quarter, half-year and full-year
     * schedules each have a time-slot field and a rule field but no date.
     */
    public String getHalfmonthMainDate() {
        return halfmonthMainDate;
    }

    public void setHalfmonthMainDate(String halfmonthMainDate) {
        this.halfmonthMainDate = halfmonthMainDate;
    }

    public String getHalfmonthMainTime() {
        return halfmonthMainTime;
    }

    public void setHalfmonthMainTime(String halfmonthMainTime) {
        this.halfmonthMainTime = halfmonthMainTime;
    }

    /**
     * Quarter, half-year and year each pair a ...MainTime slot with a ...MainType rule; setting
     * one member of a pair leaves the other unchanged.
     */
    public String getQuarterMainTime() {
        return quarterMainTime;
    }

    public void setQuarterMainTime(String quarterMainTime) {
        this.quarterMainTime = quarterMainTime;
    }

    public String getQuarterMainType() {
        return quarterMainType;
    }

    public void setQuarterMainType(String quarterMainType) {
        this.quarterMainType = quarterMainType;
    }

    public String getHalfyearMainTime() {
        return halfyearMainTime;
    }

    public void setHalfyearMainTime(String halfyearMainTime) {
        this.halfyearMainTime = halfyearMainTime;
    }

    public String getHalfyearMainType() {
        return halfyearMainType;
    }

    public void setHalfyearMainType(String halfyearMainType) {
        this.halfyearMainType = halfyearMainType;
    }

    public String getYearMainTime() {
        return yearMainTime;
    }

    public void setYearMainTime(String yearMainTime) {
        this.yearMainTime = yearMainTime;
    }

    public String getYearMainType() {
        return yearMainType;
    }

    public void setYearMainType(String yearMainType) {
        this.yearMainType = yearMainType;
    }
}
