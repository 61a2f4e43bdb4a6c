/*
 * Read-only row of three strings; the two dates stay as text, and nothing here parses them.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One maintenance contract as MaintenanceContractAdapter shows it.
 */
public class MainenanceContractBean {
    private String contractNo;// 合同编号
    private String effectiveDate;// 合同开始日期
    private String expirationDate;// 合同结束日期

    public String getContractNo() {
        return contractNo;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
