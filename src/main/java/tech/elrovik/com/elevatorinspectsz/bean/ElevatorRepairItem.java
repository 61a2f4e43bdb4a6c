/*
 * Carries one elevator fault or trapped-passenger repair report as a mutable JavaBean of
 * twenty-five String fields, each with a plain getter and setter. Field and accessor names both
 * use snake_case, so a property such as mainten_unit_code gets the same key whether a tool reads
 * fields or decapitalized getter names. Nothing here validates, converts or links fields: counts,
 * times and coordinates stay text, and every field starts null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * This class does not implement Serializable, so Java object serialization of an instance throws
 * NotSerializableException; equals and hashCode are not overridden either.
 */
public class ElevatorRepairItem {
    private String mainten_unit_code;//维保单位标识
    private String equipment_code;//梯号
    private String use_unit_code;//使用单位标识
    /**
     * The count is a String, so "0", an empty string and null are three different values to this
     * class, and any total needs parsing first.
     */
    private String trapped_people;//困人人数
    private String maintenance_staff;//维保人员
    /**
     * The trapped, arrival, completion and report times are independent Strings. No order between
     * them is enforced (arrival is not checked to come after the trapped time), and durations such
     * as response time have to be worked out by parsing them.
     */
    private String trapped_time;//困人时间
    private String arrival_time;//到达时间
    private String completion_time;//完成时间
    private String report_time;//申报时间
    private String equipment_addr;//设备地址
    /**
     * The audit fields are not filled automatically: changing any other field leaves
     * last_update_by and last_update_date as they were.
     */
    private String created_by;//填报人
    private String last_update_by;//更新人
    private String creation_date;//创建时间
    private String last_update_date;//更新时间
    private String equipment_area;//所属行政区域
    /**
     * form_id, failure_no and internal_code are separate identifiers; nothing here ties them to
     * each other or to equipment_code.
     */
    private String form_id;
    private String failure_no;//故障单号
    /**
     * failure_state, status and process_state are three separate fields. The class defines no
     * allowed values and no transitions, so they can be set independently and may disagree.
     */
    private String failure_state;//故障状态
    /**
     * The coordinates are text with no range check; anything computing a position or distance must
     * parse both and handle null or malformed values.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String status;//状态
    private String remark;//备注
    private String process_state;//处理状态
    private String internal_code;//内部编号
    private String safety_officer;//安全员

    public String getMainten_unit_code() {
        return mainten_unit_code;
    }

    /**
     * All setters follow this form: a direct assignment with no trimming, null check or format
     * check.
     */
    public void setMainten_unit_code(String mainten_unit_code) {
        this.mainten_unit_code = mainten_unit_code;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public String getUse_unit_code() {
        return use_unit_code;
    }

    public void setUse_unit_code(String use_unit_code) {
        this.use_unit_code = use_unit_code;
    }

    public String getTrapped_people() {
        return trapped_people;
    }

    public void setTrapped_people(String trapped_people) {
        this.trapped_people = trapped_people;
    }

    public String getMaintenance_staff() {
        return maintenance_staff;
    }

    public void setMaintenance_staff(String maintenance_staff) {
        this.maintenance_staff = maintenance_staff;
    }

    public String getTrapped_time() {
        return trapped_time;
    }

    public void setTrapped_time(String trapped_time) {
        this.trapped_time = trapped_time;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(String completion_time) {
        this.completion_time = completion_time;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getEquipment_addr() {
        return equipment_addr;
    }

    public void setEquipment_addr(String equipment_addr) {
        this.equipment_addr = equipment_addr;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getLast_update_by() {
        return last_update_by;
    }

    public void setLast_update_by(String last_update_by) {
        this.last_update_by = last_update_by;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public String getEquipment_area() {
        return equipment_area;
    }

    public void setEquipment_area(String equipment_area) {
        this.equipment_area = equipment_area;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getFailure_no() {
        return failure_no;
    }

    public void setFailure_no(String failure_no) {
        this.failure_no = failure_no;
    }

    public String getFailure_state() {
        return failure_state;
    }

    public void setFailure_state(String failure_state) {
        this.failure_state = failure_state;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProcess_state() {
        return process_state;
    }

    public void setProcess_state(String process_state) {
        this.process_state = process_state;
    }

    public String getInternal_code() {
        return internal_code;
    }

    public void setInternal_code(String internal_code) {
        this.internal_code = internal_code;
    }

    public String getSafety_officer() {
        return safety_officer;
    }

    /**
     * As with every field, the getter returns exactly the value stored here, so it is null until
     * this has been called.
     */
    public void setSafety_officer(String safety_officer) {
        this.safety_officer = safety_officer;
    }
}
