/*
 * Pairs pkVal with qymc as two text fields behind plain accessors; both start null, and nothing
 * checks their content.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class DeviceArea {

    private String pkVal;
    private String qymc;

    public String getPkVal() {
        return pkVal;
    }

    public void setPkVal(String pkVal) {
        this.pkVal = pkVal;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }
}
