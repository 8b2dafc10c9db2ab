/*
 * Shows a right-aligned, full-height panel of five playback-speed choices (2, 1.5, 1, 0.75 and
 * 0.5) and highlights the one matching the speed passed in. A tap stores the new value in
 * setSpeed, recolours the options, dismisses the dialog and then reports the speed to the listener
 * registered with setonClickSetSpeedListner, if any. The text views exist only after onCreate, so
 * initView and setColor must not run before the dialog is shown.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wy.ftfx_xatrjych.R;

/**
 * 倍速选择弹窗
 */
public class EpisodesChooseSpeedDialog extends Dialog {
    public TextView tv_01,tv_02,tv_03,tv_04,tv_05;
    public Context context;
    /**
     * Currently chosen speed; the constructor seeds it, and each tap overwrites it before the
     * listener sees it.
     */
    public float setSpeed;
    public onClickSetSpeedListner onClickSetSpeedListner;
    public EpisodesChooseSpeedDialog(Context context,float setSpeed) {
        super(context, R.style.choosedialog);
        this.setSpeed = setSpeed;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodes_speed_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Clearing the dim flag leaves the content behind the panel undimmed while the dialog is
        // up.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width wraps the option list and height fills the screen, with gravity pinning the panel
        // to the right edge.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        tv_01 = findViewById(com.wy.jglh_izvvlist.R.id.tv_01);
        tv_02 = findViewById(com.wy.jglh_izvvlist.R.id.tv_02);
        tv_03 = findViewById(R.id.tv_03);
        tv_04 = findViewById(R.id.tv_04);
        tv_05 = findViewById(R.id.tv_05);

        // Must run after every findViewById above, because it sets colours on all five views.
        initView();

        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five handlers follow the same sequence: store the value, repaint, dismiss,
                // then notify, so the listener receives the new speed.
                setSpeed = 2;
                initView();
                dismiss();
                // With no listener registered, the choice is kept only in setSpeed and in the
                // highlighted colour.
                if (onClickSetSpeedListner!=null){
                    onClickSetSpeedListner.onsetSpeed(setSpeed);
                }

            }
        });

        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed = 1.5f;
                initView();
                dismiss();
                if (onClickSetSpeedListner!=null){
                    onClickSetSpeedListner.onsetSpeed(setSpeed);
                }

            }
        });

        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed = 1.0f;
                initView();
                dismiss();
                if (onClickSetSpeedListner!=null){
                    onClickSetSpeedListner.onsetSpeed(setSpeed);
                }

            }
        });
        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed = 0.75f;
                initView();
                dismiss();
                if (onClickSetSpeedListner!=null){
                    onClickSetSpeedListner.onsetSpeed(setSpeed);
                }

            }
        });
        tv_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed = 0.5f;
                initView();
                dismiss();
                if (onClickSetSpeedListner!=null){
                    onClickSetSpeedListner.onsetSpeed(setSpeed);
                }

            }
        });

    }

    /**
     * Resets all five options to color_red1 and then lets setColor highlight the match, so at most
     * one option is highlighted.
     */
    private void initView() {
           tv_01.setTextColor(context.getResources().getColor(R.color.color_red1));
           tv_02.setTextColor(context.getResources().getColor(R.color.color_red1));
           tv_03.setTextColor(context.getResources().getColor(R.color.color_red1));
           tv_04.setTextColor(context.getResources().getColor(R.color.color_red1));
           tv_05.setTextColor(context.getResources().getColor(R.color.color_red1));
           setColor();
    }

    public void setColor(){
        // Exact comparison: a speed such as 1.25 matches no branch, leaving every option in the
        // base colour.
        if (setSpeed==0.5){
            tv_05.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }else if (setSpeed==0.75){
            tv_04.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }else if (setSpeed==1.0f){
            tv_03.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }else if (setSpeed==1.5){
            tv_02.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }else if (setSpeed==2){
            tv_01.setTextColor(context.getResources().getColor(R.color.color_1D9BF2));
        }
    }

    /**
     * Callback that receives the chosen speed after dismiss() has been called.
     */
    public interface onClickSetSpeedListner{
        void onsetSpeed(float speed);
    }

    public void setonClickSetSpeedListner(onClickSetSpeedListner onClickSetSpeedListner){
        this.onClickSetSpeedListner = onClickSetSpeedListner;
    }

}
