/*
 * Plays and records audio for one numbered branch through Android's AudioTrack and AudioRecord,
 * with a WebRtcAgent between them. Incoming buffers from addToBuf are cut into 1024-byte pieces
 * and queued in mAudioVector. A decode thread (doDecode2) turns each piece into little-endian
 * shorts and hands it to the agent as far-end data. The agent's onPlayer callback writes the
 * result to the track. startTalk opens the microphone, and an encode thread (doEncode3) feeds the
 * agent near-end frames. The agent's onRecord callback passes G711 bytes to MyRecordCallback. The
 * flags mIsStartOutVoice and mIsStartInVoice drive every loop, mOutLock wakes the waiting decode
 * thread, and initAudioParameter has to run before either direction starts.
 */
package com.android.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import ipc.android.sdk.impl.PlayCtrlAgent;

import java.util.Vector;

/**
 * Holds the state for one branch: a queue of playback buffers, at most one AudioTrack and one
 * AudioRecord, and the thread started for each direction.
 */
public class AudioPlayer {

    static final String TAG = "AudioPlayer";
    /**
     * Passed to WebRtcAgent.BeginProcess and reported to MyRecordCallback as branchNO, so one
     * callback can tell branches apart.
     */
    private int mBranchNO = 0;
    /**
     * Read by doDecode2 and doEncode3 through EnableAecm when their threads start, so a change
     * takes effect only on the next start. doAecmHand2 also uses it to pick a 160-sample frame
     * size.
     */
    public boolean mIsAecm = true;
    public boolean mIsNoiseReduction = true;

    /**
     * Serves as the byte size of each queued playback piece in addToBuf and as the sample count of
     * each microphone read in the doEncode methods.
     */
    private final int DEFAULT_PER_SAMPLE_SIZE = 1024;
    /**
     * Static, so it is shared by every AudioPlayer. While true, doEncode and doEncode2 skip
     * handing microphone data to the agent.
     */
    public static boolean mIsHSP = false;
    /**
     * Main class to use the AudioTrack.
     */
    private AudioTrack mAudioTrack;
    /** Flag to check if the audio output is allowed to start */
    private boolean mIsStartOutVoice;

    /**
     * Main class to use the AudioRecord
     */
    private AudioRecord mAudioRecord;
    /** Flag to check if the audio intput is allowed to start */
    private boolean mIsStartInVoice;

    /** Buffer for audio input process */
    private Vector<Short> m_inBuf = new Vector<Short>();
    /** Lock for audio output process */
    private final Object mOutLock = new Object();
    /**
     * Guards the AudioRecord read in doEncode3 against release in stopInAudio, so the recorder is
     * never released in the middle of a read.
     */
    private final Object mInLock = new Object();

    /** External interface to feedback the record data */
    MyRecordCallback mRecordCallback;

    /** Parameter for the audio input and output */
    private MyAudioParameter mAudioParameter;
    /**
     * Assigned by initAudioParameter for the chosen sample rate. doEncode3 dereferences it without
     * a check, and doDecode2 returns at once if it is null.
     */
    private WebRtcAgent mWebRtcAgent;
    /** Buffer for audio output data */
    private Vector<AudioBuffer> mAudioVector = new Vector<AudioBuffer>();
    /** Thread for audio input data */
    private Thread m_inThread;

    /**
     * Null means no encode thread is running. startEncodeThread uses this to keep at most one
     * thread, and the thread clears the field when doEncode3 returns.
     */
    private Thread mEncodeThread;    //录音线程
    /**
     * Null means no decode thread is running. It is read and cleared under the AudioPlayer lock in
     * startDecodeThread.
     */
    private Thread mDecodeThread;    //播放线程
    private PlayCtrlAgent mPlayCtrlAgent;

    public AudioPlayer(int branchNO) {
        this.mBranchNO = branchNO;
        mPlayCtrlAgent = PlayCtrlAgent.getInstance();
    }

    /**
     * Add audio buffer to cache
     *
     * @param bf
     *            audio buffer
     */
    private void addToInBuf(AudioBuffer bf) {
        // Queues the whole buffer without slicing it and wakes the decode thread after every add.
        // Buffers arriving while playback is stopped are dropped.
        if (mIsStartOutVoice) {
            mAudioVector.add(bf);
            notiryDecodeThread();
        }
    }

    public void addRecordCallback(MyRecordCallback recordCallback) {
        this.mRecordCallback = recordCallback;
    }

