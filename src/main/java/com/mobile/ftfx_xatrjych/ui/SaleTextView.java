/*
 * On every draw, fills a shape behind the text with the anti-aliased paint. The shape has a
 * full-width top edge, sides down to 80% of the height, and a point at the bottom centre, with
 * white centred text on top.
 */
package com.mobile.ftfx_xatrjych.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Ranking badge: the text (the place number) on a corner ribbon.
 */
public class SaleTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SaleTextView(Context context) {
        this(context, null);
    }

    public SaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF5A3C"));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size each time, so it follows any resize. For a 40
        // by 50 view the points are (0,0), (40,0), (40,40), (20,50) and (0,40).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight() * 0.8f);
        path.lineTo(getWidth() / 2f, getHeight());
        path.lineTo(0, getHeight() * 0.8f);
        path.close();
        canvas.drawPath(path, paint);
        // Calling super after drawPath keeps the text above the shape, whereas the reverse order
        // would cover it.
        super.onDraw(canvas);
    }
}
