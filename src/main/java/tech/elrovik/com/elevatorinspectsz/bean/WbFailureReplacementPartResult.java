/*
 * Adds the server's list index string to a Result of replacement parts; the parts themselves come
 * through the Result<WbFailureReplacementPart> base.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying the replacement parts of a failure report or maintenance record, and the index
 * the server gives the list (handed on to the part adapter).
 */
public class WbFailureReplacementPartResult extends Result<WbFailureReplacementPart> {

    private String index;

    public String getIndex() {
        return index;
    }
}
