// Stand-in for the IP camera SDK's NetSDK_VIDEO_PARAM (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: it only keeps the video stream settings it is given.
package ipc.android.sdk.com;

public class NetSDK_VIDEO_PARAM {
    private String codec;
    private int bitrate;
    private int framerate;
    private int width;
    private int height;
    private int volLength;
    private String volData;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVol_length(int volLength) {
        this.volLength = volLength;
    }

    public void setVol_data(String volData) {
        this.volData = volData;
    }
}
