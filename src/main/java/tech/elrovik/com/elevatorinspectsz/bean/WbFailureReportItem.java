/*
 * Holds one fault-report record as a mutable set of text values, which callers fill and read one
 * field at a time through the paired get/set methods. Every value is kept as a String exactly as
 * passed in, including the times, coordinates and counts, so nothing here is parsed, range-checked
 * or defaulted. No constructor is declared, so Java supplies the public no-argument one and every
 * field starts as null. Unlike WbFailureReportSz, this class does not implement Serializable.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * 故障信息上报子表信息
 */
public class WbFailureReportItem {
    /**
     * FORM_ID has no note of its own, and nothing here ties it to FAILURE_NO; the two are set
     * independently and may hold the same or unrelated text.
     */
    private String FORM_ID;
    private String FAILURE_NO;              //故障编号
    private String MAINTEN_UNIT_CODE;       //维保单位编号
    private String MAINTENANCE_STAFF;       //维保人员
    private String USE_UNIT_CODE;           //使用单位代码
    private String INTERNAL_CODE;           //内部编号
    private String SAFETY_OFFICER;          //安全员
    private String EQUIPMENT_CODE;          //设备代码
    private String EQUIPMENT_AREA;          //设备所在地区
    private String EQUIPMENT_ADDR;          //设备地址
    /**
     * Longitude and latitude are stored as text, so "114.05" is kept verbatim. A non-numeric or
     * out-of-range string such as "999" is accepted in the same way.
     */
    private String LONGITUDE;               //经度
    private String LATITUDE;                //纬度
    /**
     * The report, arrival and completion times have no format imposed here. Nothing in this class
     * checks that they run in order, so an arrival earlier than the report is stored as given.
     */
    private String REPORT_TIME;             //报修时间
    private String ARRIVAL_TIME;            //到达时间
    private String COMPLETION_TIME;         //完成时间
    private String TRAPPED_PEOPLE;          //困人情况
    /**
     * TRAPPED_TIME and TRAPPED_NUMBER are strings here, while WbFailureReportSz keeps trappedTime
     * as an Integer. Moving "15" between the two needs a parse, and text such as "abc" would make
     * Integer.parseInt throw NumberFormatException.
     */
    private String TRAPPED_TIME;            //困人时间
    private String OUT_DIFFICULTY;          //解困难度
    private String TRAPPED_NUMBER;          //困人人数
    private String FAILURE_REPORT_CONTENT;  //故障上报内容
    private String ACTUAL_FAULT_CONDITION;  //实际故障情况
    /**
     * Each status field has a free-text *_REMARK companion. No value set is enforced, so any
     * string, or null, is accepted.
     */
    private String FAILURE_STATUS;          //故障状态
    private String FAILURE_STATUS_REMARK;   //故障状态备注
    private String FAILURE_REASON;          //故障原因
    private String PROCESS_STATUS;          //处理结果
    private String PROCESS_STATUS_REMARK;   //处理结果备注
    /**
     * STATUS is a separate field from FAILURE_STATUS and PROCESS_STATUS. Setting one of them
     * leaves the other two unchanged.
     */
    private String STATUS;                  //发布状态
    /**
     * The audit fields are filled only through their setters. Nothing in this class stamps the
     * user or time automatically.
     */
    private String CREATED_BY;              //创建用户
    /**
     * CREATION_DATE and LAST_UPDATE_DATE are strings, whereas the matching fields in
     * WbFailureReportSz are java.util.Date.
     */
    private String CREATION_DATE;
    private String LAST_UPDATE_BY;          //最后更新用户
    private String LAST_UPDATE_DATE;
    private String REMARK;

    /**
     * Under JavaBeans introspection, a pair such as getFORM_ID/setFORM_ID exposes a property
     * literally named FORM_ID, because a name whose first two letters are capitals is not
     * decapitalized. Renaming an accessor therefore changes the property name that any name-based
     * mapping sees.
     */
    public String getFORM_ID() {
        return FORM_ID;
    }

    /**
     * Each setter stores its argument as given, null or empty included, with no trimming or
     * validation. A second call simply replaces the earlier value.
     */
    public void setFORM_ID(String FORM_ID) {
        this.FORM_ID = FORM_ID;
    }

    public String getFAILURE_NO() {
        return FAILURE_NO;
    }

    public void setFAILURE_NO(String FAILURE_NO) {
        this.FAILURE_NO = FAILURE_NO;
    }

    public String getMAINTEN_UNIT_CODE() {
        return MAINTEN_UNIT_CODE;
    }

    public void setMAINTEN_UNIT_CODE(String MAINTEN_UNIT_CODE) {
        this.MAINTEN_UNIT_CODE = MAINTEN_UNIT_CODE;
    }

    public String getMAINTENANCE_STAFF() {
        return MAINTENANCE_STAFF;
    }

    public void setMAINTENANCE_STAFF(String MAINTENANCE_STAFF) {
        this.MAINTENANCE_STAFF = MAINTENANCE_STAFF;
    }

    public String getUSE_UNIT_CODE() {
        return USE_UNIT_CODE;
    }

    public void setUSE_UNIT_CODE(String USE_UNIT_CODE) {
        this.USE_UNIT_CODE = USE_UNIT_CODE;
    }

    public String getINTERNAL_CODE() {
        return INTERNAL_CODE;
    }

