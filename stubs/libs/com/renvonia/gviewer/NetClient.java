// Stand-in for the gViewer SDK's NetClient (com.renvonia.gviewer), which no registry serves. A
// plain stand-in: no server is reached; the calls only keep the settings they are given.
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
}
