// Stand-in for the IP camera SDK's TPS_AlarmInfo (ipc.android.sdk.com), which no registry serves. A
// plain stand-in: createObjectByByteBuffer reads nothing (the SDK's binary layout is not known) and
// answers an alarm with an empty device id and description.
package ipc.android.sdk.com;

import java.nio.ByteBuffer;

public class TPS_AlarmInfo {
    private final byte[] szDevId = new byte[0];
    private final byte[] szDesc = new byte[0];

    public static Object createObjectByByteBuffer(ByteBuffer buffer) {
        return new TPS_AlarmInfo();
    }

    public byte[] getSzDevId() {
        return szDevId;
    }

    public byte[] getSzDesc() {
        return szDesc;
    }
}