    /**
     * Synchronized with startOutAudio and stopOutAudio, so the queue cannot be cleared halfway
     * through an add. Buffers that arrive while playback is off are discarded.
     */
    public synchronized void addToBuf(AudioBuffer bf) {
        Log.i(TAG, "addToBuf,isStartOutVoice=" + mIsStartOutVoice
                + ",bufLen=" + bf.mDataLen
                + ",mBranchNO=" + mBranchNO);
        if (mIsStartOutVoice) {
            //切成预设大小的倍数放到mAudioVector中
            mAudioVector.addAll(spilAudioBuffer(bf, DEFAULT_PER_SAMPLE_SIZE));
            // The decode thread is woken only when more than two pieces are queued. For example, a
            // 2500-byte buffer becomes pieces of 1024, 1024 and 452 bytes, the size reaches 3, and
            // the waiter is notified. A single short buffer added to an empty queue stays there
            // until a later add pushes the size past 2.
            if (mAudioVector.size() > 2) {
                notiryDecodeThread();
            }
        }
        Log.i(TAG, "addToBuf,end...");
    }

    /**
     * Widens each byte into its own short with sign extension, so the output has one short per
     * input byte. For example, 0x7F becomes 127 and 0xFF becomes -1. Bytes are not paired into
     * 16-bit samples here.
     */
    public short[] byte2ShortAry(byte[] bytesData) {
        if (bytesData == null) {
            return null;
        }
        int len = bytesData.length;
        short[] shortData = new short[len];

        for (int i = 0; i < len; i++) {
            shortData[i] = bytesData[i];
        }
        return shortData;
    }

    /**
     * Reads the bytes as little-endian 16-bit samples. For example, {0x34, 0x12} becomes 0x1234.
     */
    public short[] byte2ShortAry2(byte[] data) {
        if (data == null) {
            return null;
        }
        // (1) 原数据长度除以2
        int myByteArrayLength = data.length % 2 == 0 ? data.length / 2 : data.length / 2 + 1;

        // (2) 定义新的short[]数组
        short myShortArray[] = new short[myByteArrayLength];

        int index = 0;
        for (int i = 0; i < data.length; i++) {
            // (3) 将高位和低位合并为一个short值
            byte low = data[i];
            // On an odd-length array the last byte has no partner, so it becomes the low half of a
            // sample whose high half is 0.
            byte high = (i + 1 == data.length ? 0 : data[i + 1]);
            myShortArray[index++] = (short) (((high & 0xff) << 0x08) | (low & 0x00ff));
            // Together with the loop's own increment, this advances two bytes per sample.
            i++;
        }
        return myShortArray;
    }

    /**
     * 简单噪声处理方法, 将采样值衰减为原来的1/4
     *
     * @param buffer
     * @param copyOffset
     * @param sampleLen
     */
    private void clearNoise(short[] buffer, int copyOffset, int sampleLen) {
        // An arithmetic shift by 2 divides each sample in the range by 4, rounding toward negative
        // infinity. For example, 100 becomes 25 and -5 becomes -2.
        for (int i = copyOffset; i < sampleLen + copyOffset; i++) {
            buffer[i] = (short) (buffer[i] >> 2);
        }
    }

