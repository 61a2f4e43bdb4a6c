/*
 * Carries one statistics entry as three strings, with no persistence or serialization support of
 * its own.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class HomeStatBean{
    private String wbdwdm;
    private String statType; //1 安检；2保养报告；3监督检验报告；4维保合同；5保险报告；6设备资料；7应急处置方案；8年度维保计划；9年度应急演练计划；10其它资料
    /**
     * The count is a string, so it must be parsed before any arithmetic.
     */
    private String sbcount;

    public String getWbdwdm() {
        return wbdwdm;
    }

    public void setWbdwdm(String wbdwdm) {
        this.wbdwdm = wbdwdm;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public String getSbcount() {
        return sbcount;
    }

    public void setSbcount(String sbcount) {
        this.sbcount = sbcount;
    }
}
