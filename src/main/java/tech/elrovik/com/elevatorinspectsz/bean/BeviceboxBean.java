/*
 * Read-only data holder: its eight string fields have getters but no setters or constructor, so
 * they are filled from outside this class. Any field that is not filled stays null.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * The monitoring box of a device (the devicebox JSON of the device record): the box's web address
 * and id, and the video server, device, NVR channel and login.
 */
public class BeviceboxBean {

    private String boxid;
    private String deviceurl;
    private String server;
    private String devIdno;
    private String deviceid;
    private String nvr;
    private String username;
    private String password;

    public String getBoxid() {
        return boxid;
    }

    public String getDeviceurl() {
        return deviceurl;
    }

    public String getServer() {
        return server;
    }

    public String getDevIdno() {
        return devIdno;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getNvr() {
        return nvr;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
