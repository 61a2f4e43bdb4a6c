/*
 * The question sits in record, not in the inherited list, which stays untyped as Object.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying one common problem (question and its solution) in record.
 */
public class CommonProblemsJson extends Result<Object> {

    private Qa1Bean record;

    public Qa1Bean getRecord() {
        return record;
    }
}
