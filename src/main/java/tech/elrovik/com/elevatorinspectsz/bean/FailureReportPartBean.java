/*
 * A LitePal row, since it extends LitePalSupport, holding the same mainId, deviceCode, failureNo,
 * status and parts list that RepaorPart sends. Here the parts list is named
 * failureReplacementParts instead of items. Its element type WbFailureReplacementPart is the same
 * in both, so a stored row maps onto the body field by field.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * The replacement parts of one failure report (or of one maintenance record, by mainId), kept in
 * LitePal while offline and sent by NetworkStateService when the network is back.
 */
public class FailureReportPartBean extends LitePalSupport {

    private String mainId;// 维保记录ID
    private String deviceCode;
    private String failureNo;
    private String status;
    /**
     * Null until setFailureReplacementParts is called.
     */
    private List<WbFailureReplacementPart> failureReplacementParts;

    /**
     * Set true once the server has taken the parts, just before the row is deleted.
     */
    private boolean isNet;

    /**
     * Named setNet rather than setIsNet for the boolean field isNet.
     */
    public void setNet(boolean net) {
        isNet = net;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getFailureNo() {
        return failureNo;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WbFailureReplacementPart> getFailureReplacementParts() {
        return failureReplacementParts;
    }

    public void setFailureReplacementParts(List<WbFailureReplacementPart> failureReplacementParts) {
        this.failureReplacementParts = failureReplacementParts;
    }
}
