/*
 * Read-only: three getters and no setters. url is relative, so it has to be joined to a base
 * address before loading.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One safety notice: its title, date and the page it opens.
 */
public class NoticeItemBean {

    private String title;
    private String createDate;
    private String url;// 相对地址

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUrl() {
        return url;
    }
}
