// Stand-in for DKVideoPlayer's ijk decoder (com.dueeeke.videoplayer.ijk.IjkPlayer): decodes nothing. Preparing a
// source reports "prepared" and "rendering started" on the main thread; it keeps the play/pause state, the seek
// position and the speed; the duration is unknown (0) and the position only moves by seeking.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dueeeke.videoplayer.player.AbstractPlayer;

import java.util.Map;

public class IjkPlayer extends AbstractPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long position;
    private float speed = 1f;

    /**
     * The context is ignored.
     */
    public IjkPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null || !source.equals(dataSource) || mPlayerEventListener == null) return;
                prepared = true;
                mPlayerEventListener.onPrepared();
                start();
                mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void start() {
        if (prepared) playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long time) {
        position = Math.max(0, time);
    }

    @Override
    public void release() {
        reset();
        mPlayerEventListener = null;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        // Always 0 in this stub; the ijk decoder reports how much of the stream it has buffered.
        return 0;
    }

    @Override
    public void setSpeed(float speed) {
        // Only stored: playback here does not advance, so the speed changes nothing that can be
        // read back except through getSpeed.
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }
}
