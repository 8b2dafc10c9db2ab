/*
 * Subclass of the library's gesture overlay that only forwards the three standard view
 * constructors, so it behaves exactly like GestureView while giving layouts a type of its own.
 */
package com.mobile.ftfx_xatrjych.view.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.GestureView;

public class CustomGestureView extends GestureView {
    public CustomGestureView(Context context) {
        super(context);
    }

    public CustomGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
