/*
 * Click handler on the download list. On a new thread it removes every entry of the activity's
 * searchHistory from the stored history, cancels its download and deletes it by play_url, then
 * sends message 1 to the activity's handler. On the UI thread, without waiting for that thread, it
 * flips the activity's isFlag edit mode. Turning it on sets the top button to 取消, shows the delete
 * bar and selects every adapter row. Turning it off sets the text to 编辑, hides the bar and
 * unselects every row.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.OnDeleteTaskListener
import com.wy.ftfx_xatrjych.R

/**
 * 点击删除监听
 */
internal class DownLoadingV1ActivityInitViewDeleteAllClickClosure (
    private val activity: DownLoadingV1Activity
): View.OnClickListener {
    override fun onClick(view: View?) {
        Thread(object : Runnable {
            override fun run() {
                // searchHistory must be non-null, or the background thread throws and no message
                // reaches the handler.
                activity.searchHistory!!.forEach {
                    DownLoadingUtil.cleanDownBeanHistory(activity, it)
                    M3U8Downloader.getInstance().cancel(it.play_url)
                    M3U8Downloader.getInstance().cancelAndDelete(it.play_url, object : OnDeleteTaskListener{
                        override fun onStart() {}

                        override fun onSuccess() {}

                        override fun onFail() {}

                        override fun onError(errorMsg: Throwable?) {}
                    })
                }
                // Message 1 is sent only after the loop, so the handler sees it once, after every
                // entry has been handled.
                val message = Message()
                message.what = 1
                activity.handler.sendMessage(message)
            }
        }).start()
        activity.isFlag = !activity.isFlag;
        if (activity.isFlag) {
            activity.findViewById<TextView>(R.id.tv_top_submit).setText("取消")
            activity.findViewById<LinearLayout>(R.id.liner_delect).visibility = View.VISIBLE
            activity.downloadAdapter!!.getData().forEach {
                it.isSelect = true
            }
            activity.downloadAdapter!!.notifyDataSetChanged()
        } else {
            activity.findViewById<TextView>(R.id.tv_top_submit).setText("编辑")
            activity.findViewById<LinearLayout>(R.id.liner_delect).visibility = View.GONE
            activity.downloadAdapter!!.getData().forEach {
                it.isSelect = false
            }
            activity.downloadAdapter!!.notifyDataSetChanged()
        }
    }
}
