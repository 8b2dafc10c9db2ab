/*
 * Player overlay that stays hidden until setAdsInfo receives a non-empty picture url. It then
 * loads the picture with Glide, shows a skip label and starts a once-per-second countdown on the
 * view's own message queue. Both the countdown and the skip label end in skipAd, which stops the
 * countdown, hides the overlay and tells the listener to hand over. A tap on the picture passes
 * the stored url, action and target id to the listener as they were set. All the player callbacks
 * from IControlComponent are empty, so the overlay does not react to play state or progress.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Pre-roll picture ad over the player: shows the ad picture with a 5 second countdown; a tap on the
 * picture opens the ad, "skip" (or the end of the countdown) hands over to the video.
 */
public class AdControlView extends FrameLayout implements IControlComponent {

    /**
     * Countdown length in seconds, which is also the first number shown on the label.
     */
    private static final int AD_SECONDS = 5;

    private final ImageView adImage;
    private final TextView skip;
    private AdControlListener listener;
    private String adUrl;
    private String action;
    private String tarObjectId;
    /**
     * Seconds still shown on the label. setAdsInfo resets it to AD_SECONDS, and each tick takes
     * one off.
     */
    private int secondsLeft;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Tick example: starting from 5, the ticks at 1 to 4 seconds change the label to 4, 3,
            // 2 and 1. The fifth tick reaches 0 and skips, so the ad ends about 5 seconds after
            // setAdsInfo.
            secondsLeft--;
            if (secondsLeft <= 0) {
                skipAd();
            } else {
                skip.setText(secondsLeft + " 跳过");
                // Reposting itself keeps the one-second chain going, and skipAd removes it to end
                // the chain.
                postDelayed(this, 1000);
            }
        }
    };

    public AdControlView(Context context) {
        this(context, null);
    }

    public AdControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden from the start, so the player shows nothing until an ad with a picture is set.
        setVisibility(GONE);
        adImage = new ImageView(context);
        adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(adImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        // Half-transparent black (alpha 0x80) behind the white text keeps the label readable over
        // any picture.
        skip.setBackgroundColor(0x80000000);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        // Pinned to the top end corner. With pad at 6dp, the label sits 12dp below the top and
        // 12dp in from the end edge.
        skipParams.setMargins(pad, pad * 2, pad * 2, pad);
        addView(skip, skipParams);
        adImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(adUrl, action, tarObjectId);
                }
            }
        });
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAd();
            }
        });
    }

    /**
     * The click data is stored before the empty-url check. An empty picture url still changes what
     * a later tap would send, but it does not show the overlay or start a countdown.
     */
    public void setAdsInfo(String imgUrl, String action, String tarObjectId, String adUrl) {
        this.action = action;
        this.tarObjectId = tarObjectId;
        this.adUrl = adUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        Glide.with(getContext()).load(imgUrl).into(adImage);
        secondsLeft = AD_SECONDS;
        skip.setText(secondsLeft + " 跳过");
        setVisibility(VISIBLE);
        // Removing any pending tick before posting keeps a repeated call from running two
        // countdowns at once, which would make the label drop two seconds per second.
        removeCallbacks(countdown);
        postDelayed(countdown, 1000);
    }

    /**
     * Reached from the skip label and from the last countdown tick. Removing the callback first
     * means a tap on skip also cancels the pending tick.
     */
    private void skipAd() {
        removeCallbacks(countdown);
        setVisibility(GONE);
        if (listener != null) {
            listener.onSkipAd();
        }
    }

    public void setListener(AdControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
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

    public interface AdControlListener {
        void onAdClick(String adUrl, String action, String tarObjectId);

        void onSkipAd();
    }
}
