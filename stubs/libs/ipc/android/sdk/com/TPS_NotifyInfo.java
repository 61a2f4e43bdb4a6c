// Stand-in for the IP camera SDK's TPS_NotifyInfo (ipc.android.sdk.com), which no registry serves.
// A plain stand-in: createObjectByByteBuffer reads nothing (the SDK's binary layout is not known)
// and answers a notice with result -1 (failed) and an empty device id and text.
package ipc.android.sdk.com;

import java.nio.ByteBuffer;

public class TPS_NotifyInfo {
    private final int nResult = -1;
    private final byte[] szDevId = new byte[0];
    private final byte[] szInfo = new byte[0];

    public static Object createObjectByByteBuffer(ByteBuffer buffer) {
        return new TPS_NotifyInfo();
    }

    public int getnResult() {
        return nResult;
    }

    public byte[] getSzDevId() {
        return szDevId;
    }

    public byte[] getSzInfo() {
        return szInfo;
    }
}
