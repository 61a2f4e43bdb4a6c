/*
 * Holds one insurance record as six strings with plain accessors and no checks, persistence or
 * serialization support.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class InsuranceBean {

    /**
     * A string, unlike the int id of FailureReportContentBean.
     */
    private String id;
    private String sbzcdm;
    private String insuranceOrg;
    private String insuranceNo;
    /**
     * Phone number and date are free text; nothing checks their format, so callers must validate
     * them before dialing or parsing.
     */
    private String insuranceTel;
    private String insuranceDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getInsuranceOrg() {
        return insuranceOrg;
    }

    public void setInsuranceOrg(String insuranceOrg) {
        this.insuranceOrg = insuranceOrg;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public String getInsuranceTel() {
        return insuranceTel;
    }

    public void setInsuranceTel(String insuranceTel) {
        this.insuranceTel = insuranceTel;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }
}
