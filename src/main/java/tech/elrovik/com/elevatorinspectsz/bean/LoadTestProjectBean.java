/*
 * Describes one on-site inspection item within a record, together with its outcome. It holds the
 * item text and number, links to the record and to an item dictionary entry, and several result
 * fields. Every field is a String set and read through plain accessors, with no default other than
 * null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * 现场检验项目
 */
public class LoadTestProjectBean {
    private String itemName;// 检验项目名称
    private String itemDesc;// 检验项目内容
    private String itemNo;// 检验项目序号
    private String recordId;// 记录Id
    private String itemDictId;// 检验项目字典id
    private String outtype;// 来源
    /**
     * The result type is stored beside the result but is never used to check it. Do not assume
     * that checkResult matches resulttype.
     */
    private String resulttype;// 结果类型
    private String checkResult;// 结果
    /**
     * The three outcome markers are separate Strings with no rule making them exclusive. A bean
     * can have more than one of them set at once, or none.
     */
    private String checkOut;// 不正常
    private String checkOut1;// 不适用
    private String checkOut2;// 不合格

    public String getItemDictId() {
        return itemDictId;
    }

    public void setItemDictId(String itemDictId) {
        this.itemDictId = itemDictId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getOuttype() {
        return outtype;
    }

    public void setOuttype(String outtype) {
        this.outtype = outtype;
    }

    public String getResulttype() {
        return resulttype;
    }

    public void setResulttype(String resulttype) {
        this.resulttype = resulttype;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getCheckOut1() {
        return checkOut1;
    }

    public void setCheckOut1(String checkOut1) {
        this.checkOut1 = checkOut1;
    }

    public String getCheckOut2() {
        return checkOut2;
    }

    public void setCheckOut2(String checkOut2) {
        this.checkOut2 = checkOut2;
    }
}
