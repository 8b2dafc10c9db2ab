// Stand-in for DKVideoPlayer's UI (com.dueeeke.videocontroller.component.VodControlView): the bottom bar of an
// on-demand video. It inflates getLayoutId() and uses the views it finds there by the library's ids
// (fullscreen, bottom_container, seekBar, total_time, curr_time, iv_play, bottom_progress); any may be missing.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    protected ControlWrapper mControlWrapper;
    private TextView mTotalTime;
    private TextView mCurrTime;
    private View mFullScreen;
    private View mBottomContainer;
    private SeekBar mVideoProgress;
    private ProgressBar mBottomProgress;
    private View mPlayButton;
    private boolean mIsDragging;
    private boolean mShowBottomProgress = true;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mFullScreen = findViewByName("fullscreen");
        mBottomContainer = findViewByName("bottom_container");
        mVideoProgress = (SeekBar) findViewByName("seekBar");
        mTotalTime = (TextView) findViewByName("total_time");
        mCurrTime = (TextView) findViewByName("curr_time");
        mPlayButton = findViewByName("iv_play");
        mBottomProgress = (ProgressBar) findViewByName("bottom_progress");
        if (mFullScreen != null) mFullScreen.setOnClickListener(this);
        if (mPlayButton != null) mPlayButton.setOnClickListener(this);
        if (mVideoProgress != null) mVideoProgress.setOnSeekBarChangeListener(this);
    }

    /** The library's own layout is not part of this stand-in; subclasses give theirs. */
    protected int getLayoutId() {
        return 0;
    }

    private View findViewByName(String name) {
        // Ids are looked up by name in the app's own resources at run time, so a view is null when
        // no such id exists; the library binds the ids of its own layout directly.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void showBottomProgress(boolean isShow) {
        mShowBottomProgress = isShow;
        if (!isShow && mBottomProgress != null) mBottomProgress.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) mBottomContainer.startAnimation(anim);
        }
        if (mBottomProgress != null && mShowBottomProgress) {
            mBottomProgress.setVisibility(isVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                if (mBottomProgress != null) {
                    mBottomProgress.setProgress(0);
                    mBottomProgress.setSecondaryProgress(0);
                }
                if (mVideoProgress != null) {
                    mVideoProgress.setProgress(0);
                    mVideoProgress.setSecondaryProgress(0);
                }
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                if (mPlayButton != null) mPlayButton.setSelected(true);
                if (mBottomProgress != null && mShowBottomProgress && !isBottomContainerShown()) {
                    mBottomProgress.setVisibility(VISIBLE);
                }
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PAUSED:
                if (mPlayButton != null) mPlayButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    private boolean isBottomContainerShown() {
        return mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (mFullScreen != null) mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                if (mBottomProgress != null) mBottomProgress.setProgress(pos);
            } else {
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper == null ? 0 : mControlWrapper.getBufferedPercentage();
            int secondary = percent >= 95 ? mVideoProgress.getMax() : percent * 10;
            mVideoProgress.setSecondaryProgress(secondary);
            if (mBottomProgress != null) mBottomProgress.setSecondaryProgress(secondary);
        }
        if (mTotalTime != null) mTotalTime.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTime != null) mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (mControlWrapper == null) return;
        if (v == mFullScreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (v == mPlayButton) {
            mControlWrapper.togglePlay();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper == null) return;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper == null) return;
        long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        mControlWrapper.seekTo(newPosition);
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || mControlWrapper == null) return;
        long newPosition = mControlWrapper.getDuration() * progress / seekBar.getMax();
        if (mCurrTime != null) mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }
}
