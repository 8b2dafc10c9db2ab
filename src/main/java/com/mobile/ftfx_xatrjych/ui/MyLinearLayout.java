/*
 * Horizontal layout that creates its own single TextView in the constructor. It shows a score in
 * that view with one decimal place, set through setNumberRating.
 */
package com.mobile.ftfx_xatrjych.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Row showing a video's rating as "8.5" style number (ranking lists).
 */
public class MyLinearLayout extends LinearLayout {

    private final TextView numberView;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberView = new TextView(context);
        numberView.setTextColor(Color.parseColor("#FF8A00"));
        addView(numberView);
    }

    public void setNumberRating(float score) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is. %.1f
        // rounds the score, so 8.46 shows as 8.5 and 7 shows as 7.0.
        numberView.setText(String.format(Locale.US, "%.1f", score));
    }
}
