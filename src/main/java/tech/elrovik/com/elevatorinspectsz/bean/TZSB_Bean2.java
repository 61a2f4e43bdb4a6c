package tech.elrovik.com.elevatorinspectsz.bean;

import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;

/**
 * Reply carrying the record page's device rows (db.TZSB_Info2), as RecordTableFragment and
 * RepairRecordsShowFragment read them.
 */
public class TZSB_Bean2 extends Result<TZSB_Info2> {
}
