// Stand-in for the IP camera SDK's UserRight (ipc.android.sdk.com), which no registry serves. A
// plain stand-in: createObjectByByteBuffer reads nothing (the SDK's binary layout is not known) and
// answers an empty UserRight.
package ipc.android.sdk.com;

import java.nio.ByteBuffer;

public class UserRight {

    public static Object createObjectByByteBuffer(ByteBuffer buffer) {
        return new UserRight();
    }
}
