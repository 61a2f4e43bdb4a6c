// Stand-in for the IP camera SDK's PlayCtrlAgent (ipc.android.sdk.impl), which no registry
// serves. A plain stand-in: there is no decoder or encoder. GetProtAgent hands out no port and
// every port, stream, data and G.711 call answers FAILED (-1); the callback is kept but never
// called.
package ipc.android.sdk.impl;

public class PlayCtrlAgent {
    private static final int FAILED = -1;
    private static PlayCtrlAgent instance;

    private IPlayCtrlAgentCB callback;

    public interface IPlayCtrlAgentCB {
        int decDataCB(int nPort, byte[] pDecData, int nSize, int nWidth, int nHeight, int nTimestamp,
                      int nType, int nFrameRate, int nIsVideo, byte[] pUser);

        int logCallBack(int uLevel, String lpszOut);

        int eventCallBack(int nPort, int nEventType, String info, int infoLen);
    }

    private PlayCtrlAgent() {
    }

    public static synchronized PlayCtrlAgent getInstance() {
        if (instance == null) {
            instance = new PlayCtrlAgent();
        }
        return instance;
    }

    public void setIPlayCtrlAgentCB(IPlayCtrlAgentCB callback) {
        this.callback = callback;
    }

    public int SetLogCallBack() {
        return 0;
    }

    public int GetProtAgent() {
        return FAILED;
    }

    public int FreeProtAgent(int port) {
        return FAILED;
    }

    public int OpenStreamAgent(int port, byte[] config, int configLen, int streamType,
                               int bufferFrames) {
        return FAILED;
    }

    public int PlayAgent(int port, int flag) {
        return FAILED;
    }

    public int StopAgent(int port) {
        return FAILED;
    }

    public int InputVideoDataAgent(int port, byte[] data, int dataLen, int avIndex, int timestamp) {
        return FAILED;
    }

    public int InputAudioDataAgent(int port, byte[] data, int dataLen, int timestamp) {
        return FAILED;
    }

    public int G711EncodeAgent(byte[] out, short[] pcm, short samples) {
        return FAILED;
    }

    public int G711EncodeShortAgent(short[] out, short[] pcm, short samples) {
        return FAILED;
    }
}
