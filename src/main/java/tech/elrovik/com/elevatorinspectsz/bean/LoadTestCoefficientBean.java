/*
 * Holds one row of the balance coefficient table for a record: an item's name and number, a kg
 * value and four drive readings, all as Strings with plain accessors. No arithmetic happens in
 * this class, so turning these values into numbers and computing any coefficient is left to the
 * caller.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * 平衡系数计算
 */
public class LoadTestCoefficientBean {
    /**
     * The getter and setter follow this exact spelling. Renaming the field means changing both
     * accessors together to keep the property name consistent.
     */
    private String blanceDictId;
    private String itemName;//该项目名称
    private String itemNo;//项目序号
    private String kg;//kg
    /**
     * The four drive readings are independent Strings, and any of them may be null. Nothing here
     * pairs an up value with its matching down value or checks that both are present.
     */
    private String acdriveup;//交流供电，上行
    private String acdrivedown;//交流供电，下行
    private String dcdriveup;//直流供电，上行
    private String dcdrivedown;//直流供电，下行
    private String recordId;//记录id

    public String getBlanceDictId() {
        return blanceDictId;
    }

    public void setBlanceDictId(String blanceDictId) {
        this.blanceDictId = blanceDictId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getKg() {
        return kg;
    }

    public void setKg(String kg) {
        this.kg = kg;
    }

    public String getAcdriveup() {
        return acdriveup;
    }

    public void setAcdriveup(String acdriveup) {
        this.acdriveup = acdriveup;
    }

    public String getAcdrivedown() {
        return acdrivedown;
    }

    public void setAcdrivedown(String acdrivedown) {
        this.acdrivedown = acdrivedown;
    }

    public String getDcdriveup() {
        return dcdriveup;
    }

    public void setDcdriveup(String dcdriveup) {
        this.dcdriveup = dcdriveup;
    }

    public String getDcdrivedown() {
        return dcdrivedown;
    }

    public void setDcdrivedown(String dcdrivedown) {
        this.dcdrivedown = dcdrivedown;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
