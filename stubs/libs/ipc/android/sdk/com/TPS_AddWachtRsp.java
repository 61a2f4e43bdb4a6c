// Stand-in for the IP camera SDK's TPS_AddWachtRsp (ipc.android.sdk.com), the add-watch reply,
// which no registry serves. A plain stand-in: createObjectByByteBuffer reads nothing (the SDK's
// binary layout is not known) and answers a reply with result -1 (failed), an empty device id, no
// audio, and zero/empty stream parameters whose objectToByteBuffer gives an empty buffer.
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_AddWachtRsp {
    private final int nResult = -1;
    private final byte[] szDevId = new byte[0];
    private final VideoParam videoParam = new VideoParam();
    private final AudioParam audioParam = new AudioParam();

    /** The video part of the reply. */
    public static class VideoParam {
        private final byte[] videoEncoder = new byte[0];
        private final byte[] config = new byte[0];
        private int bitrate;
        private int framerate;
        private int width;
        private int height;

        public byte[] getVideo_encoder() {
            return videoEncoder;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getFramerate() {
            return framerate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public byte[] getConfig() {
            return config;
        }

        public int getConfig_len() {
            return config.length;
        }

        public ByteBuffer objectToByteBuffer(ByteOrder order) {
            return ByteBuffer.allocate(0).order(order);
        }
    }

    /** The audio part of the reply. */
    public static class AudioParam {
        private final byte[] audioEncoder = new byte[0];
        private int bitrate;
        private int framerate;
        private int samplerate;
        private int channels;
        private int samplebitswitdh;

        public byte[] getAudio_encoder() {
            return audioEncoder;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getFramerate() {
            return framerate;
        }

        public int getSamplerate() {
            return samplerate;
        }

        public int getChannels() {
            return channels;
        }

        public int getSamplebitswitdh() {
            return samplebitswitdh;
        }

        public ByteBuffer objectToByteBuffer(ByteOrder order) {
            return ByteBuffer.allocate(0).order(order);
        }
    }

    public static Object createObjectByByteBuffer(ByteBuffer buffer) {
        return new TPS_AddWachtRsp();
    }

    public int getnResult() {
        return nResult;
    }

    public byte[] getSzDevId() {
        return szDevId;
    }

    public boolean hasAudio() {
        return false;
    }

    public VideoParam getVideoParam() {
        return videoParam;
    }

    public AudioParam getAudioParam() {
        return audioParam;
    }
}
