/*
 * Holds one record of use-unit and safety-officer data as plain strings, plus two lists:
 * evaluation entries and file entries. There are two independent sets of safety-officer fields,
 * one named in camelCase and one with underscores; each has its own accessors, and setting one set
 * never changes the other. Only safetyList is created when the bean is constructed, so
 * evaluateList is null until a setter runs.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.ArrayList;
import java.util.List;

public class ManagerBean {

    /**
     * status and confirmTime are free text; nothing here restricts status to a set of values or
     * parses confirmTime.
     */
    private String status;
    private String confirmTime;
    private String businessId;
    private String useUnitCode;
    private String useUnitOption;
    private String safetyOfficerName;
    private String safetyOfficerPhoto;
    private String safetyOfficerId;

    /**
     * Underscore-named twins of safetyOfficerId and safetyOfficerPhoto, plus a sign-text field
     * with no camelCase twin; reading safetyOfficerId does not fall back to safety_officer_id when
     * one of them is empty.
     */
    private String safety_officer_id;
    private String safety_officer_photo;
    private String safety_officer_sign_txt;

    /**
     * Returns the list reference itself, which is null until setEvaluateList has been called.
     */
    public List<EvaluationBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluationBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    /**
     * Declared after its accessors; Java field order does not affect them, and unlike safetyList
     * this field has no initial value.
     */
    private List<EvaluationBean> evaluateList;

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    /**
     * Starts as an empty ArrayList, so getSafetyList returns a non-null list until setSafetyList
     * is given null.
     */
    private List<FileManagerBean> safetyList = new ArrayList<>();

    public List<FileManagerBean> getSafetyList() {
        return safetyList;
    }

    /**
     * Replaces the initial list with the caller's list without copying it, so the caller and this
     * bean then share one list.
     */
    public void setSafetyList(List<FileManagerBean> safetyList) {
        this.safetyList = safetyList;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public String getSafetyOfficerPhoto() {
        return safetyOfficerPhoto;
    }

    public void setSafetyOfficerPhoto(String safetyOfficerPhoto) {
        this.safetyOfficerPhoto = safetyOfficerPhoto;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public void setSafetyOfficerId(String safetyOfficerId) {
        this.safetyOfficerId = safetyOfficerId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUseUnitOption() {
        return useUnitOption;
    }

    public void setUseUnitOption(String useUnitOption) {
        this.useUnitOption = useUnitOption;
    }

    public String getSafety_officer_id() {
        return safety_officer_id;
    }

    public void setSafety_officer_id(String safety_officer_id) {
        this.safety_officer_id = safety_officer_id;
    }

    public String getSafety_officer_photo() {
        return safety_officer_photo;
    }

    public void setSafety_officer_photo(String safety_officer_photo) {
        this.safety_officer_photo = safety_officer_photo;
    }

    public String getSafety_officer_sign_txt() {
        return safety_officer_sign_txt;
    }

    public void setSafety_officer_sign_txt(String safety_officer_sign_txt) {
        this.safety_officer_sign_txt = safety_officer_sign_txt;
    }
}