    /**
     * 执行音频处理操作, 录音 + 播放在同一个线程执行 使用音频处理算法 : 开始/停止 mIsStartInVoice, 都走这个流程
     */
    private void doAecmHand() {
        // Runs playback and capture in one loop, so each recorded frame can be paired with the
        // far-end frame taken in the same pass. outData starts as the zero-filled audioBuffer, so
        // silence is the far-end reference until a real piece arrives.
        short[] audioBuffer = new short[DEFAULT_PER_SAMPLE_SIZE];
        short[] outData = audioBuffer;
        long playTime = -1;
        if (mIsStartInVoice) {
            // BeginProcess runs only when recording is on at entry. EndProcess after the loop runs
            // in either case.
            mWebRtcAgent.BeginProcess(mBranchNO);
        }

        while (mIsStartInVoice || mIsStartOutVoice) {
            Log.e(TAG, "WebAcem:doAecmHand is running....");
            mbIsAecmhandler = true;
            playTime = -1;
            {
                if (mIsStartOutVoice) {
                    // If nothing is queued and the microphone is off, the loop blocks on mOutLock
                    // until addToBuf or stopOutAudio notifies it.
                    if (mAudioVector.size() > 0) {
                        AudioBuffer bf = mAudioVector.remove(0);
                        int decodeLen = bf == null ? -1 : bf.mDataLen;
                        if (decodeLen > 0) {
                            if (mAudioTrack != null && bf.mAudioBuf != null) {
                                playTime = System.currentTimeMillis();
                                // The piece is only converted here, not written to the track.
                                // Playback of processed data happens through the agent's onPlayer
                                // callback.
                                outData = byte2ShortAry2(bf.mAudioBuf);//byte[]转short[] 用于同步播放数据
                                if(!mIsStartInVoice) {
                                    mWebRtcAgent.AppendData(outData, null);//去噪音 aecm++
                                }
                            }
                        } else {
                            Log.e(TAG, "音频解码一帧数据失败...decodeLen=" + decodeLen);
                        }
                    } else {
                        if (!mIsStartInVoice) {
                            synchronized (mOutLock) {
                                try {
                                    mOutLock.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // While recording with an empty queue, a block of silence is written
                            // and used as the far-end frame, so the echo path always has a
                            // reference.
                            if (mAudioTrack != null) {
                                outData = audioBuffer;
                                mAudioTrack.write(audioBuffer, 0, audioBuffer.length);
                                playTime = System.currentTimeMillis();
                            }
                        }
                    }
                }

                if (mIsStartInVoice) {
                    int sampleRate = mAudioParameter.sampleRate;
                    // Reads 10 ms of mono samples: 8000 Hz gives 80 samples and 16000 Hz gives
                    // 160.
                    int sampelTotal = sampleRate / 100; //10ms
                    short[] voiceDataIn = new short[sampelTotal];
                    int readSampel = mAudioRecord.read(voiceDataIn, 0, sampelTotal);
                    // If nothing was played this pass, playTime is still -1, so this value is the
                    // current time plus 1 and not a real delay.
                    long recvTime = System.currentTimeMillis() - playTime;
                    Log.e(TAG, "WebAcem:doEncode" + "------------>" + readSampel + ",(recordTime-playTime)="+recvTime);
                    if (mIsStartOutVoice) {
                        mWebRtcAgent.AppendData(outData,voiceDataIn); //去噪音 aecm++
                    }
                    else if (!mIsStartOutVoice) {
                        mWebRtcAgent.AppendData(null,voiceDataIn); //去噪音 aecm++
                    }
                }
            }
        }
        mWebRtcAgent.EndProcess();
        mbIsAecmhandler = false;
    }

    /**
     * Set to true while doAecmHand or doAecmHand2 is looping and false once they exit.
     */
    boolean mbIsAecmhandler = false;

    /**
     * 执行音频处理操作, 录音 + 播放在同一个线程执行 使用音频处理算法 : 开始/停止 mIsStartInVoice, 都走这个流程
     */
    private void doAecmHand2()
    {
        // Writes queued bytes straight to the AudioTrack, then runs echo cancelling and G711
        // encoding in the same thread. outData keeps the last far-end frame between passes because
        // it is declared outside the loop.
        short[] audioBuffer = new short[DEFAULT_PER_SAMPLE_SIZE];
        short[] outData = null;
        while (mIsStartInVoice || mIsStartOutVoice) {
            Log.e(TAG, "WebAcem:doAecmHand is running....");
            mbIsAecmhandler = true;
            long playTime = -1;
            {
                // 2. 判断当前是否开启播放, 如果开启播放, 进行播放操作
                if (mIsStartOutVoice) {
                    if (mAudioVector != null && mAudioVector.size() > 0) {
                        AudioBuffer bf = mAudioVector.remove(0);
                        int decodeLen = bf == null ? -1 : bf.mDataLen;
                        if (decodeLen > 0) {
                            if (mAudioTrack != null && bf.mAudioBuf != null) {
                                mAudioTrack.write(bf.mAudioBuf, 0, decodeLen);
                                playTime = System.currentTimeMillis();
                                // The echo reference is built with byte2ShortAry, so it holds one
                                // sign-extended short per byte, not 16-bit samples.
                                outData = byte2ShortAry(bf.mAudioBuf);
                            }
                        } else {
                            Log.e(TAG, "音频解码一帧数据失败...decodeLen=" + decodeLen);
                        }
                    } else {
                        if (!mIsStartInVoice) {
                            synchronized (mOutLock) {
                                try {
                                    mOutLock.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (mAudioTrack != null) {
                                outData = audioBuffer;
                                mAudioTrack.write(audioBuffer, 0, audioBuffer.length);
                                playTime = System.currentTimeMillis();
                            }
                        }
                    }
                }

                // 3. 判断当前是否开启录音, 如果录音打开, 进行录音操作, 编码操作, 调用Webrtc作消除回声处理.
                if (mIsStartInVoice) {
                    // With echo cancelling on, each read is 160 samples, which is 10 ms at 16000
                    // Hz or 20 ms at 8000 Hz. Otherwise a full 1024-sample block is read.
                    int sampelTotal = mIsAecm ? 160 : DEFAULT_PER_SAMPLE_SIZE;
                    short[] voiceDataIn = new short[sampelTotal];
                    int readSampel = mAudioRecord.read(voiceDataIn, 0, sampelTotal);
                    // playTime is reset to -1 at the top of each pass, so this value stays below
                    // 500 only when a piece or silence was written in this same pass.
                    long recvTime = System.currentTimeMillis() - playTime;
                    Log.e(TAG, "WebAcem:doEncode" + "------------>"
                            + readSampel + ",(recordTime-playTime)="+recvTime);
                    //有远端消息开启播放&&去除回音+编码
                    if (mIsStartOutVoice && recvTime < 500)
                    {
                        if (mWebRtcAgent == null) {
                            mWebRtcAgent = WebRtcAgent.getInstance(mAudioParameter.sampleRate);
                        }
                        short[] regsBuffer = new short[sampelTotal];//regsBuffer:webrtc作编码buffer操作
                        // Passes the far-end and near-end frames, the frame size, half the frame
                        // size, and the measured play-to-record time as the delay. The processed
                        // samples come back in regsBuffer.
                        int isAecm = mWebRtcAgent.BufferFarendOrProcessAgent(outData, voiceDataIn, regsBuffer, (short)sampelTotal, (short)(sampelTotal/2), (short)recvTime);
                        if (mPlayCtrlAgent == null) {
                            mPlayCtrlAgent = PlayCtrlAgent.getInstance();
                        }
                        // The callback fires only when the encoder returns 0. What it receives is
                        // the low byte of each processed sample from regsBuffer, not voiceDataIn.
                        int voiceDataLen = mPlayCtrlAgent.G711EncodeShortAgent(regsBuffer, voiceDataIn, (short)sampelTotal);//编码
                        if (voiceDataLen == 0) {
                            if (mRecordCallback != null) {
                                byte[] audioBuffer2 = short2ByteAry(regsBuffer);
                                mRecordCallback.recvRecordData(audioBuffer2, audioBuffer2.length, mBranchNO);
                            }
                        }
                        Log.i(TAG, "doEncode is success num=" + readSampel + ",isAecm="+isAecm);
                    }
                    //未开启播放 : 直接编码发送
					else if (!mIsStartOutVoice)
					{
						// The buffer is sized at one byte per sample, matching the G711 output
						// size the encoder call is given.
						byte[] audioBuffer2 = new byte[sampelTotal];
						if (mPlayCtrlAgent == null) {
							mPlayCtrlAgent = PlayCtrlAgent.getInstance();
						}
						int voiceDataLen = mPlayCtrlAgent.G711EncodeAgent(audioBuffer2, voiceDataIn, (short)sampelTotal);
						if (voiceDataLen == 0) {
							if (mRecordCallback != null) {
								mRecordCallback.recvRecordData(audioBuffer2, audioBuffer2.length, mBranchNO);
							}
						}
					}
                }
            }
        }
        mbIsAecmhandler = false;
    }

    /**
     * 将解码后的编码数据交由player播放
     */
    private void doDecode() {
        // Writes queued bytes directly to the AudioTrack, with no agent involved. The inner loop
        // drains the queue before waiting again.
        Log.i(TAG, "doDecode begin..., bufSize=" + mAudioVector.size());
        try {
            // The try block wraps the whole loop, so an interrupt during the wait ends playback
            // for this thread and does not just skip one wait.
            while (mIsStartOutVoice) {

                if (mAudioVector != null && mAudioVector.size() > 0) {
                    while (!mAudioVector.isEmpty() && mIsStartOutVoice) {
                        AudioBuffer bf = mAudioVector.remove(0);
                        // A queued entry with no byte array is skipped.
                        if (bf.mAudioBuf == null) {
                            continue;
                        }

                        long decodeThreadId = Thread.currentThread().getId();
                        long now = System.currentTimeMillis();
                        int pcmSize = bf.mDataLen;
                        if (pcmSize > 0) {
                            if (mAudioTrack != null) {
                                int retval = mAudioTrack.write(bf.mAudioBuf, 0, pcmSize);
                                long last = System.currentTimeMillis();
                                Log.i(TAG, "音频解码一帧数据成功..." +
                                        "decodeThreadID=" + decodeThreadId + ","
                                        + "pcmSize=" + pcmSize + ","
                                        + "writeSize=" + retval + ","
                                        + "bufSize=" + mAudioVector.size() + ","
                                        + "totalTime=" + (last - now) + "ms");

                            }
                        } else {
                            Log.e(TAG, "音频解码一帧数据失败...decodeLen=" + pcmSize);
                        }
                    }
                } else {
                    synchronized (mOutLock) {
                        mOutLock.wait();
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "doDecode end..., bufSize=" + mAudioVector.size());
    }

    /**
     * 播放
     */
    private void doDecode2() {
        // Without an agent there is nowhere to send far-end data, so the thread exits.
        // startDecodeThread will not restart it while the agent is null.
        if (mWebRtcAgent == null) {
            Log.e(TAG, "audio parameter not init");
            return;
        }
        mWebRtcAgent.EnableAecm(mIsAecm);
        mWebRtcAgent.EnableNoiseReduction(mIsNoiseReduction);
        mWebRtcAgent.BeginProcess(mBranchNO);

        while (mIsStartOutVoice) {
            // Waits only when the queue is empty. A notify from addToBuf or stopOutAudio ends the
            // wait.
            if (mAudioVector.isEmpty()) {
                synchronized (mOutLock) {
                    try {
                        mOutLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This check after waking lets stopOutAudio end the thread without processing data
            // queued meanwhile.
            if (!mIsStartOutVoice) {
                break;
            }

            while (!mAudioVector.isEmpty() && mIsStartOutVoice) {
                AudioBuffer bf;
                // The check and removal happen under the vector's own lock, which Vector's clear
                // also takes, so a clear from stopOutAudio between isEmpty and remove cannot make
                // remove throw.
                synchronized (mAudioVector) {
                    if (mAudioVector.isEmpty()) {
                        break;
                    }
                    bf = mAudioVector.remove(0);
                }
                int decodeLen = bf == null ? -1 : bf.mDataLen;
                if (decodeLen > 0) {
                    if (bf.mAudioBuf != null) {
                        // Hands the piece to the agent as far-end data only. The agent returns
                        // processed PCM through onPlayer, which writes it to the track.
                        short[] play = byte2ShortAry2(bf.mAudioBuf);
                        mWebRtcAgent.AppendData(play, null);
                    }
                }
            }
        }
    }

    /**
     * 开启录音, 采用AudioRecord
     **/
    private void doEncode() {
        // Keeps only reads that return exactly 1024 samples. Shorter or failed reads (negative
        // codes) are logged and dropped.
        mWebRtcAgent.BeginProcess(mBranchNO);
        while (mIsStartInVoice) {
            short[] voiceData = new short[DEFAULT_PER_SAMPLE_SIZE];
            if (mAudioRecord == null) {
                break;
            }
            int sampelTotal = mAudioRecord.read(voiceData, 0, DEFAULT_PER_SAMPLE_SIZE);

            Log.e(TAG, "doEncode" + "------------>" + sampelTotal);
            if (sampelTotal == DEFAULT_PER_SAMPLE_SIZE) {
                if(!mIsHSP) {
                    mWebRtcAgent.AppendData(null, voiceData);
                }
            } else {
                Log.i(TAG, "doEncode is fail num=" + sampelTotal);
            }
        }
        // Runs once the flag is cleared or the recorder is found null, closing the session that
        // BeginProcess opened.
        mWebRtcAgent.EndProcess();
    }

    /**
     * 开启录音, 采用AudioRecord, 并将数据G711编码后回调
     **/
    private void doEncode2() {
        // Fetches the agent lazily, so this path works without initAudioParameter as long as
        // mAudioParameter is set.
        if (mWebRtcAgent == null) {
            mWebRtcAgent = WebRtcAgent.getInstance(mAudioParameter.sampleRate);
        }
        mWebRtcAgent.BeginProcess(mBranchNO);
        while (mIsStartInVoice) {
            short[] voiceData = new short[DEFAULT_PER_SAMPLE_SIZE];
            if (mAudioRecord == null) {
                break;
            }
            int sampelTotal = mAudioRecord.read(voiceData, 0, DEFAULT_PER_SAMPLE_SIZE);
            Log.e(TAG, "doEncode" + "------------>" + sampelTotal);
            if (sampelTotal == DEFAULT_PER_SAMPLE_SIZE) {
                if(!mIsHSP) {
                    mWebRtcAgent.AppendData(null, voiceData);
                }
                byte[] audioBuffer = new byte[DEFAULT_PER_SAMPLE_SIZE];
                if (mPlayCtrlAgent == null) {
                    mPlayCtrlAgent = PlayCtrlAgent.getInstance();
                }
                // Encodes 1024 samples into 1024 bytes. The callback fires only on a 0 result, and
                // each call gets a fresh array.
                int voiceDataLen = mPlayCtrlAgent.G711EncodeAgent(audioBuffer, voiceData, (short)DEFAULT_PER_SAMPLE_SIZE);
                if (voiceDataLen == 0) {
                    if (mRecordCallback != null) {
                        mRecordCallback.recvRecordData(audioBuffer, audioBuffer.length, mBranchNO);
                    }
                }
                Log.i(TAG, "doEncode is success num=" + sampelTotal);
            } else {
                Log.i(TAG, "doEncode is fail num=" + sampelTotal);
            }
        }
    }

    /**
     * 开启录音, 采用AudioRecord, 录音数据交由WebRtc处理
     **/
    private void doEncode3() {
        // Needs mWebRtcAgent set by initAudioParameter, because it is used here without a null
        // check. Encoded output leaves through the agent's onRecord callback.
        mWebRtcAgent.EnableAecm(mIsAecm);
        mWebRtcAgent.EnableNoiseReduction(mIsNoiseReduction);
        mWebRtcAgent.BeginProcess(mBranchNO);
        while (mIsStartInVoice) {
            short[] voiceData = new short[DEFAULT_PER_SAMPLE_SIZE];
            int sampelTotal;
            // Holding mInLock across the null check and the read means stopInAudio, which releases
            // under the same lock, leaves either a live recorder or null. Null ends the loop.
            synchronized (mInLock) {
                if (mAudioRecord == null) {
                    break;
                }
                sampelTotal = mAudioRecord.read(voiceData, 0, DEFAULT_PER_SAMPLE_SIZE);
            }
            Log.d(TAG,"audio record read len=" + sampelTotal);
            // The whole 1024-sample array is appended whatever the read count. voiceData is new
            // each pass, so a short read leaves zeros after the samples that were read.
            mWebRtcAgent.AppendData(null, voiceData);
        }
    }

    /**
     * short[]转换为byte[], 每个值只保留低8位
     *
     * @param data
     * @return
     */
    public byte[] short2ByteAry(short[] data) {
        // Keeps only the low 8 bits of each sample. For example, 0x1234 becomes 0x34 and 300
        // becomes 44.
        if (data == null) {
            return null;
        }
        int len = data.length;
        byte[] re_data = new byte[len];

        for (int i = 0; i < data.length; i++) {
            re_data[i] = (byte) data[i];
        }
        return re_data;
    }

    /**
     * notify wakes a single thread waiting on mOutLock. startDecodeThread keeps at most one decode
     * thread per instance.
     */
    private void notiryDecodeThread() {
        synchronized (mOutLock) {
            Log.i(TAG, "notifyDecodeThread");
            mOutLock.notify();
        }
    }

    private void notiryEncodeThread() {
        synchronized (mInLock) {
            mInLock.notify();
        }
    }

    private Vector<AudioBuffer> sliceBuf(AudioBuffer ab, int pcmSize) {
        if (ab == null || ab.mAudioBuf == null) {
            return null;
        }

        Vector<AudioBuffer> v = new Vector<AudioBuffer>();
        for (int buflen = ab.mDataLen; buflen > 0; buflen -= pcmSize) {
        }
        return v;
    }

    // 很精确的切割，最后一个不足预定大小的字节数组也会产生一个arraybuffer。
    private static Vector<AudioBuffer> spilAudioBuffer(AudioBuffer originBuf, int preSize) {
        Vector<AudioBuffer> vb = null;
        byte[] buffer = originBuf.mAudioBuf;
        if (buffer == null) {
            return null;
        }

        vb = new Vector<AudioBuffer>();
        int totalLen = buffer.length;
        // A buffer no larger than one piece goes through unchanged in a one-element vector. The
        // preSize check also keeps the division below from dividing by zero.
        if (totalLen <= preSize || preSize < 1) {
            vb.add(originBuf);
            return vb;
        }

        int loop = totalLen / preSize;
        // 复制几个preSize大小的数组
        for (int i = 0; i < loop; i++) {
            byte[] data = new byte[preSize];
            System.arraycopy(buffer, i * preSize, data, 0, preSize);
            AudioBuffer temp = new AudioBuffer(data, preSize);
            vb.add(temp);
        }
        // 复制最后小尾巴数组
        int last = totalLen % preSize;
        if (last > 0) {
            byte[] finalData = new byte[last];
            System.arraycopy(buffer, loop * preSize, finalData, 0, last);
            AudioBuffer temp = new AudioBuffer(finalData, last);
            vb.add(temp);
        }
        return vb;
    }

    /**
     * 异步开启解码线程
     *
     * @see #doDecode2()
     */
    synchronized private void startDecodeThread() {
        // Synchronized and guarded by the field, so repeated calls from startOutAudio or a restart
        // create at most one decode thread.
        if (mDecodeThread != null) {
            return;
        }
        mDecodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                doDecode2();
                // The restart check runs under the AudioPlayer lock, so it cannot interleave with
                // startOutAudio or stopOutAudio, which take the same lock.
                synchronized (AudioPlayer.this) {
                    // The field is cleared first, so the guard at the top of startDecodeThread
                    // lets the restart through.
                    mDecodeThread = null;
                    if (mIsStartOutVoice && mWebRtcAgent != null && mAudioTrack != null
                            && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                        // Restarts only while playback is still wanted and both the agent and an
                        // initialized track exist. A null agent would otherwise make doDecode2
                        // return straight away in a tight loop.
                        startDecodeThread();
                    }
                }
            }
        });
        mDecodeThread.start();
    }

    /**
     * 异步开启编码线程
     *
     * @see #doEncode3()
     */
    synchronized private void startEncodeThread() {
        // Keeps at most one encode thread. Unlike the decode thread, this one is not restarted
        // when doEncode3 returns.
        if (mEncodeThread != null) {
            return;
        }

        mEncodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                doEncode3();
                mEncodeThread = null;
            }
        });
        mEncodeThread.start();
    }

    /**
     * 开启音频录音
     *
     * @return <br/>
     * = 1 开启成功 <br/>
     * = -1 其他应用正在使用录音 <br/>
     * = -2 音频录音失败
     */
    private int startInAudio() {

        // Restarting stops the current capture first, which releases the recorder so a new one is
        // built below.
        if (mIsStartInVoice) {
            stopInAudio();
        }
        // Set before the encode thread starts, so doEncode3's loop condition holds from its first
        // check.
        mIsStartInVoice = true;

        // start audio record
        if (mAudioRecord == null) {
            if (mAudioParameter == null) {
                mAudioParameter = new MyAudioParameter();
            }
            int sampleRate = mAudioParameter.sampleRate;
            int channelCfg = mAudioParameter.channelConfig;
            int audioFormat = mAudioParameter.audioFormat;
            int m_out_buf_size = AudioRecord.getMinBufferSize(sampleRate, channelCfg, audioFormat);
            Log.i(TAG, "AudioRecord's min=" + m_out_buf_size);
            // 录制输入
            if (m_out_buf_size > 0) {
                // The buffer is twice the platform minimum when that exceeds 1024 bytes, and 2048
                // bytes otherwise. For example, a minimum of 640 gives 2048 and a minimum of 1280
                // gives 2560.
                int recordBufSize = m_out_buf_size > DEFAULT_PER_SAMPLE_SIZE ? 2 * m_out_buf_size : 2048;

                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelCfg,
                        audioFormat, recordBufSize);

                if (mAudioRecord.getState() == AudioRecord.RECORDSTATE_RECORDING) {
                    Log.w(TAG, "other app is recording...");
                    return -1;
                } else if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    mAudioRecord.startRecording();
                    startEncodeThread();
                } else {
                    // On this failure, mIsStartInVoice stays true and the recorder is kept, so the
                    // next call goes through stopInAudio first and releases it.
                    Log.w(TAG, "startRecording is fail...");
                    return -2;
                }
            }
        }
        // Also reached when the platform reports a non-positive minimum size. In that case no
        // recorder is created and no thread starts.
        return 1;

    }

    private void stopInAudio() {
        // Clearing the flag first makes doEncode3's loop exit on its next check.
        mIsStartInVoice = false;
        notiryEncodeThread();
        // Taking mInLock waits out any read in progress before release. Setting the field to null
        // then lets doEncode3 break out.
        synchronized (mInLock) {
            if (mAudioRecord != null) {
                if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    mAudioRecord.stop();
                }
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }
    }

    /**
     * Start to play the audio
     *
     * @return =1
     */
    public synchronized int startOutAudio() {
        // stopOutAudio releases the track and clears the queue, so a restart builds a fresh track
        // and begins with no old data.
        if (mIsStartOutVoice) {
            stopOutAudio();
        }

        mIsStartOutVoice = true;

        // start audiotrack
        if (mAudioTrack == null) {
            if (mAudioParameter == null) {
                mAudioParameter = new MyAudioParameter();
            }

            int sampleRate = mAudioParameter.sampleRate;
            int channelCfg = mAudioParameter.channelConfig;
            int audioFormat = mAudioParameter.audioFormat;
            int audioMaxjitter = AudioTrack.getMinBufferSize(sampleRate, channelCfg, audioFormat);
            Log.i(TAG, "startOutAudio,sample rate=" + sampleRate
                    + ",channel=" + channelCfg + ",format=" + audioFormat
                    + ",AudioTrack's maxjitter = " + audioMaxjitter);
            if (audioMaxjitter > 0) {
                int streamType = AudioManager.STREAM_MUSIC;
                int mode = AudioTrack.MODE_STREAM;

                // The track buffer is four times the platform minimum. For example, a minimum of
                // 1000 bytes gives 4000.
                mAudioTrack = new AudioTrack(streamType, sampleRate, channelCfg, audioFormat,
                        audioMaxjitter *4,
                        mode);

                mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                    @Override
                    public void onMarkerReached(AudioTrack arg0) {
                        Log.d(TAG, "onMarkerReached...");
                    }

                    @Override
                    public void onPeriodicNotification(AudioTrack arg0) {
                        Log.d(TAG, "onPeriodicNotification...");
                    }
                });

                // The decode thread starts only for a track that initialized. Otherwise the flag
                // stays true with a track that is never played.
                if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    mAudioTrack.play();
                    startDecodeThread();
                } else {
                    Log.w(TAG, "play audio is fail...");
                }
            }
        } else {
            if (mAudioTrack.getState() == AudioTrack.PLAYSTATE_PLAYING) {
                return 1;
            }
            mAudioTrack.play();
        }

