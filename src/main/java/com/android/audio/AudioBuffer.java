/*
 * Pairs a byte array with a count of its leading bytes that carry audio, either sharing the
 * caller's array or holding a private copy.
 */
package com.android.audio;

/**
 * One piece of audio for AudioPlayer: the bytes and how many of them are data.
 */
public class AudioBuffer {
    public byte[] mAudioBuf;
    public int mDataLen;

    /** Keeps the given array itself. */
    public AudioBuffer(byte[] data, int len) {
        this(data, len, false);
    }

    /**
     * With copy, keeps a copy of the first len bytes, for data whose array the caller reuses (the
     * camera SDK's audio callback).
     */
    public AudioBuffer(byte[] data, int len, boolean copy) {
        // With null data the copy flag has no effect and mAudioBuf stays null. A len larger than
        // data.length makes arraycopy throw.
        if (copy && data != null) {
            mAudioBuf = new byte[len];
            System.arraycopy(data, 0, mAudioBuf, 0, len);
        } else {
            mAudioBuf = data;
        }
        mDataLen = len;
    }
}
