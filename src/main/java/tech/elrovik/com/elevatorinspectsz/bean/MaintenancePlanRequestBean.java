/*
 * Carries four text values, sbzcdm, contractNo, deviceAddr and dwnbbh, with getters and setters
 * and no other logic. These are the same four fields that MaintenancePlanListBean holds beside its
 * dates. Any field left unset stays null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class MaintenancePlanRequestBean {
    /**
     * 设备注册码
     */
    private String sbzcdm;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 电梯地址
     */
    private String deviceAddr;
    /**
     * 电梯内部编号
     */
    private String dwnbbh;

    /**
     * No setter checks for empty or null input, so a caller that needs a filled field must check
     * it before sending.
     */
    public String getSbzcdm() {
        return sbzcdm;
    }

    public void setSbzcdm(String sbzcdm) {
        this.sbzcdm = sbzcdm;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDwnbbh() {
        return dwnbbh;
    }

    public void setDwnbbh(String dwnbbh) {
        this.dwnbbh = dwnbbh;
    }
}