        return 1;
    }

    /**
     * start talk.
     *
     * @return =1
     */
    public int startTalk() {
        // The status from startInAudio (-1 or -2 on failure) is dropped, so callers always get 1.
        startInAudio();
        return 1;
    }

    /**
     * Must be called before startTalk or startOutAudio. It sets the parameters used for the track
     * and recorder, and the agent that the decode and encode threads feed.
     */
    public void initAudioParameter(MyAudioParameter audioParam) {
        this.mAudioParameter = audioParam;
        this.mWebRtcAgent = WebRtcAgent.getInstance(audioParam.sampleRate);
        this.mWebRtcAgent.setCallback(new WebRtcAgent.WebRtcCallback() {

            @Override
            public int onPlayer(int webrtcIndex, short[] pcm) {
                int bytes;
                // Holding the AudioPlayer lock stops stopOutAudio, which is synchronized on the
                // same object, from releasing the track during this write.
                synchronized (AudioPlayer.this) {
                    if (!mIsStartOutVoice) {
                        return 0;
                    }

                    if (mAudioTrack == null) {
                        return 0;
                    }

                    if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        return 0;
                    }

                    // PCM from the agent is written as 16-bit samples. Whatever the write returns,
                    // the callback returns 0.
                    bytes = mAudioTrack.write(pcm, 0, pcm.length);
                }

                Log.d(TAG, "onPlayer src len=" + pcm.length + ", player len=" + bytes);
                return 0;
            }

            @Override
            public int onRecord(int webrtcIndex, byte[] g711data) {
                int len = g711data.length;
                Log.i(TAG, "onRecord data len=" + len);
                if (mRecordCallback != null) {
                    mRecordCallback.recvRecordData(g711data, len, mBranchNO);
                }
                return 0;
            }

        });
    }

    /**
     * Stop the out audio,playAudio
     */
    synchronized public void stopOutAudio() {
        // The flag is cleared before the notify, so a decode thread woken from its wait sees
        // playback as stopped and exits.
        mIsStartOutVoice = false;

        notiryDecodeThread();

        if (mAudioTrack != null) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                Log.i(TAG, "stop out audio");
                mAudioTrack.stop();
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
        // Clearing the queue means a later startOutAudio never plays buffers from before the stop.
        if (mAudioVector != null) {
            mAudioVector.clear();
        }
    }

    /**
     * Stop talk.
     */
    public void stopTalk() {
        // Stops capture only; any running playback continues.
        stopInAudio();
    }

    public void removeRecordCallback() {
        mRecordCallback = null;
    }

    /**
     * Invoked on the thread that produced the data: the encode thread, the agent's callback
     * thread, or an AECM loop.
     */
    public interface MyRecordCallback {
        public void recvRecordData(byte[] recordBuf, int recordLen, int branchNO);
    }

    /**
     * Defaults to 8000 Hz mono 16-bit PCM. Both startInAudio and startOutAudio fall back to this
     * when nothing has been set.
     */
    public static class MyAudioParameter {
        public int sampleRate;
        public int audioFormat;
        public int channelConfig;// single or double

        public MyAudioParameter() {
            this(8000);
        }

        public MyAudioParameter(int sampleRate) {
            this.sampleRate = sampleRate;
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
            this.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        }

        /**
         * just support mono and duplicate
         *
         * @param sampleRate 8000 - 48000 and not prior is 8000
         * @param channel    1-single 2-duplicate and not prior is single
         * @param sampleBits 8bits or 16bits and not prior is 16bits
         */
        public MyAudioParameter(int sampleRate, int channel, int sampleBits) {
            // Rates from 4000 to 48000 inclusive are kept and anything else becomes 8000. For
            // example, 44100 stays and 96000 becomes 8000.
            this.sampleRate = sampleRate >= 4000 && sampleRate <= 48000 ? sampleRate : 8000;
            // Only a value of 2 selects stereo; any other value, such as 1 or 3, gives mono.
            this.channelConfig = channel == 2 ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;
            // Only 8 selects 8-bit PCM; any other bit count gives 16-bit.
            this.audioFormat = sampleBits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        }
    }
}
