/*
 * Stores one row of a check table as a LitePal entity: an answer, the reasons given for conforming
 * or not, the maintenance situation, item and device identifiers, a recordId and an isNet flag.
 * Unlike the other string fields, check_result starts as "1" rather than null. A class-wide
 * answers array lists the selectable answer labels and is shared by every instance.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ProjectTableItem extends LitePalSupport implements Serializable {

    private String answer;
    private String notConformReason;
    private String conformReason;
    private String maintenance_situation;
    private boolean isNet=false;
    private String recordId;
    private String mt_device_type;
    private String mt_item_name;
    private String mt_item_id;
    private String mt_type;
    private String mt_item_no;
    /**
     * Static and public, so every instance and every caller share one array of seven labels,
     * indexes 0 to 6; writing an element or calling setAnswers changes it for all of them.
     */
    public static String[] answers = {"正常", "异常", "需要调整", "未检查", "需要更换", "已处理完", "无此项"};
    /**
     * Defaults to "1", so a row whose setCheck_result was never called still carries that value
     * instead of null.
     */
    private String check_result = "1";

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getNotConformReason() {
        return notConformReason;
    }

    public void setNotConformReason(String notConformReason) {
        this.notConformReason = notConformReason;
    }

    public String getConformReason() {
        return conformReason;
    }

    public void setConformReason(String conformReason) {
        this.conformReason = conformReason;
    }

    public String getMaintenance_situation() {
        return maintenance_situation;
    }

    public void setMaintenance_situation(String maintenance_situation) {
        this.maintenance_situation = maintenance_situation;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public String getMt_device_type() {
        return mt_device_type;
    }

    public void setMt_device_type(String mt_device_type) {
        this.mt_device_type = mt_device_type;
    }

    public String getMt_item_name() {
        return mt_item_name;
    }

    public void setMt_item_name(String mt_item_name) {
        this.mt_item_name = mt_item_name;
    }

    public String getMt_item_id() {
        return mt_item_id;
    }

    public void setMt_item_id(String mt_item_id) {
        this.mt_item_id = mt_item_id;
    }

    public String getMt_type() {
        return mt_type;
    }

    public void setMt_type(String mt_type) {
        this.mt_type = mt_type;
    }

    public String getMt_item_no() {
        return mt_item_no;
    }

    public void setMt_item_no(String mt_item_no) {
        this.mt_item_no = mt_item_no;
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it alters the
     * labels seen everywhere.
     */
    public static String[] getAnswers() {
        return answers;
    }

    /**
     * Replaces the shared array for the whole class; instances built before and after the call all
     * see the new one.
     */
    public static void setAnswers(String[] answers) {
        ProjectTableItem.answers = answers;
    }

    public String getCheck_result() {
        return check_result;
    }

    public void setCheck_result(String check_result) {
        this.check_result = check_result;
    }


}
