/*
 * Video controller built on the library's standard controller, with its own layout and VIP prompt
 * buttons. initView looks up the child views and sends share and buy clicks to the
 * OnClickItemListener registered through setListener. The resume button restarts playback through
 * the base class's control wrapper, stores in Hawk that the VIP tip is dismissed, and hides that
 * tip. A back press first leaves full screen, and only otherwise falls to the base class.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.orhanobut.hawk.Hawk;
import com.wy.ftfx_xatrjych.R;

public class CustomController extends StandardVideoController {

    public FrameLayout fragment_container;
    public FrameLayout fragment_ads;

    public LinearLayout watachView;

    public TextView tv_getNumber;

    public TextView iv_expansion;
    public ImageView iv_lecast;//锁屏按钮图片
    public LinearLayout linear_lecase;//锁屏布局

    private boolean isVip = false;

    public LinearLayout btnShareGetVip;
    public TextView btnBuyVip;
    public LinearLayout btnResume;
    public LinearLayout llVipTip;



    public CustomController(Context context) {
        super(context);
    }

    public CustomController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The base controller builds its views from this layout, so every id looked up in initView
        // must exist in it.
        return R.layout.layout_custom_video_controller;
    }

    public TextView tv_get;

    public LinearLayout copyrightView;
    public TextView tv_finish;

    public TextView tv_copyfinish;

    @Override
    protected void initView() {
        // The base class's own view setup runs first, then this method looks up its extra views.
        super.initView();
        llVipTip = findViewById(R.id.llVipTip);
        // Some ids come from a second generated R class; each must still name a view in this
        // layout, or findViewById returns null for it.
        tv_get = findViewById(com.wy.jglh_izvvlist.R.id.tv_get);
        tv_finish = findViewById(com.wy.jglh_izvvlist.R.id.tv_finish);
        fragment_ads = findViewById(R.id.fragment_ads);
        copyrightView = findViewById(com.wy.jglh_izvvlist.R.id.copyrightView);
        fragment_container=findViewById(com.wy.jglh_izvvlist.R.id.fragment_container);
        watachView=findViewById(R.id.watachView);
        tv_getNumber=findViewById(com.wy.jglh_izvvlist.R.id.tv_getNumber);
        tv_copyfinish=findViewById(com.wy.jglh_izvvlist.R.id.tv_copyfinish);
        btnShareGetVip = findViewById(R.id.btnShareGetVip);
        btnBuyVip = findViewById(com.wy.jglh_izvvlist.R.id.btnBuyVip);
        btnResume = findViewById(R.id.btnResume);
        btnShareGetVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setListener supplies a listener.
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
                // Playback is started only when not already playing, so a click during playback
                // just dismisses the tip.
                if(!mControlWrapper.isPlaying()){
                    mControlWrapper.start();
                }
                // Stores false under is_show_vip_tip in Hawk storage, so the dismissal outlives
                // this view; any reader must use the same key spelling.
                Hawk.put("is_show_vip_tip",false);
                llVipTip.setVisibility(INVISIBLE);
            }
        });

    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        // Seek-by-swipe behaviour is entirely the base class's.
        super.slideToChangePosition(deltaX);
    }

    @Override
    public boolean onBackPressed() {
        // In full screen a back press only exits full screen and returns the result of
        // stopFullScreen, so the screen behind stays open; otherwise the base class decides.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    //可以将事件通过调用OnClickItemListener接口传递到Activity中去

    public OnClickItemListener listener;

    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    /**
     * Host side of the clicks: the share and buy buttons in initView call the first two methods
     * once a listener is set.
     */
    public interface OnClickItemListener {//定义为接口教于实现

        void onClickShareEvent();
        void onClickVipEvent();
        void onClickInventEvent();

    }
}
