/*
 * Keeps WebActivity's screen but replaces initData, so no URL is ever loaded; the title shows the
 * "media_id" extra instead.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import kotlinx.android.synthetic.main.activity_web.*

/**
 * 多游游戏墙（extras "app_key"、"media_id"）。游戏墙是第三方广告服务，这里不重建：
 * 只是一个不加载任何页面的网页壳，让调用它的界面照常运行。
 */
class WebViewActivity : WebActivity() {

    override fun initData() {
        tv_top_title.text = intent.getStringExtra("media_id") ?: ""
    }
}
