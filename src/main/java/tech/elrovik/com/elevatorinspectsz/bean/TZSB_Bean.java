package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying device records (device lists, and the one record of getMaintenanceRecordInfo).
 */
public class TZSB_Bean extends Result<TZSB_Info> {
}
