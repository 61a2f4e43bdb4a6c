/*
 * Write-only body: it has setters but no getters. Its fields mirror FailureReportPartBean's,
 * except that the parts list is named items here.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Body of savePartJson: the replacement parts of a failure report or maintenance record.
 */
public class RepaorPart {

    private String mainId;
    private String deviceCode;
    private String failureNo;
    private String status;
    private List<WbFailureReplacementPart> items;

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItems(List<WbFailureReplacementPart> items) {
        this.items = items;
    }
}
