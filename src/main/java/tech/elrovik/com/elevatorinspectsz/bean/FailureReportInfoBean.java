/*
 * Adds the report's own detail fields to BreakDownReportItem, so one object carries both the
 * inherited fields and these. Only flag has a setter; every other field here is read-only through
 * its getter.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * A failure report with everything the report pages show and edit (getFailureReportInfo). A report
 * written while offline is kept in LitePal with flag 1 (new) or 2 (changed) and sent by
 * NetworkStateService when the network is back.
 */
public class FailureReportInfoBean extends BreakDownReportItem {

    /**
     * 0 by default, which is neither of the two offline marks, until setFlag or the filled data
     * sets it.
     */
    private int flag;// 1：新增 2：修改
    /**
     * Held as text, so besides the 0 that marks photos it can also be null or any other string.
     */
    private String isImages;// 是否有照片 0：有
    private String businessId;
    private String createdBy;// 创建人登录名
    private String maintenUnitName;
    /**
     * These two hold ids; maintenanceStaff1Photo and maintenanceStaff2Photo pair with them by
     * number.
     */
    private String maintenanceStaff1;// 维修人员1ID
    private String maintenanceStaff2;// 维修人员2ID
    private String maintenanceStaff1Photo;
    private String maintenanceStaff2Photo;
    private String safetyOfficerId;
    private String safetyOfficerName;
    private String knowFailureCondition;// 是否了解故障情况
    private String failureDeal;// 故障处理详情
    private String remark;
    private String quotationOrderNo;// 报价单编号
    private String deliveryOrderNo;// 送货单编号

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getIsImages() {
        return isImages;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getMaintenUnitName() {
        return maintenUnitName;
    }

    public String getMaintenanceStaff1() {
        return maintenanceStaff1;
    }

    public String getMaintenanceStaff2() {
        return maintenanceStaff2;
    }

    public String getMaintenanceStaff1Photo() {
        return maintenanceStaff1Photo;
    }

    public String getMaintenanceStaff2Photo() {
        return maintenanceStaff2Photo;
    }

    public String getSafetyOfficerId() {
        return safetyOfficerId;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public String getKnowFailureCondition() {
        return knowFailureCondition;
    }

    public String getFailureDeal() {
        return failureDeal;
    }

    public String getRemark() {
        return remark;
    }

    public String getQuotationOrderNo() {
        return quotationOrderNo;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }
}
