/*
 * Image view that clips its drawing to the largest circle centred in its bounds, rebuilding the
 * circle on each draw so it follows size changes.
 */
package com.mobile.ftfx_xatrjych.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn as a circle (avatars and star covers).
 */
public class XCRoundImageView extends AppCompatImageView {

    private final Path path = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side. A 200x120 view shows a circle of diameter 120
        // centred at (100, 60), and the extra width on each side stays blank.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring around the base draw keeps the circular clip from applying to
        // anything drawn afterwards on this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
