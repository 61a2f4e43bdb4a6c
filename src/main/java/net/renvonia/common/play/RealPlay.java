/*
 * Drives one live stream into a VideoView. setVideoView and then setViewInfo must come before
 * StartAV, because setViewInfo writes to the view and StartAV uses devIdno, channel and the view.
 * The handle from NetClient is the only record of an open stream: StartAV opens at most one, and
 * StopAV closes and clears it. Both methods write the outcome to the view's status line.
 */
package net.renvonia.common.play;

import android.content.Context;

import com.renvonia.gviewer.NetClient;

import net.renvonia.common.R;

/**
 * Plays one channel of a device live in a VideoView, over the stream that NetClient opens
 * (NetClient must be initialized and given its directory server first).
 */
public class RealPlay {

    private final Context context;
    private VideoView videoView;
    private String devIdno;
    private int channel;
    /** The open stream, 0 when there is none. */
    private long handle;

    public RealPlay(Context context) {
        this.context = context;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    /** Which device and channel to play, and the names the view shows for them. */
    public void setViewInfo(String devIdno, String devName, int channel, String chnName) {
        this.devIdno = devIdno;
        this.channel = channel;
        videoView.setTitle(devName + " " + chnName);
    }

    /** Opens the stream, with its sound and/or its video; the view says when it can't. */
    public void StartAV(boolean sound, boolean video) {
        // A stream is already open; a second call neither opens another nor loses the first
        // handle.
        if (handle != 0) {
            return;
        }
        // Set before the open so the view shows it meanwhile; the branch below replaces it.
        videoView.setStatus(context.getString(R.string.video_connecting));
        handle = NetClient.OpenRealPlay(devIdno, channel, sound, video);
        // A 0 handle means the open failed; handle stays 0, so a later StartAV tries again.
        if (handle == 0) {
            videoView.setStatus(context.getString(R.string.video_not_connected));
        } else {
            videoView.setStatus("");
        }
    }

    public void StopAV() {
        if (handle != 0) {
            NetClient.CloseRealPlay(handle);
            // Reset so that StartAV can open again and a second StopAV does not close the same
            // handle twice.
            handle = 0;
        }
        videoView.setStatus("");
    }
}
