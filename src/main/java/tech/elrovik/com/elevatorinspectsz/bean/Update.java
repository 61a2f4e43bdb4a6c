/*
 * Read-only view of the update info: the newest version name, the APK download address and the
 * change notes, all plain strings exposed through getters with no setters.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * The app's update.json: the newest version's name, where its APK is, and what changed in it.
 */
public class Update {

    private String verName;// 版本名，例如 1.2.10
    private String apkUrl;// APK下载地址
    private String updateContent;// 更新内容

    public String getVerName() {
        return verName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
