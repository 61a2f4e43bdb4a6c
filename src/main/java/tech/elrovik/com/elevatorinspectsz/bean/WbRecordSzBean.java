package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying a page of maintenance records.
 */
public class WbRecordSzBean extends Result<WbRecordSz> {
}
