/*
 * Extends a video control bar with a lock-screen layout, a pause-ad image, VIP prompt buttons and
 * a playback speed picker. Each constructor wires the same click handlers. Ad, invite, share and
 * buy-VIP taps go to an OnClickItemListener, the resume button restarts playback itself, and the
 * speed label opens EpisodesChooseSpeedDialog, whose choice is applied through setSeedVideo. Views
 * are looked up in field initializers, which Java runs after the superclass constructor returns
 * and before each constructor body, so the bodies can use them. Superclass callbacks for play
 * state and player state then hide the ad panel and toggle the full-screen-only controls.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.mobile.base.utils.GlideUtils;
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseSpeedDialog;
import com.orhanobut.hawk.Hawk;
import com.wy.ftfx_xatrjych.R;

public class CustomVodControlView extends VodControlView {

    /**
     * VIP flag supplied from outside through setIsVip.
     */
    private boolean isVip = false;
    /**
     * Episode chooser button, visible only in full screen (see onPlayerStateChanged); its click
     * handler comes from setBtnChooseListener.
     */
    public TextView btnChoose = findViewById(R.id.btnChoose);

    public TextView iv_expansion = findViewById(com.wy.jglh_izvvlist.R.id.iv_expansion);
    public ImageView iv_lecast = findViewById(com.wy.jglh_izvvlist.R.id.iv_lecast);//锁屏按钮图片
    /**
     * Shown and hidden together with the control bar in onVisibilityChanged, unless isFlaglecase
     * is set.
     */
    public LinearLayout linear_lecase = findViewById(R.id.linear_lecase);//锁屏布局
    /**
     * VIP tip panel; the resume button hides it with INVISIBLE, so it keeps its space in the
     * layout.
     */
    public LinearLayout llVipTip = findViewById(R.id.llVipTip);

    public CustomVodControlView(Context context) {
        super(context);

        // The pause-ad tap passes the values last stored by setAdsInfo, which are null until that
        // is called. Every forwarded click checks listener first, so with no listener set these
        // buttons do nothing.
        findViewById(R.id.ivPauseAd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickPauseAd(adUrl,action,tarObjectId);
                }
            }
        });

        findViewById(R.id.btnInventNow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickInventEvent();
                }
            }
        });
        // These three views are looked up here rather than in field initializers, so each
        // constructor must repeat the lookups before attaching listeners.
        btnShareGetVip = findViewById(R.id.btnShareGetVip);
        btnBuyVip = findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip);
        btnResume = findViewById(R.id.btnResume);
        btnShareGetVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickShareEvent();
                }
            }
        });
        btnBuyVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickVipEvent();
                }
            }
        });
        btnResume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts playback only when it is not already playing. It then stores false under
                // is_show_vip_tip in Hawk, so code reading that key can skip the tip, and hides
                // the tip panel.
                if(!mControlWrapper.isPlaying()){
                    mControlWrapper.start();
                }
                Hawk.put("is_show_vip_tip",false);
                llVipTip.setVisibility(INVISIBLE);
            }
        });

        // Opens the speed dialog seeded with the current setSpeed; the chosen value replaces
        // setSpeed, and setSeedVideo pushes it to the player and the label. The context field is
        // read at click time, by which point the last constructor line has assigned it.
        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EpisodesChooseSpeedDialog episodesChooseSpeedDialog = new EpisodesChooseSpeedDialog(CustomVodControlView.this.context, setSpeed);
                episodesChooseSpeedDialog.show();
                episodesChooseSpeedDialog.setonClickSetSpeedListner(new EpisodesChooseSpeedDialog.onClickSetSpeedListner() {
                    @Override
                    public void onsetSpeed(float i) {
                        setSpeed = i;
                        setSeedVideo();
                    }
                });
            }
        });
        // Kept for the speed dialog and assigned only after all listeners are attached.
        this.context = context;
    }

    /**
     * Same wiring as the one-argument constructor; a change to any handler must be made in all
     * three constructors.
     */
    public CustomVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        findViewById(R.id.ivPauseAd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickPauseAd(adUrl,action,tarObjectId);
                }
            }
        });

        findViewById(R.id.btnInventNow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickInventEvent();
                }
            }
        });
        btnShareGetVip = findViewById(R.id.btnShareGetVip);
        btnBuyVip = findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip);
        btnResume = findViewById(R.id.btnResume);
        btnShareGetVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickShareEvent();
                }
            }
        });
        btnBuyVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickVipEvent();
                }
            }
        });
        btnResume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mControlWrapper.isPlaying()){
                    mControlWrapper.start();
                }
                Hawk.put("is_show_vip_tip",false);
                llVipTip.setVisibility(INVISIBLE);
            }
        });
        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EpisodesChooseSpeedDialog episodesChooseSpeedDialog = new EpisodesChooseSpeedDialog(CustomVodControlView.this.context, setSpeed);
                episodesChooseSpeedDialog.show();
                episodesChooseSpeedDialog.setonClickSetSpeedListner(new EpisodesChooseSpeedDialog.onClickSetSpeedListner() {
                    @Override
                    public void onsetSpeed(float i) {
                        setSpeed = i;
                        setSeedVideo();
                    }
                });
            }
        });
        this.context = context;
    }

    /**
     * Third copy of the same wiring, used when a default style attribute is given.
     */
    public CustomVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        findViewById(R.id.ivPauseAd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickPauseAd(adUrl,action,tarObjectId);
                }
            }
        });

        findViewById(R.id.btnInventNow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickInventEvent();
                }
            }
        });
        btnShareGetVip = findViewById(R.id.btnShareGetVip);
        btnBuyVip = findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip);
        btnResume = findViewById(R.id.btnResume);
        btnShareGetVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickShareEvent();
                }
            }
        });
        btnBuyVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClickVipEvent();
                }
            }
        });
        btnResume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mControlWrapper.isPlaying()){
                    mControlWrapper.start();
                }
                Hawk.put("is_show_vip_tip",false);
                llVipTip.setVisibility(INVISIBLE);
            }
        });

        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EpisodesChooseSpeedDialog episodesChooseSpeedDialog = new EpisodesChooseSpeedDialog(CustomVodControlView.this.context, setSpeed);
                episodesChooseSpeedDialog.show();
                episodesChooseSpeedDialog.setonClickSetSpeedListner(new EpisodesChooseSpeedDialog.onClickSetSpeedListner() {
                    @Override
                    public void onsetSpeed(float i) {
                        setSpeed = i;
                        setSeedVideo();
                    }
                });
            }
        });
        this.context = context;
    }

    /**
     * Every id looked up in this class must exist in this layout. A missing view makes
     * findViewById return null, and the setOnClickListener calls in the constructors would then
     * throw NullPointerException.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_controll_view;
    }

    /**
     * Ad panel; each play state handled in onPlayStateChanged hides it.
     */
    public FrameLayout flAds = findViewById(R.id.flAds);
    public ImageView ivPauseAd = findViewById(R.id.ivPauseAd);
    public LinearLayout btnShareGetVip;
    public TextView btnBuyVip;
    public LinearLayout btnResume;
    public Context context;
    /**
     * Current playback rate, starting at 1.0f; in this class it changes only through the speed
     * dialog.
     */
    public float setSpeed = 1.0f;
    public TextView tv_speed = findViewById(R.id.tv_speed);
    /**
     * When true, onVisibilityChanged keeps the lock layout hidden whatever the control bar does.
     */
    public boolean isFlaglecase = false;

    //设置视频倍数
    public void setSeedVideo() {
        // Applies setSpeed to the player and shows it with an x suffix. For example, 1.5f gives
        // the label 1.5x, and the starting 1.0f gives 1.0x.
        mControlWrapper.setSpeed(setSpeed);
        tv_speed.setText(String.valueOf(setSpeed)+"x");
    }

    /**
     * Only stores the flag.
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Mirrors the control bar's show and hide onto the lock layout, reusing the same animation.
     * When showing, the layout becomes visible even without an animation. When hiding with a null
     * animation, its visibility is left as it was.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        if (isFlaglecase){
            linear_lecase.setVisibility(GONE);
        }else {
            if (isVisible) {
                linear_lecase.setVisibility(VISIBLE);
                if (anim != null) {
                    linear_lecase.startAnimation(anim);
                }
            } else {
                if (anim != null) {
                    linear_lecase.setVisibility(GONE);
                    linear_lecase.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        super.onProgressChanged(seekBar, position, fromUser);
    }

    /**
     * Every play state listed below hides the ad panel, after the superclass has handled its own
     * views; a state value not listed leaves the panel unchanged.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                //隐藏其他View
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
                //隐藏其他View
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERED:
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_ERROR:
                //隐藏其他View
                flAds.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                //隐藏其他View
                flAds.setVisibility(GONE);
                break;
        }
    }

    /**
     * Episode and speed buttons appear only in full screen. PLAYER_NORMAL hides both,
     * PLAYER_FULL_SCREEN shows both, and any other player state leaves them as they are.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                btnChoose.setVisibility(GONE);
                tv_speed.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                btnChoose.setVisibility(VISIBLE);
                tv_speed.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * btnChoose is checked for null because its field-initializer lookup yields null if the layout
     * lacks the id.
     */
    public void setBtnChooseListener(View.OnClickListener listener) {
        if(btnChoose != null){
            btnChoose.setOnClickListener(listener);
        }
    }

    public void setSpeedChooseListener(View.OnClickListener listener) {
    }

    private String adUrl;
    private String action;
    private String tarObjectId;

    /**
     * Values are stored even when adUrl is null or empty, so a later pause-ad tap still forwards
     * them. The image is loaded through GlideUtils only for a non-empty URL; otherwise ivPauseAd
     * keeps whatever it showed before.
     */
    public void setAdsInfo(String adUrl, String action, String tarObjectId){
        this.adUrl = adUrl;
        this.action = action;
        this.tarObjectId = tarObjectId;
        if(!TextUtils.isEmpty(adUrl)){
            GlideUtils.INSTANCE.loadImage(getContext(),adUrl,ivPauseAd);
        }
    }


    //可以将事件通过调用OnClickItemListener接口传递到Activity中去

    public OnClickItemListener listener;

    /**
     * Replaces any earlier listener; passing null turns the forwarded buttons into no-ops.
     */
    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks the host implements; onClickPauseAd receives the three values stored by
     * setAdsInfo.
     */
    public interface OnClickItemListener {//定义为接口教于实现

        void onPauseWidthDrag();
        void onClickShareEvent();
        void onClickVipEvent();
        void onClickInventEvent();
        void onClickPauseAd(String adUrl, String action, String tarObjectId);
    }

}
