/*
 * Wraps Glide to load an image from a nullable URL into an ImageView, optionally with a
 * placeholder, a circular crop or rounded corners. Each call builds its own request from the given
 * context, and a null URL becomes an empty string first.
 */
package com.mobile.base.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideUtils {

    /**
     * 加载图片
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url ?: "")
            .into(imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeHolder: Int) {
        Glide.with(context)
            .load(url ?: "")
            .placeholder(placeHolder)
            .into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView, placeHolder: Int) {
        // The placeholder goes in the same options as the circle transform, so both reach the
        // request through one apply call.
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(placeHolder)
        Glide.with(context)
            .asBitmap()
            .load(url ?: "")
            .apply(options)
            .into(imageView)
    }

    /**
     * 加载圆角矩形图片
     * @param radius 圆角半径
     */
    fun loadRoudndedImage(context: Context, radius: Int, url: String?, imageView: ImageView) {
        // RoundedCorners takes its radius in pixels; this variant sets no placeholder.
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius))

        Glide.with(context)
            .asBitmap()
            .load(url ?: "")
            .apply(options)
            .into(imageView)
    }

}
