/*
 * Bundles a tab and form position, a record's ids and a set of filter codes into one object of
 * plain accessors, with no logic tying the fields together.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class IsSubmitBean {
    /**
     * Both pager fields are ints that default to 0, which a reader cannot tell apart from an
     * explicit 0.
     */
    private int tabPager; //tabType

    private int formPager; //formType
    /**
     * Starts as an empty string while the other strings start null, so getStatus returns null only
     * after setStatus(null).
     */
    private String status = "";
    private String formId;
    private String businessId;
    /**
     * type and faultState hold their codes as strings, so compare them with equals rather than ==.
     */
    private String type ;//"":全部，1：安全信息，2：设备资料（登记表），3：维保合同，4：年度维保计划，5：保养报告，6：安检报告，7：监督检验报告，8：保险报告，9：应急事件处置方案，10：年度应急演练计划，11：应急事件演练记录，12：重大隐患排查记录，13：零报告，14：其它资料，16：工作联系单，17：每日维保信息，20：安全管理员台账,21：故障报告书,   98:历史工单
    private String faultState; //故障状态: "0":所有，"1"：报审，"2":审核通过"3":审核不通过，"4":维修中，"5":设备恢复。

    private String confirmId;//工单返回更多填
    /**
     * Any int is accepted; nothing limits it to the two listed values.
     */
    private int isRefresh;//1 刷新。0不刷新

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getFaultState() {
        return faultState;
    }

    public void setFaultState(String faultState) {
        this.faultState = faultState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFormPager() {
        return formPager;
    }

    public void setFormPager(int formPager) {
        this.formPager = formPager;
    }

    public int getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(int isRefresh) {
        this.isRefresh = isRefresh;
    }

    public int getTabPager() {
        return tabPager;
    }

    public void setTabPager(int tabPager) {
        this.tabPager = tabPager;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
