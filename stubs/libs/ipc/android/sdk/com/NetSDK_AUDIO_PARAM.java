// Stand-in for the IP camera SDK's NetSDK_AUDIO_PARAM (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: it only keeps the audio stream settings it is given.
package ipc.android.sdk.com;

public class NetSDK_AUDIO_PARAM {
    private String codec;
    private int bitrate;
    private int framerate;
    private int samplerate;
    private int bitspersample;
    private int channels;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setSamplerate(int samplerate) {
        this.samplerate = samplerate;
    }

    public void setBitspersample(int bitspersample) {
        this.bitspersample = bitspersample;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }
}
