/*
 * formId is the only state; it is null until setFormId, so a page reading it first gets null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * The failure report being edited in FailureReportBasicActivity, shared by its pages.
 */
public class FailureReportParamBean {

    private String formId;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
