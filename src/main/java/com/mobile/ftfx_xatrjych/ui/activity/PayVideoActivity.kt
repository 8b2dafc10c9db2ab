/*
 * Passes the launching intent's VIDEO_ID on to VideoDisplayActivity, then finishes itself so
 * pressing back skips this screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

/**
 * 跳转到视频播放页并关闭自身
 */
class PayVideoActivity : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_palyitem

    override fun initSetting() {
    }

    override fun initView() {
    }

    override fun initData() {
        // If the VIDEO_ID extra is missing, 0L is forwarded instead.
        startActivity<VideoDisplayActivity>("VIDEO_ID" to intent.getLongExtra("VIDEO_ID", 0L))
        finish()
    }
}
