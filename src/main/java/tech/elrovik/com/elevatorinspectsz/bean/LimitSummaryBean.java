/*
 * Holds one row of a summary tied to an inspection record. Every field is a String with a plain
 * getter and setter, so values go in and come out exactly as given, with no parsing, trimming or
 * checks. Fields stay null until a setter runs, and nothing here keeps them consistent with one
 * another.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * 年限汇总
 */
public class LimitSummaryBean {
    /**
     * Kept separate from id. The class never copies one into the other, so callers must set each
     * one they need.
     */
    private String fid;
    private String id;
    private String remarks;
    private String createDate;
    private String updateDate;
    /**
     * Links this row to its inspection record only by value. No reference to that record is held,
     * so a wrong or stale id goes unnoticed here.
     */
    private String xsRecordId;//检验ID
    private String xh;//序号
    private String xmbh;// 项目编号
    private String xmnr;// 项目内容
    private String jyjg;// 检验结果
    private String standbyone;
    private String standbytwo;
    private String jyjl;// 检验结论
    private String xType;// 第几条

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid() {
        return this.fid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setXsRecordId(String xsRecordId) {
        this.xsRecordId = xsRecordId;
    }

    public String getXsRecordId() {
        return this.xsRecordId;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXh() {
        return this.xh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmbh() {
        return this.xmbh;
    }

    public void setXmnr(String xmnr) {
        this.xmnr = xmnr;
    }

    public String getXmnr() {
        return this.xmnr;
    }

    public void setJyjg(String jyjg) {
        this.jyjg = jyjg;
    }

    public String getJyjg() {
        return this.jyjg;
    }


    public void setStandbyone(String standbyone) {
        this.standbyone = standbyone;
    }

    public String getStandbyone() {
        return this.standbyone;
    }

    public void setStandbytwo(String standbytwo) {
        this.standbytwo = standbytwo;
    }

    public String getStandbytwo() {
        return this.standbytwo;
    }

    public void setJyjl(String jyjl) {
        this.jyjl = jyjl;
    }

    public String getJyjl() {
        return this.jyjl;
    }

    /**
     * Under the JavaBeans Introspector naming rule, the two leading capitals keep this property
     * named XType rather than xType. Tools that bind by property name must use that spelling.
     */
    public String getXType() {
        return xType;
    }

    public void setXType(String xType) {
        this.xType = xType;
    }
}
