/*
 * multiSelect starts at 0, so an event sent without setMultiSelect turns multi-select off.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Event that turns multi-select of the record list on (1) or off (0).
 */
public class IsmultiSelect {

    private int multiSelect;

    public int getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(int multiSelect) {
        this.multiSelect = multiSelect;
    }
}
