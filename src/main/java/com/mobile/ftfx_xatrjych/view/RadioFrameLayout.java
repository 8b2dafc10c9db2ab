/*
 * Rounded-corner container. On each draw it rebuilds a rounded-rectangle path over its current
 * bounds and clips the children's drawing to it. When a positive ratio is set, onMeasure replaces
 * the incoming height spec with an exact one taken from the width. setRatio stores the ratio and
 * requests a layout, so the next measure pass applies it.
 */
package com.mobile.ftfx_xatrjych.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout whose children are clipped to rounded corners (the video cover card); with a ratio set,
 * its height follows its width (height = width / ratio).
 */
public class RadioFrameLayout extends FrameLayout {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private float ratio;

    public RadioFrameLayout(Context context) {
        this(context, null);
    }

    public RadioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Corner radius is 5dp converted to pixels for this display, for example 15px at density
        // 3.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 (the default) or below leaves measuring untouched. An UNSPECIFIED width is
        // skipped because its size is no real width to divide. Example: width 900 with ratio 1.5
        // gives an exact height of 600, and the int cast drops any fraction.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is reset and rebuilt on every draw, so it follows size changes.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after it confines the clip to the children, not to
        // anything drawn later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
