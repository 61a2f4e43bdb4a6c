// Stand-in for the gViewer SDK's NetClient (com.renvonia.gviewer), which no registry serves. A
// plain stand-in: no server is reached; the calls only keep the settings they are given, and a
// live stream is never opened (OpenRealPlay answers 0, "not connected").
package com.renvonia.gviewer;

public class NetClient {
    private static boolean initialized;
    private static String dirServer;
    private static String session;

    private NetClient() {
    }

    public static void Initialize(String path) {
        initialized = true;
    }

    public static void SetDirSvr(String server, String lanServer, int port, int type) {
        dirServer = server + ":" + port;
    }

    public static void SetSession(String jsession) {
        session = jsession;
    }

    public static void UnInitialize() {
        initialized = false;
    }

    /**
     * Opens the live stream of one channel of a device, with its sound and/or its video, and
     * answers its handle; 0 when it can't be opened. No server is reached here: always 0.
     */
    public static long OpenRealPlay(String devIdno, int channel, boolean sound, boolean video) {
        return 0;
    }

    /** Closes a stream that OpenRealPlay opened. */
    public static void CloseRealPlay(long handle) {
    }
}
