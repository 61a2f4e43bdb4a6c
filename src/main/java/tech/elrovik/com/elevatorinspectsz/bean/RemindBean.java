/*
 * count is text, so a caller has to turn it into a number itself; both fields are read-only.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One home-page reminder count; type (a1, a2, ...) says which badge it belongs to.
 */
public class RemindBean {

    private String type;
    private String count;

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }
}
