/*
 * Carries the field values of one equipment record used for load testing, plus a new-record flag.
 * Each value is a String copied in and out by plain accessors with no conversion, so dates and
 * numbers keep whatever format the caller supplied. The only non-String state is the boolean flag,
 * which is false on a freshly constructed bean. Every other field is null until its setter runs.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class LoadTestBean {

    private String id;
    /**
     * Both timestamps are free-form Strings. The bean does not fill them in on create or update
     * and does not check their format.
     */
    private String createDate;//记录创建日期
    private String updateDate;//更新日期
    private String tzsbbh;//特种设备编号
    private String sbzcdm;//设备注册代码
    private String maintenanceStaff1;//维护人员1
    private String maintenanceStaff2;//维护人员2
    /**
     * Nothing ties the next date to this one. The bean does not compute it or check that it falls
     * later, so the caller must set both.
     */
    private String testDate;//特种设备检验/校验日期
    private String nextTestDate;//下次检验日期
    private String wbdwdm;//外部单位编码
    private String wbdwmc;//外部单位名称
    private String sydwdm;//使用单位代码
    private String sydwmc;//使用单位名称
    private String zzdwdm;//制造单位代码
    private String sbsydd;//设备使用地点
    private String srcTzsbbh;//数据来源
    private String dwnbbh;//单位内部编号
    private String sbxh;//设备型号
    /**
     * Values from here on that read as numbers are kept as text. A value such as 1000 must be
     * parsed by the caller, and a unit suffix or a blank will break that parsing rather than this
     * setter.
     */
    private String edzh;//额定载重/kg
    private String yxsd;//运行速度
    private String cs;//层数
    private String zs;//站数
    /**
     * This is a primitive, so it can never be null and defaults to false. Its accessors
     * isNewRecord and setNewRecord expose it to JavaBeans tools as the property newRecord, not
     * isNewRecord.
     */
    private boolean isNewRecord;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }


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

    public String getTzsbbh() {
        return tzsbbh;
    }

    public void setTzsbbh(String tzsbbh) {
        this.tzsbbh = tzsbbh;
    }

    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getMaintenanceStaff1() {
        return maintenanceStaff1;
    }

    public void setMaintenanceStaff1(String maintenanceStaff1) {
        this.maintenanceStaff1 = maintenanceStaff1;
    }

    public String getMaintenanceStaff2() {
        return maintenanceStaff2;
    }

    public void setMaintenanceStaff2(String maintenanceStaff2) {
        this.maintenanceStaff2 = maintenanceStaff2;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getNextTestDate() {
        return nextTestDate;
    }

    public void setNextTestDate(String nextTestDate) {
        this.nextTestDate = nextTestDate;
    }

    public String getWbdwdm() {
        return wbdwdm;
    }

    public void setWbdwdm(String wbdwdm) {
        this.wbdwdm = wbdwdm;
    }

    public String getWbdwmc() {
        return wbdwmc;
    }

    public void setWbdwmc(String wbdwmc) {
        this.wbdwmc = wbdwmc;
    }

    public String getSydwdm() {
        return sydwdm;
    }

    public void setSydwdm(String sydwdm) {
        this.sydwdm = sydwdm;
    }

    public String getSydwmc() {
        return sydwmc;
    }

    public void setSydwmc(String sydwmc) {
        this.sydwmc = sydwmc;
    }

    public String getZzdwdm() {
        return zzdwdm;
    }

    public void setZzdwdm(String zzdwdm) {
        this.zzdwdm = zzdwdm;
    }

    public String getSbsydd() {
        return sbsydd;
    }

    public void setSbsydd(String sbsydd) {
        this.sbsydd = sbsydd;
    }

    public String getSrcTzsbbh() {
        return srcTzsbbh;
    }

    public void setSrcTzsbbh(String srcTzsbbh) {
        this.srcTzsbbh = srcTzsbbh;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }

    public String getSbxh() {
        return sbxh;
    }

    public void setSbxh(String sbxh) {
        this.sbxh = sbxh;
    }

    public String getEdzh() {
        return edzh;
    }

    public void setEdzh(String edzh) {
        this.edzh = edzh;
    }

    public String getYxsd() {
        return yxsd;
    }

    public void setYxsd(String yxsd) {
        this.yxsd = yxsd;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }
}
