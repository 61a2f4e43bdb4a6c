/*
 * Read-only entry: no setters exist, so other code can read type, label and value but cannot
 * change them.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One dictionary entry: its dictionary type, the label shown and the value sent.
 */
public class DictBean {

    private String type;
    private String label;
    private String value;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
