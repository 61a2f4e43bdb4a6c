/*
 * Carries one inspection record as thirteen independent String fields, each with a plain getter
 * and setter. Nothing here validates, parses or derives a value, so a date or a result holds
 * whatever text was set. A field that was never set stays null. The class declares no constructor,
 * so the implicit public no-argument constructor is the only way to create it, and every value is
 * set through the setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class AnnualInspectionBean {
    /**
     * Every field is a String. Date fields such as inspectDate carry no format check, so a caller
     * must parse them before comparing or doing arithmetic, because text comparison orders dates
     * correctly only when every value uses the same zero-padded layout.
     */
    private String id;
    private String inspectMan;
    private String inspectDate;
    private String inspectOrg;
    private String sbzcdm;
    private String inspectResult;
    /**
     * Nothing computes nextInspectDate from inspectDate; it holds only what was set.
     */
    private String nextInspectDate;
    private String inspectDetail;
    private String inspectType;
    private String reportNo;
    /**
     * No code here reads inspectDateType to choose between regularInspectDate, selfInspectDate and
     * inspectDate; all three are stored side by side and can all be set at once.
     */
    private String inspectDateType;
    private String regularInspectDate;
    private String selfInspectDate;

    public String getSelfInspectDate() {
        return selfInspectDate;
    }

    public void setSelfInspectDate(String selfInspectDate) {
        this.selfInspectDate = selfInspectDate;
    }

    public String getRegularInspectDate() {
        return regularInspectDate;
    }

    public void setRegularInspectDate(String regularInspectDate) {
        this.regularInspectDate = regularInspectDate;
    }

    public String getInspectDateType() {
        return inspectDateType;
    }

    public void setInspectDateType(String inspectDateType) {
        this.inspectDateType = inspectDateType;
    }

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInspectOrg() {
        return inspectOrg;
    }

    public void setInspectOrg(String inspectOrg) {
        this.inspectOrg = inspectOrg;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public String getInspectMan() {
        return inspectMan;
    }

    public void setInspectMan(String inspectMan) {
        this.inspectMan = inspectMan;
    }

    public String getNextInspectDate() {
        return nextInspectDate;
    }

    public void setNextInspectDate(String nextInspectDate) {
        this.nextInspectDate = nextInspectDate;
    }

    public String getInspectResult() {
        return inspectResult;
    }

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public String getInspectDetail() {
        return inspectDetail;
    }

    public void setInspectDetail(String inspectDetail) {
        this.inspectDetail = inspectDetail;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }
}
