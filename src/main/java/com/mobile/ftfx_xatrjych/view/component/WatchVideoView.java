/*
 * Hidden overlay for the video player with two buttons whose taps are forwarded to a listener as
 * get and finish. It plugs into the player as a control component but ignores every player
 * callback, and it never makes itself visible, so showing it is left to its owner.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.wy.ftfx_xatrjych.R;

public class WatchVideoView extends LinearLayout implements IControlComponent, View.OnClickListener {

    /**
     * Every constructor inflates watchvideo_view, starts hidden, and binds tv_get to get and
     * tv_finish to finish. The listener is read at tap time without a null check, so setListener
     * has to run before either button can be tapped.
     */
    public WatchVideoView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.watchvideo_view, this, true);
        tv_finish = findViewById(com.wy.jglh_izvvlist.R.id.tv_finish);
        tv_get = findViewById(com.wy.jglh_izvvlist.R.id.tv_get);
        tv_get.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.get();
            }
        });
        tv_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.finish();
            }
        });
    }
    public WatchVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.watchvideo_view, this, true);
        tv_finish = findViewById(com.wy.jglh_izvvlist.R.id.tv_finish);
        tv_get = findViewById(com.wy.jglh_izvvlist.R.id.tv_get);
        tv_get.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.get();
            }
        });
        tv_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.finish();
            }
        });
    }
    public WatchVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.watchvideo_view, this, true);
        tv_finish = findViewById(com.wy.jglh_izvvlist.R.id.tv_finish);
        tv_get = findViewById(com.wy.jglh_izvvlist.R.id.tv_get);
        tv_get.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.get();
            }
        });
        tv_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.finish();
            }
        });
    }

    public LelinkServiceInfo lelinkServiceInfo;
    TextView tv_finish;
    TextView tv_get;
    public OnClickItemListener listener;

    public long time;
    public int selectPotion;

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    /**
     * Returns this layout itself as the view the player places in its controller.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Stores the single listener used by both buttons; calling it again replaces the previous one.
     */
    public void setListener(OnClickItemListener onClickItemListener) {
        this.listener = onClickItemListener;
    }

    /**
     * get is called for taps on tv_get and finish for taps on tv_finish; neither receives any
     * arguments.
     */
    public interface OnClickItemListener {
        void finish();

        void get();
    }
}
