/*
 * Holds one checked item of a maintenance record as eight String fields with plain get/set
 * accessors. There are no defaults and no validation, so every field is null until set.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * No equals or hashCode is defined, so two items with the same values are different under equals.
 */
public class MaintenanceItem {

    private String item_id;

    private String mt_item_id;

    private String check_result;

    private String mt_item_no;

    /**
     * Kept as text; nothing in this class links it to a MaintenanceContent.
     */
    private String record_id;

    private String maintenance_situation;

    private String mt_item_name;

    private String remark;


    /**
     * JavaBeans decapitalizes "Check_result" to the property check_result, which matches the field
     * name.
     */
    public String getCheck_result() {
        return check_result;
    }

    public void setCheck_result(String check_result) {
        this.check_result = check_result;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getMaintenance_situation() {
        return maintenance_situation;
    }

    public void setMaintenance_situation(String maintenance_situation) {
        this.maintenance_situation = maintenance_situation;
    }

    public String getMt_item_name() {
        return mt_item_name;
    }

    public void setMt_item_name(String mt_item_name) {
        this.mt_item_name = mt_item_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMt_item_id() {
        return mt_item_id;
    }

    public void setMt_item_id(String mt_item_id) {
        this.mt_item_id = mt_item_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getMt_item_no() {
        return mt_item_no;
    }

    public void setMt_item_no(String mt_item_no) {
        this.mt_item_no = mt_item_no;
    }

}
