/*
 * deviceID has a getter only, so its methods never change it.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Event carrying the device id searched for in the device lists.
 */
public class EquipmentSearchDeviceBean {

    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }
}
