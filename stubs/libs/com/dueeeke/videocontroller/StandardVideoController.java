// Stand-in for DKVideoPlayer's UI (com.dueeeke.videocontroller.StandardVideoController): the gesture controller with
// a lock button (id "lock") and a loading indicator (id "loading") when its layout has them; locked, it ignores
// the other controls and "back" only shows the lock; in full screen "back" leaves full screen.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends GestureVideoController {
    protected View mLockButton;
    protected View mLoadingProgress;

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The library's own layout is not part of this stand-in; subclasses give theirs. */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mLockButton = findViewByName("lock");
        mLoadingProgress = findViewByName("loading");
        if (mLockButton != null) {
            mLockButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLocked(!isLocked());
                }
            });
        }
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mLockButton == null || mControlWrapper == null || !mControlWrapper.isFullScreen()) return;
        mLockButton.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) mLockButton.startAnimation(anim);
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        if (mLockButton == null) return;
        if (playerState == VideoView.PLAYER_NORMAL) {
            mLockButton.setVisibility(GONE);
        } else if (isShowing()) {
            mLockButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        if (mLoadingProgress == null) return;
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        mLoadingProgress.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        if (mLockButton != null) mLockButton.setSelected(isLocked);
    }

    @Override
    public boolean onBackPressed() {
        // Locked, this stub only shows the controls and consumes the press; the library's
        // StandardVideoController also shows a short toast saying the screen is locked.
        if (isLocked()) {
            show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) return stopFullScreen();
        return super.onBackPressed();
    }
}
