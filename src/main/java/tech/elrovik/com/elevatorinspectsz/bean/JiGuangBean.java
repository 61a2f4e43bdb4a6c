/*
 * Read-only message row: title, content and updateDate have getters only, and updateDate is kept
 * as a String that is not parsed here.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One push message (极光推送) of the message list.
 */
public class JiGuangBean {

    private String msgTitle;
    private String msgContent;
    private String updateDate;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
