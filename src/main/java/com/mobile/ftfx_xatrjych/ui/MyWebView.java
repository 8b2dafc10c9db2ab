/*
 * Lets the normal WebView measurement run, then shrinks the measured height to maxHeight when it
 * is larger and leaves the width as measured. The cap stays off until setMaxHeight receives a
 * positive value, since zero or less is ignored.
 */
package com.mobile.ftfx_xatrjych.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose height is capped at a maximum (the notice and popup pages).
 */
public class MyWebView extends WebView {

    private int maxHeight = -1;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap apply on the next measure pass, rather than waiting for
        // some other layout change.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            // For example, with maxHeight 800 a measured height of 1200 becomes 800, while a
            // height of 500 stays 500.
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
