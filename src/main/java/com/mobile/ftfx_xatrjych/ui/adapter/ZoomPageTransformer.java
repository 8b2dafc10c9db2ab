/*
 * Scales and fades ViewPager pages by their offset from the centre. The centred page is full size,
 * neighbours shrink toward MIN_SCALE, and pages more than one page away sit at MIN_SCALE and
 * MIN_ALPHA.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    /**
     * 最小的缩放比例
     */
    private static final float MIN_SCALE = 0.85f;
    /**
     * 最大的缩放比例
     */
    private static final float MAX_SCALE = 1.f;
    /**
     * 透明度最小值
     */
    private float MIN_ALPHA = 1.0f;

    public ZoomPageTransformer() {

    }

    public ZoomPageTransformer(float minAlpha) {
        this.MIN_ALPHA = minAlpha;
    }

    @Override
    public void transformPage(View view, float position) {

        //setScaleX setScaleY不影响，setTranslationX，setRotation等这些是会影响原来的位置。
        float scaleFactor;
        if (position < -1) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);

        } else if (position < 1) {
            //左右页
            scaleFactor = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;


            // At exactly position 0 neither branch runs, so the centred page keeps whatever
            // translation it already had.
            if (position > 0) {
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }

            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);

            // With minAlpha 0.4 and position 0.5, alpha = 0.4 + 0.6 × 0.5 = 0.7.
            view.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));

        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }
}
