/*
 * Holds one checked item as a LitePal entity: string id, number, name, result and maintenance
 * situation fields, a recordId string, and an isNet flag. Each setter stores its argument
 * unchanged and nothing is derived or checked.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Implements Serializable without an explicit serialVersionUID, so the runtime derives one from
 * the class shape; adding or removing members changes it, and instances serialized before such a
 * change no longer deserialize.
 */
public class ProjectItemBean extends LitePalSupport implements Serializable {
    private String mtItemId;
    private String mtItemNo;
    private String mtItemName;
    private String checkResult;
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMtItemId() {
        return mtItemId;
    }

    public void setMtItemId(String mtItemId) {
        this.mtItemId = mtItemId;
    }

    public String getMtItemNo() {
        return mtItemNo;
    }

    public void setMtItemNo(String mtItemNo) {
        this.mtItemNo = mtItemNo;
    }

    public String getMtItemName() {
        return mtItemName;
    }

    public void setMtItemName(String mtItemName) {
        this.mtItemName = mtItemName;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getMaintenanceSituation() {
        return maintenanceSituation;
    }

    public void setMaintenanceSituation(String maintenanceSituation) {
        this.maintenanceSituation = maintenanceSituation;
    }

    private String maintenanceSituation;
    /**
     * Starts false, so an item reads as not net until setNet(true) is called.
     */
    private boolean isNet=false;

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }
}
