// Stand-in for the IP camera SDK's Device (ipc.android.sdk.com), which no registry serves. A plain
// stand-in: fromXML reads nothing (the SDK's XML format is not known) and answers an empty device
// list.
package ipc.android.sdk.com;

import java.util.ArrayList;
import java.util.List;

public class Device {
    private int devType;

    /** Answers a List of Device; here always empty. */
    public Object fromXML(byte[] xml, String listTag) {
        List<Device> devices = new ArrayList<>();
        return devices;
    }

    public int getDevType() {
        return devType;
    }
}
