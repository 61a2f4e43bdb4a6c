/*
 * Passes audio samples to a registered callback, but only while a processing window is open.
 * getInstance shares one agent per sample rate. The caller sets the callback, opens the window
 * with BeginProcess and a branch index, feeds samples through AppendData, and closes it with
 * EndProcess. Played samples reach onPlayer unchanged, and recorded ones reach onRecord as bytes.
 */
package com.android.audio;

/**
 * The audio processing between AudioPlayer and the camera: played PCM goes out through
 * onPlayer, recorded PCM comes back through onRecord.
 * The WebRTC echo canceller, noise suppressor and G.711 codec that this wraps are native
 * libraries that don't exist here: in their place the data passes through unchanged (played
 * samples as they are, recorded samples as 16-bit little-endian PCM bytes).
 */
public class WebRtcAgent {

    private static WebRtcAgent instance;

    private final int sampleRate;
    private WebRtcCallback callback;
    private int webrtcIndex;
    /**
     * Being volatile, a write by BeginProcess or EndProcess on one thread is visible to AppendData
     * running on another.
     */
    private volatile boolean processing;

    public interface WebRtcCallback {
        /** PCM ready to play. */
        int onPlayer(int webrtcIndex, short[] pcm);

        /** Recorded audio ready to send. */
        int onRecord(int webrtcIndex, byte[] g711data);
    }

    private WebRtcAgent(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** One agent, made again when the sample rate changes. */
    public static synchronized WebRtcAgent getInstance(int sampleRate) {
        // A call with a different rate replaces the shared instance, and the old one is no longer
        // returned. setCallback and BeginProcess must then be called again on the new agent.
        if (instance == null || instance.sampleRate != sampleRate) {
            instance = new WebRtcAgent(sampleRate);
        }
        return instance;
    }

    public void setCallback(WebRtcCallback callback) {
        this.callback = callback;
    }

    /** Switches the native echo canceller; there is none here (pass-through), so nothing changes. */
    public void EnableAecm(boolean enable) {
    }

    /** Switches the native noise suppressor; there is none here (pass-through), so nothing changes. */
    public void EnableNoiseReduction(boolean enable) {
    }

    /** Starts handing data on, for the given branch (the callbacks' webrtcIndex). */
    public void BeginProcess(int index) {
        // The index is written before the volatile flag, so a thread that sees processing true
        // also sees this index.
        webrtcIndex = index;
        processing = true;
    }

    public void EndProcess() {
        processing = false;
    }

    /**
     * Takes the played (far end) and recorded (near end) samples; either may be null. Between
     * BeginProcess and EndProcess they go to the callback: played to onPlayer, recorded to
     * onRecord. Pass-through: no echo cancellation, noise reduction or G.711 coding.
     */
    public void AppendData(short[] play, short[] record) {
        // Samples that arrive before BeginProcess, after EndProcess, or while no callback is set
        // are dropped, not queued.
        if (!processing || callback == null) {
            return;
        }
        if (play != null) {
            callback.onPlayer(webrtcIndex, play);
        }
        if (record != null) {
            callback.onRecord(webrtcIndex, toBytes(record));
        }
    }

    /**
     * Buffers the far end and processes the near end into out, as WebRTC's AECM does with the
     * sound card delay. Pass-through: the first samples of the near end are copied to out
     * unchanged. Answers 0.
     */
    public int BufferFarendOrProcessAgent(short[] farend, short[] nearend, short[] out,
                                          short samples, short farendSamples, short delayMs) {
        // count is the smallest of samples, nearend.length and out.length. For example, samples
        // 160 with an 80-element out copies 80. farend and delayMs are never read, and a negative
        // samples value makes arraycopy throw.
        int count = Math.min(samples, Math.min(nearend.length, out.length));
        System.arraycopy(nearend, 0, out, 0, count);
        return 0;
    }

    /** Samples as 16-bit little-endian PCM. */
    private static byte[] toBytes(short[] samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            // Low byte first. Sample 0x1234 gives 0x34 then 0x12. The shift keeps the sign, so -2
            // (0xFFFE) gives 0xFE then 0xFF.
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }
}
