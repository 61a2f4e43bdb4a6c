/*
 * The record comes in maintenanceRecordSz as a WbRecordSz, outside the inherited list, which is
 * typed Object.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to a check-in or check-out on a maintenance record, carrying the record as it now stands.
 */
public class ResultCheckInOut extends Result<Object> {

    private WbRecordSz maintenanceRecordSz;

    public WbRecordSz getMaintenanceRecordSz() {
        return maintenanceRecordSz;
    }
}
