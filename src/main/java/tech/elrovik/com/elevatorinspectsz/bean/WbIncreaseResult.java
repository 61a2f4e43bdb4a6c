/*
 * Result with no typed payload, plus the formId string handed back after a save.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply to saving a record (a maintenance record, or a manager's confirmation of one); formId is
 * the saved record's id on the server.
 */
public class WbIncreaseResult extends Result<Object> {

    private String formId;

    public String getFormId() {
        return formId;
    }
}
