/*
 * Holds one elevator's basic registration record as a mutable JavaBean with nineteen String
 * fields, each reached through a plain getter and setter that do no checking or conversion. Every
 * value, including the load, speed and dates, travels as text exactly as given. No constructor is
 * declared, so instances come from the implicit no-arg constructor with every field null and are
 * filled through the setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * equals, hashCode and toString are not overridden, so two instances holding identical values are
 * still unequal and act as separate keys in hash-based collections.
 */
public class ElevatorBasicItem {
    private String sydw;//使用单位
    private String sydd;//使用地点
    private String syglbm;//管理部门
    private String zcdm;//注册代码
    private String zzdw;//制造单位
    /**
     * Kept as a String rather than a number, so the unit and numeric format are whatever the
     * source supplied; callers must parse it before any arithmetic or comparison.
     */
    private String edzzl;//额定载重量
    private String czs;
    private String azdw;//安装单位
    private String gzdxdw;
    private String whbydw;//维护保养单位
    /**
     * getUserID and setUserID decapitalize to the bean property name userID, which matches the
     * field, so field-based and accessor-based mapping tools use the same key.
     */
    private String userID;//用户ID
    private String syglbmPhone;//管理部门电话
    private String dtxh;//电梯型号
    private String ccbh;//出厂编号
    /**
     * Like the rated load, this is text only, with no unit or range check.
     */
    private String edsd;//额定速度
    private String kzfs;//控制方式
    /**
     * Neither timestamp is filled automatically: no other setter touches modificationDate, so code
     * that tracks edits has to set it itself.
     */
    private String inputDate;//录入时间
    private String modificationDate;//修改时间
    private String whbydwPhone;//维保单位电话

    public String getSydw() {
        return sydw;
    }

    /**
     * Like every setter in this class, this stores the reference as given; null and empty strings
     * are accepted and are returned unchanged by the getter.
     */
    public void setSydw(String sydw) {
        this.sydw = sydw;
    }

    public String getSydd() {
        return sydd;
    }

    public void setSydd(String sydd) {
        this.sydd = sydd;
    }

    public String getSyglbm() {
        return syglbm;
    }

    public void setSyglbm(String syglbm) {
        this.syglbm = syglbm;
    }

    public String getZcdm() {
        return zcdm;
    }

    public void setZcdm(String zcdm) {
        this.zcdm = zcdm;
    }

    public String getZzdw() {
        return zzdw;
    }

    public void setZzdw(String zzdw) {
        this.zzdw = zzdw;
    }

    public String getEdzzl() {
        return edzzl;
    }

    public void setEdzzl(String edzzl) {
        this.edzzl = edzzl;
    }

    public String getCzs() {
        return czs;
    }

    public void setCzs(String czs) {
        this.czs = czs;
    }

    public String getAzdw() {
        return azdw;
    }

    public void setAzdw(String azdw) {
        this.azdw = azdw;
    }

    public String getGzdxdw() {
        return gzdxdw;
    }

    public void setGzdxdw(String gzdxdw) {
        this.gzdxdw = gzdxdw;
    }

    public String getWhbydw() {
        return whbydw;
    }

    public void setWhbydw(String whbydw) {
        this.whbydw = whbydw;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSyglbmPhone() {
        return syglbmPhone;
    }

    public void setSyglbmPhone(String syglbmPhone) {
        this.syglbmPhone = syglbmPhone;
    }

    public String getDtxh() {
        return dtxh;
    }

    public void setDtxh(String dtxh) {
        this.dtxh = dtxh;
    }

    public String getCcbh() {
        return ccbh;
    }

    public void setCcbh(String ccbh) {
        this.ccbh = ccbh;
    }

    public String getEdsd() {
        return edsd;
    }

    public void setEdsd(String edsd) {
        this.edsd = edsd;
    }

    public String getKzfs() {
        return kzfs;
    }

    public void setKzfs(String kzfs) {
        this.kzfs = kzfs;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getWhbydwPhone() {
        return whbydwPhone;
    }

    public void setWhbydwPhone(String whbydwPhone) {
        this.whbydwPhone = whbydwPhone;
    }
}
