/*
 * Shows a casting overlay for the video player. The view starts hidden, and once a target device
 * is passed to setPlayerListener it shows the device name, a loading indicator and two buttons. It
 * registers connect and playback listeners on the LelinkSourceSDK singleton, keeps the last
 * reported playback position in time, and turns disconnect events into toast messages. Owners call
 * setListener to receive three things: the exit event with that position, taps on the update
 * button, and a near-end signal carrying selectPotion.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.wy.ftfx_xatrjych.R;

/**
 * desc  :    投屏，选择电视
 */
public class ProjectionScreenTvView extends RelativeLayout implements IControlComponent, View.OnClickListener {

    /**
     * Device chosen by the latest setPlayerListener call. The exit button disconnects it only when
     * it is non-null, so tapping exit before any device is set just notifies the owner and hides
     * the view.
     */
    public LelinkServiceInfo lelinkServiceInfo;
    TextView tv_title;
    /**
     * Shown while casting loads, hidden when the SDK reports onStart, and shown again on
     * onLoading.
     */
    TextView relative_01;
    public OnClickItemListener listener;
    public RelativeLayout relative_tv;
    public RelativeLayout relative_out;
    /**
     * Last position reported by onPositionUpdate, passed to listener.out on exit or on some
     * disconnects. It stays 0 until the first update and is not reset when a new device is set.
     */
    public long time;
    /**
     * Forwarded unchanged to selesePotion near the end of playback. Nothing in this class writes
     * it, so unless the owner sets it the value 0 is forwarded.
     */
    public int selectPotion;
    private ControlWrapper mControlWrapper;

    @Override
    public void setProgress(int duration, int position) {

    }
    /**
     * Each constructor inflates the same layout, starts hidden and wires the same two click
     * handlers, so a change to one has to be repeated in the other two.
     */
    public ProjectionScreenTvView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.scerrentv_relative, this, true);
        relative_tv = findViewById(R.id.relative_tv);
        relative_out = findViewById(R.id.relative_out);
        tv_title = findViewById(com.wy.jglh_izvvlist.R.id.tv_title);
        relative_01 = findViewById(com.wy.jglh_izvvlist.R.id.relative_01);

        relative_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdate();

                }
            }
        });
        relative_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run in order: the owner gets the last position first, then the device
                // is disconnected if one was set, and finally the overlay hides itself.
                if (listener != null) {
                    listener.out(time);

                }
                if (lelinkServiceInfo != null) {
                    LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfo);
                }
                setVisibility(GONE);
            }
        });
    }

    /**
     * The device must be non-null, since its name is read at once for the title. Each call hands
     * fresh connect and play listeners to the SDK singleton through setConnectListener and
     * setPlayListener.
     */
    public void setPlayerListener(LelinkServiceInfo select) {
        this.lelinkServiceInfo = select;
        tv_title.setText(lelinkServiceInfo.getName());
        IConnectListener connectListener = new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int i) {

            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int type, int i) {
                // str stays null when type matches none of the three branches below, and is still
                // passed to the toast.
                String str = null;
                // Type 212012 only produces a toast with the device name; the view stays visible
                // and the owner is not told.
                if (type == 212012) {
                    str = info.getName() + "等待用户确认";
                } else if (type == 212000) {
                    setVisibility(GONE);
                    if (listener != null) {
                        listener.out(time);

                    }
                    switch (i) {
                        case 212013:
                            str = info.getName() + "连接被拒绝";
                            break;
                        case 212015:
                            str = info.getName() + "已被加入投屏黑名单";
                            break;
                        case 212014:
                            str = info.getName() + "防骚扰响应超时";
                            break;
                        default:
                            str = info.getName() + "连接断开";
                            break;
                    }
                } else if (type == 212010) {
                    if (listener != null) {
                        listener.out(time);
                    }
                    if (i == 212018) {
                        str = info.getName() + "不在线";
                    } else {
                        str = info.getName() + "连接失败";
                    }
                }
                ToastUtils.showShort(str);
            }
        };
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);

        // The loading indicator is made visible before the play listener is registered, so it
        // shows until the SDK reports onStart.
        relative_01.setVisibility(VISIBLE);
        ILelinkPlayerListener mPlayerListener = new ILelinkPlayerListener() {
            @Override
            public void onStart() {
                relative_01.setVisibility(INVISIBLE);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                Log.e("onPositionUpdate:", "播放结束");
            }

            @Override
            public void onError(int i, int i1) {

            }

            @Override
            public void onInfo(int type, int extra) {

            }

            @Override
            public void onInfo(int type, String extra) {
            }

            @Override
            public void onLoading() {
                relative_01.setVisibility(VISIBLE);
            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onPositionUpdate(final long duration, final long position) {
                // time is updated on every report, even while the overlay is hidden.
                time = position;
                Log.e("onPositionUpdate:", time + "增加");
                Log.e("onPositionUpdate:", duration + "");
                // Near-end check: with duration 100, position 97 passes (97 >= 97) and position 96
                // fails. Every update that meets it while the overlay is visible calls
                // selesePotion, so the owner may receive the call more than once.
                if (position >= duration - 3) {
                    Log.e("onPositionUpdate:", "执行");

                    if (getVisibility() == VISIBLE) {
                        if (listener != null) {
                            listener.selesePotion(selectPotion);
                        }
                    }
                }
            }

            @Override
            public void onSeekComplete(int i) {

            }

            @Override
            public void onVolumeChanged(float v) {

            }
        };
        LelinkSourceSDK.getInstance().setPlayListener(mPlayerListener);
    }



    @Override
    public void attach(ControlWrapper mControlWrapper) {
        this.mControlWrapper = mControlWrapper;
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
    public void onClick(View v) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
    public ProjectionScreenTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.scerrentv_relative, this, true);
        relative_tv = findViewById(R.id.relative_tv);
        relative_out = findViewById(R.id.relative_out);
        tv_title = findViewById(com.wy.jglh_izvvlist.R.id.tv_title);
        relative_01 = findViewById(com.wy.jglh_izvvlist.R.id.relative_01);

        relative_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdate();

                }
            }
        });
        relative_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.out(time);

                }
                if (lelinkServiceInfo != null) {
                    LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfo);
                }
                setVisibility(GONE);
            }
        });
    }
    public ProjectionScreenTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.scerrentv_relative, this, true);
        relative_tv = findViewById(R.id.relative_tv);
        relative_out = findViewById(R.id.relative_out);
        tv_title = findViewById(com.wy.jglh_izvvlist.R.id.tv_title);
        relative_01 = findViewById(com.wy.jglh_izvvlist.R.id.relative_01);

        relative_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdate();

                }
            }
        });
        relative_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.out(time);

                }
                if (lelinkServiceInfo != null) {
                    LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfo);
                }
                setVisibility(GONE);
            }
        });
    }


    /**
     * Holds a single listener; a later call replaces the earlier one. Null is accepted, since
     * every use of listener in this class checks for it first.
     */
    public void setListener(OnClickItemListener onClickItemListener) {
        this.listener = onClickItemListener;
    }



    /**
     * out receives the last reported position, selesePotion receives selectPotion near the end of
     * playback, and onUpdate fires when relative_tv is tapped.
     */
    public interface OnClickItemListener {

        void out(long position);

        void selesePotion(int i) ;
        void onUpdate();
    }

}
