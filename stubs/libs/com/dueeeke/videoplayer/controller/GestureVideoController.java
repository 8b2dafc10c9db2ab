// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.controller.GestureVideoController): a tap shows or hides the
// controls; a horizontal slide (when allowed) picks a new position, shown by the gesture components, and seeks
// there when the finger lifts.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureVideoController extends BaseVideoController {
    private GestureDetector mGestureDetector;
    private boolean mCanChangePosition;
    private boolean mEnableInNormal;
    private boolean mChangingPosition;
    private int mSeekPosition;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // A double tap is not handled in this stub; DKVideoPlayer's gesture controller toggles
            // play and pause on it.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isShowing()) hide();
                else show();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || !slideAllowed()) return false;
                float deltaX = e1.getX() - e2.getX();
                if (!mChangingPosition) {
                    // A mostly vertical slide is dropped here, while DKVideoPlayer's gesture
                    // controller uses it to change brightness or volume.
                    if (Math.abs(deltaX) < Math.abs(e1.getY() - e2.getY())) return false;
                    mChangingPosition = true;
                    for (IControlComponent c : getControlComponents()) {
                        if (c instanceof IGestureComponent) ((IGestureComponent) c).onStartSlide();
                    }
                }
                slideToChangePosition(deltaX);
                return true;
            }
        });
        setClickable(true);
    }

    private boolean slideAllowed() {
        return mControlWrapper != null && mCanChangePosition && !isLocked()
                && (mEnableInNormal || mControlWrapper.isFullScreen());
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    /** deltaX &gt; 0 is a slide to the left (back); a full width is two minutes. */
    protected void slideToChangePosition(float deltaX) {
        int width = Math.max(1, getMeasuredWidth());
        int duration = (int) mControlWrapper.getDuration();
        int currentPosition = (int) mControlWrapper.getCurrentPosition();
        int position = (int) (-deltaX / width * 120000 + currentPosition);
        if (position > duration) position = duration;
        if (position < 0) position = 0;
        for (IControlComponent c : getControlComponents()) {
            if (c instanceof IGestureComponent) {
                ((IGestureComponent) c).onPositionChange(position, currentPosition, duration);
            }
        }
        mSeekPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mChangingPosition) {
                mChangingPosition = false;
                mControlWrapper.seekTo(mSeekPosition);
                mSeekPosition = 0;
                for (IControlComponent c : getControlComponents()) {
                    if (c instanceof IGestureComponent) ((IGestureComponent) c).onStopSlide();
                }
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
