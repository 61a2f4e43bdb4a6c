// Stand-in for the IP camera SDK's NetSDK_STREAM_AV_PARAM (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: it only keeps the stream settings it is given.
package ipc.android.sdk.com;

public class NetSDK_STREAM_AV_PARAM {
    private NetSDK_VIDEO_PARAM videoParam;
    private NetSDK_AUDIO_PARAM audioParam;
    private short bHaveVideo;
    private String protocolName;
    private String szUrlInfo;

    public void setVideoParam(NetSDK_VIDEO_PARAM videoParam) {
        this.videoParam = videoParam;
    }

    public void setAudioParam(NetSDK_AUDIO_PARAM audioParam) {
        this.audioParam = audioParam;
    }

    public void setbHaveVideo(short bHaveVideo) {
        this.bHaveVideo = bHaveVideo;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setSzUrlInfo(String szUrlInfo) {
        this.szUrlInfo = szUrlInfo;
    }
}
