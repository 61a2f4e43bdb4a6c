/*
 * Persistable record that links one form, keyed by formId, to its breakdown report item, its
 * failure report content and its replacement-part list. Extending LitePalSupport makes it a
 * LitePal model. Implementing Serializable lets it go through Java serialization, which succeeds
 * only when every non-null referenced object is serializable too, as WbFailureReplacementPartList
 * is.
 */
package tech.elrovik.com.elevatorinspectsz.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportContentBean;

public class EquipmentManifestBean extends LitePalSupport implements Serializable {
    /**
     * The integer id is separate from the string formId, and formId is the same field name and
     * type that the part and survey list records carry.
     */
    private int id;
    private String formId;//主键id
    private BreakDownReportItem breakDownReportItem;
    private FailureReportContentBean failureReportContent;
    private WbFailureReplacementPartList wbFailureReplacementPartList;

    public FailureReportContentBean getFailureReportContent() {
        return failureReportContent;
    }

    public void setFailureReportContent(FailureReportContentBean failureReportContent) {
        this.failureReportContent = failureReportContent;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public BreakDownReportItem getBreakDownReportItem() {
        return breakDownReportItem;
    }

    public void setBreakDownReportItem(BreakDownReportItem breakDownReportItem) {
        this.breakDownReportItem = breakDownReportItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public WbFailureReplacementPartList getWbFailureReplacementPartList() {
        return wbFailureReplacementPartList;
    }

    public void setWbFailureReplacementPartList(WbFailureReplacementPartList wbFailureReplacementPartList) {
        this.wbFailureReplacementPartList = wbFailureReplacementPartList;
    }
}
