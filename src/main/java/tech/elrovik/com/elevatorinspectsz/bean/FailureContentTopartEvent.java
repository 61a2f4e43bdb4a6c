/*
 * flag starts at 0 as a Java int default, so an event sent without setFlag leaves the parts
 * editable.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Event from the failure-report content page to the part page: flag 0 lets the parts be edited,
 * anything else locks them.
 */
public class FailureContentTopartEvent {

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
