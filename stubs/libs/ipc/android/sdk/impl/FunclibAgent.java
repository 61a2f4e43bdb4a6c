// Stand-in for the IP camera SDK's FunclibAgent (ipc.android.sdk.impl), which no registry serves.
// A plain stand-in: no device is reached. Calls that would talk to a device answer NOT_CONNECTED
// (-1), the callback is kept but never called, and the local settings are only kept.
package ipc.android.sdk.impl;

public class FunclibAgent {
    private static final int NOT_CONNECTED = -1;
    private static FunclibAgent instance;

    private IFunclibAgentCB callback;
    private int logLevel;
    private boolean initialized;

    public interface IFunclibAgentCB {
        int msgRspCB(int msgType, byte[] pData, int nDataLen);

        int cmdRspCB(int cmdType, String devId, String xml);

        int mediaRecvCB(byte[] devId, int type, byte[] pFrameData, int nDataLen, int avIndex,
                        double fTime);

        int fcLogCallBack(int uLevel, String lpszOut);
    }

    private FunclibAgent() {
    }

    public static synchronized FunclibAgent getInstance() {
        if (instance == null) {
            instance = new FunclibAgent();
        }
        return instance;
    }

    public void setIFunclibAgentCB(IFunclibAgentCB callback) {
        this.callback = callback;
    }

    public int SetFcLogCallBackEx(int level) {
        logLevel = level;
        return 0;
    }

    public int initExAgent(int mode) {
        initialized = true;
        return 0;
    }

    public int LoginAgent(String user, String password, String devId, short port) {
        return NOT_CONNECTED;
    }

    public int SetAutoRecvAlm(String devId, int enable) {
        return NOT_CONNECTED;
    }

    public int AddWatchAgent(String devId, int stream, int flag) {
        return NOT_CONNECTED;
    }

    public int StopWatchAgent(String devId) {
        return NOT_CONNECTED;
    }

    public int GetDeviceNetworkQSInfo(String devId) {
        return NOT_CONNECTED;
    }
}
