/*
 * Holds a record id, a creation flag, page positions and two status strings as a plain holder with
 * no logic.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class LimitBus {

    private boolean isCreate;
    private String xsRecordId;
    /**
     * page and tabPager start at -1 rather than 0, so an object whose positions were never set
     * differs from one set to page 0.
     */
    private int page = -1;
    private int tabPager = -1;

    private String status;//状态
    /**
     * A string code, so compare it with equals.
     */
    private String isSubmit;// "0"：未提交，"1":已提交;报审"1"：审核不通过 "2" "3":审核通过

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public String getXsRecordId() {
        return xsRecordId;
    }

    public void setXsRecordId(String xsRecordId) {
        this.xsRecordId = xsRecordId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTabPager() {
        return tabPager;
    }

    public void setTabPager(int tabPager) {
        this.tabPager = tabPager;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }
}