    public void setINTERNAL_CODE(String INTERNAL_CODE) {
        this.INTERNAL_CODE = INTERNAL_CODE;
    }

    public String getSAFETY_OFFICER() {
        return SAFETY_OFFICER;
    }

    public void setSAFETY_OFFICER(String SAFETY_OFFICER) {
        this.SAFETY_OFFICER = SAFETY_OFFICER;
    }

    public String getEQUIPMENT_CODE() {
        return EQUIPMENT_CODE;
    }

    public void setEQUIPMENT_CODE(String EQUIPMENT_CODE) {
        this.EQUIPMENT_CODE = EQUIPMENT_CODE;
    }

    public String getEQUIPMENT_AREA() {
        return EQUIPMENT_AREA;
    }

    public void setEQUIPMENT_AREA(String EQUIPMENT_AREA) {
        this.EQUIPMENT_AREA = EQUIPMENT_AREA;
    }

    public String getEQUIPMENT_ADDR() {
        return EQUIPMENT_ADDR;
    }

    public void setEQUIPMENT_ADDR(String EQUIPMENT_ADDR) {
        this.EQUIPMENT_ADDR = EQUIPMENT_ADDR;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getREPORT_TIME() {
        return REPORT_TIME;
    }

    /**
     * Any text is accepted, so "2020-01-01 08:00" and "tomorrow" are both stored unchanged.
     */
    public void setREPORT_TIME(String REPORT_TIME) {
        this.REPORT_TIME = REPORT_TIME;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public String getCOMPLETION_TIME() {
        return COMPLETION_TIME;
    }

    public void setCOMPLETION_TIME(String COMPLETION_TIME) {
        this.COMPLETION_TIME = COMPLETION_TIME;
    }

    public String getTRAPPED_PEOPLE() {
        return TRAPPED_PEOPLE;
    }

    public void setTRAPPED_PEOPLE(String TRAPPED_PEOPLE) {
        this.TRAPPED_PEOPLE = TRAPPED_PEOPLE;
    }

    public String getTRAPPED_TIME() {
        return TRAPPED_TIME;
    }

    public void setTRAPPED_TIME(String TRAPPED_TIME) {
        this.TRAPPED_TIME = TRAPPED_TIME;
    }

    public String getOUT_DIFFICULTY() {
        return OUT_DIFFICULTY;
    }

    public void setOUT_DIFFICULTY(String OUT_DIFFICULTY) {
        this.OUT_DIFFICULTY = OUT_DIFFICULTY;
    }

    public String getTRAPPED_NUMBER() {
        return TRAPPED_NUMBER;
    }

    /**
     * Because the count is a String, "3", "three" and null are all kept as they are; no numeric
     * check happens on this path.
     */
    public void setTRAPPED_NUMBER(String TRAPPED_NUMBER) {
        this.TRAPPED_NUMBER = TRAPPED_NUMBER;
    }

    public String getFAILURE_REPORT_CONTENT() {
        return FAILURE_REPORT_CONTENT;
    }

    public void setFAILURE_REPORT_CONTENT(String FAILURE_REPORT_CONTENT) {
        this.FAILURE_REPORT_CONTENT = FAILURE_REPORT_CONTENT;
    }

    public String getACTUAL_FAULT_CONDITION() {
        return ACTUAL_FAULT_CONDITION;
    }

    public void setACTUAL_FAULT_CONDITION(String ACTUAL_FAULT_CONDITION) {
        this.ACTUAL_FAULT_CONDITION = ACTUAL_FAULT_CONDITION;
    }

    public String getFAILURE_STATUS() {
        return FAILURE_STATUS;
    }

    public void setFAILURE_STATUS(String FAILURE_STATUS) {
        this.FAILURE_STATUS = FAILURE_STATUS;
    }

    public String getFAILURE_STATUS_REMARK() {
        return FAILURE_STATUS_REMARK;
    }

    public void setFAILURE_STATUS_REMARK(String FAILURE_STATUS_REMARK) {
        this.FAILURE_STATUS_REMARK = FAILURE_STATUS_REMARK;
    }

    public String getFAILURE_REASON() {
        return FAILURE_REASON;
    }

    public void setFAILURE_REASON(String FAILURE_REASON) {
        this.FAILURE_REASON = FAILURE_REASON;
    }

    public String getPROCESS_STATUS() {
        return PROCESS_STATUS;
    }

    public void setPROCESS_STATUS(String PROCESS_STATUS) {
        this.PROCESS_STATUS = PROCESS_STATUS;
    }

    public String getPROCESS_STATUS_REMARK() {
        return PROCESS_STATUS_REMARK;
    }

    public void setPROCESS_STATUS_REMARK(String PROCESS_STATUS_REMARK) {
        this.PROCESS_STATUS_REMARK = PROCESS_STATUS_REMARK;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATION_DATE() {
        return CREATION_DATE;
    }

    public void setCREATION_DATE(String CREATION_DATE) {
        this.CREATION_DATE = CREATION_DATE;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public String getLAST_UPDATE_DATE() {
        return LAST_UPDATE_DATE;
    }

    public void setLAST_UPDATE_DATE(String LAST_UPDATE_DATE) {
        this.LAST_UPDATE_DATE = LAST_UPDATE_DATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    /**
     * REMARK is the last field and behaves like the others: its last assigned value, or null if it
     * was never set.
     */
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}
