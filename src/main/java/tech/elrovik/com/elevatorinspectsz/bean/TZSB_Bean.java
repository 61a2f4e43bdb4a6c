package tech.elrovik.com.elevatorinspectsz.bean;

import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;

/**
 * Reply carrying device records (device lists, and the one record of getMaintenanceRecordInfo).
 */
public class TZSB_Bean extends Result<TZSB_Info2> {
}
