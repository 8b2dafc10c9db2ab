/*
 * Overlay shown over the player when playback fails, attached to the video controller as a control
 * component. It stays hidden until onPlayStateChanged reports STATE_ERROR, then comes to the
 * front. Based on the videocfg vip setting and the user's VIP status, it shows either the retry
 * panel or the VIP prompt; STATE_IDLE hides it again. The retry button replays through the
 * ControlWrapper supplied in attach. The VIP retry, share and buy buttons pass to the
 * OnClickItemListener set with setListener. dispatchTouchEvent keeps taps within the overlay but
 * releases drags to the parent.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.mobile.ftfx_xatrjych.constans.AppConstant;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;
import com.wy.ftfx_xatrjych.R;

/**
 * 播放出错界面
 *
 */
public class ErrorView extends LinearLayout implements IControlComponent {

    ProgressBar loading;

    private ControlWrapper mControlWrapper;

    private float mDownX;

    private float mDownY;

    private LinearLayout llVipError;
    private LinearLayout llVipTip;

    public ErrorView(Context context) {
        // Delegates to the two-argument constructor, so all setup for this path lives there.
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden; only an error state makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dkplayer_error_view, this, true);
        // Being clickable makes the overlay consume taps instead of letting them reach the player
        // views beneath it.
        setClickable(true);
        llVipError = findViewById(R.id.llVipError);
        llVipTip = findViewById(R.id.llVipTip);
        findViewById(R.id.btnShareGetVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickShareEvent();
                }
            }
        });
        findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickVipEvent();
                }
            }
        });
        findViewById(R.id.btnRetry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself before replaying so the overlay does not cover the restarted video.
                // attach must have run first, since mControlWrapper is only set there.
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
        findViewById(R.id.btnRetryVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike btnRetry, this leaves restarting to the host through onPlay; with no
                // listener set, the click only hides the overlay.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onPlay();
                }
            }
        });
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same setup as the two-argument constructor; handler changes must be made in both.
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dkplayer_error_view, this, true);
        setClickable(true);
        llVipError = findViewById(R.id.llVipError);
        llVipTip = findViewById(R.id.llVipTip);
        findViewById(R.id.btnShareGetVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickShareEvent();
                }
            }
        });
        findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickVipEvent();
                }
            }
        });
        findViewById(R.id.btnRetry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
        findViewById(R.id.btnRetryVip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onPlay();
                }
            }
        });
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

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            // Raised above sibling components so the error panels sit on top.
            bringToFront();
            setVisibility(VISIBLE);
            // Any exception from the config lookup is swallowed, leaving the overlay visible with
            // its panels unchanged.
            try {
                // A null or empty vip value leaves both panels as they were. "false" shows the
                // error panel. Any other value shows the error panel to VIP users and the tip to
                // everyone else. For example, "true" with a non-VIP user shows llVipTip and hides
                // llVipError.
                if (!TextUtils.isEmpty(JsonReaderUtils.getInstance().stringForKeys("videocfg", "vip"))) {
                    if (JsonReaderUtils.getInstance().stringForKeys("videocfg", "vip").equals("false")) {
                        llVipTip.setVisibility(GONE);
                        llVipError.setVisibility(VISIBLE);
                    } else {
                        if (AppConstant.INSTANCE.isVip()) {
                            llVipTip.setVisibility(GONE);
                            llVipError.setVisibility(VISIBLE);
                        } else {
                            llVipTip.setVisibility(VISIBLE);
                            llVipError.setVisibility(GONE);
                        }
                    }
                }
            } catch (Exception ex) {
            }
        } else if (playState == VideoView.STATE_IDLE) {
            // Returning to idle hides the overlay; other states leave it as it is.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records where the touch started and stops the parent from intercepting, so a tap
                // stays with this overlay.
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                // Once the finger moves past the touch slop on either axis, the parent may
                // intercept again and take over the drag. For example, a 30 px move against a 24
                // px slop releases it.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Events still go through normal dispatch; this method only changes whether the parent may
        // intercept.
        return super.dispatchTouchEvent(ev);
    }

    //可以将事件通过调用OnClickItemListener接口传递到Activity中去

    public OnClickItemListener listener;

    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    public interface OnClickItemListener {//定义为接口教于实现

        /**
         * Raised by btnRetryVip in place of a direct replay.
         */
        void onPlay();

        void onClickShareEvent();
        void onClickVipEvent();
    }
}
