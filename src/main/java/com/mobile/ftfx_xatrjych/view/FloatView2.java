/*
 * Shows a draggable orange round "VIP" label in its own overlay window on the application context.
 * createFloatView builds the view and window parameters and adds it; the touch listener then moves
 * the window through the shared params, and show and hide only toggle visibility. A press counts
 * as a click, passed to the listener from onFloatViewClick, only if the finger never moved more
 * than 10 px.
 */
package com.mobile.ftfx_xatrjych.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Floating "VIP" ball laid over the app's windows; it can be dragged and clicked.
 */
public class FloatView2 {

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private TextView ball;
    private View.OnClickListener clickListener;
    private boolean added;

    public FloatView2(Context context) {
        // The application context is kept when there is one, so the overlay holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void createFloatView() {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        ball = new TextView(context);
        ball.setText("VIP");
        ball.setTextColor(Color.WHITE);
        ball.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF8A00"));
        ball.setBackground(background);
        // Both overlay types need the draw-over-other-apps permission; without it addView below
        // throws.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys go to the app behind and touches outside the ball pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With END gravity, x is the distance from the right edge and y an offset from the
        // vertical center.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.width = size;
        params.height = size;
        ball.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // More than 10 raw px on either axis marks a drag, so dx 6 and dy 8 still
                        // counts as a tap; once set it stays set until the next press.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                        }
                        // x is subtracted because it counts from the right edge: from 0, moving
                        // the finger 100 px left gives dx = -100 and x = 100, so the ball follows
                        // the finger.
                        params.x = startX - (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(ball, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The tap is dispatched here because this listener consumes every event,
                        // so a click listener set on the view itself would not run.
                        if (!moved && clickListener != null) {
                            clickListener.onClick(v);
                        }
                        return true;
                }
                return false;
            }
        });
        windowManager.addView(ball, params);
        added = true;
    }

    /**
     * The listener is read at release time, so it may be set before or after createFloatView.
     */
    public void onFloatViewClick(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * GONE hides the ball but keeps its window added.
     */
    public void hideFloatView() {
        if (ball != null && added) {
            ball.setVisibility(View.GONE);
        }
    }

    public void showFloatView() {
        if (ball != null && added) {
            ball.setVisibility(View.VISIBLE);
        }
    }
}
