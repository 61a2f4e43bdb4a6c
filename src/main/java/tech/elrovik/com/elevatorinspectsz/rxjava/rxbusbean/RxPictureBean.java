/*
 * Holds one operation string that subscribers read through getOperation and compare against the
 * values they know.
 */
package tech.elrovik.com.elevatorinspectsz.rxjava.rxbusbean;

/**
 * Event about a record's pictures; operation "r" asks for them to be reloaded.
 */
public class RxPictureBean {

    private String operation;

    public String getOperation() {
        return operation;
    }
}
