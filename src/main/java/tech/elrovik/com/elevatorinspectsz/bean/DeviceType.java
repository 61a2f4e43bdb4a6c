/*
 * Holds pid, sbzl, sbzlmc and isNewRecord as plain text fields with simple accessors. Unset values
 * stay null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class DeviceType {

    /**
     * Unlike the boolean of the same name elsewhere, this isNewRecord is a String read through
     * getIsNewRecord(), so its JavaBeans property name is "isNewRecord" and any text, including
     * null, can be stored.
     */
    private String isNewRecord;
    private String pid;
    private String sbzl;
    private String sbzlmc;

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getSbzl() {
        return sbzl;
    }

    public void setSbzl(String sbzl) {
        this.sbzl = sbzl;
    }

    public String getSbzlmc() {
        return sbzlmc;
    }

    public void setSbzlmc(String sbzlmc) {
        this.sbzlmc = sbzlmc;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
