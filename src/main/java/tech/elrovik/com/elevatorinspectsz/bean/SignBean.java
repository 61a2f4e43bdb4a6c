/*
 * Carries device, unit and contract identifiers plus, for each of four periods named half-month,
 * quarter, half-year and year, a paired Mtnum value and MainDate value, all as plain strings. It
 * is neither a LitePal entity nor Serializable, so it is only an in-memory value holder. No field
 * is parsed, checked or defaulted, and each starts null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class SignBean {

    /**
     * A String rather than a boolean, so callers compare its text; any value, null included, is
     * accepted as is.
     */
    private String isNewRecord;
    private String deviceCode;
    private String maintenUnitCode;
    private String halfMonthMtnum;
    /**
     * Dates are kept as raw strings, so their format is whatever the caller stored, and nothing
     * here compares or orders them.
     */
    private String halfmonthMainDate;
    private String contractId;
    private String tzsbbh;
    private String quarterMtnum;
    private String quarterMainDate;
    private String halfYearMtnum;
    private String halfyearMainDate;
    private String yearMtnum;
    private String yearMainDate;

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMaintenUnitCode() {
        return maintenUnitCode;
    }

    public void setMaintenUnitCode(String maintenUnitCode) {
        this.maintenUnitCode = maintenUnitCode;
    }

    public String getHalfMonthMtnum() {
        return halfMonthMtnum;
    }

    public void setHalfMonthMtnum(String halfMonthMtnum) {
        this.halfMonthMtnum = halfMonthMtnum;
    }

    /**
     * Accessor names copy each field's casing: halfmonth and halfyear in the MainDate fields
     * versus halfMonth and halfYear in the Mtnum fields. Anything that maps these by property name
     * must use exactly these spellings.
     */
    public String getHalfmonthMainDate() {
        return halfmonthMainDate;
    }

    public void setHalfmonthMainDate(String halfmonthMainDate) {
        this.halfmonthMainDate = halfmonthMainDate;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    public String getQuarterMtnum() {
        return quarterMtnum;
    }

    public void setQuarterMtnum(String quarterMtnum) {
        this.quarterMtnum = quarterMtnum;
    }

    public String getQuarterMainDate() {
        return quarterMainDate;
    }

    public void setQuarterMainDate(String quarterMainDate) {
        this.quarterMainDate = quarterMainDate;
    }

    public String getHalfYearMtnum() {
        return halfYearMtnum;
    }

    public void setHalfYearMtnum(String halfYearMtnum) {
        this.halfYearMtnum = halfYearMtnum;
    }

    public String getHalfyearMainDate() {
        return halfyearMainDate;
    }

    public void setHalfyearMainDate(String halfyearMainDate) {
        this.halfyearMainDate = halfyearMainDate;
    }

    public String getYearMtnum() {
        return yearMtnum;
    }

    public void setYearMtnum(String yearMtnum) {
        this.yearMtnum = yearMtnum;
    }

    public String getYearMainDate() {
        return yearMainDate;
    }

    public void setYearMainDate(String yearMainDate) {
        this.yearMainDate = yearMainDate;
    }
}
