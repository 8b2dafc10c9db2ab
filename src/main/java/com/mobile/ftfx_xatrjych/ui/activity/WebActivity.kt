/*
 * Shows a page in an in-app WebView. initView fills the top title from the "title" extra and turns
 * on JavaScript. initData loads the "url" extra. The back action steps through the WebView's
 * history before leaving the screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.webkit.WebViewClient
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_web.*

/**
 * 应用内网页：extras "url"、"title"
 */
open class WebActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_web
    }

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = intent.getStringExtra("title") ?: ""
        iv_top_back.onClick { onBackPressed() }
        wb_view.settings.javaScriptEnabled = true
        // Installing a plain WebViewClient keeps link clicks loading inside this WebView instead
        // of passing them to an outside browser.
        wb_view.webViewClient = WebViewClient()
    }

    override fun initData() {
        wb_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        if (wb_view.canGoBack()) wb_view.goBack() else super.onBackPressed()
    }
}
