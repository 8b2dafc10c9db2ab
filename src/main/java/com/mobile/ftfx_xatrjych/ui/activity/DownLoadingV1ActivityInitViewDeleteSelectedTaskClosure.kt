/*
 * Runnable, started on its own thread by the click handler, that walks the activity's
 * searchHistory. For each entry with isSelectVideo set, it clears the entry from the stored
 * history, cancels its download by play_url, and cancels and deletes it with a listener that
 * ignores every result. It then sends message 1 to the activity's handler.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Message

import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.OnDeleteTaskListener

/**
 * 删除已选视频
 */
internal class DownLoadingV1ActivityInitViewDeleteSelectedTaskClosure(private val owner: DownLoadingV1ActivityInitViewDeleteSelectedClickClosure) : Runnable {

    override fun run() {
        //遍历列表，删除已选视频
        var searchHistory=owner.activity.searchHistory!!.iterator()

        for(item in searchHistory) {
            // Entries without isSelectVideo are left in place.
            if (item.isSelectVideo){

                DownLoadingUtil.cleanDownBeanHistory(owner.activity,item)
                M3U8Downloader.getInstance()
                    .cancel(item.play_url);
                M3U8Downloader.getInstance().cancelAndDelete(item.play_url, object : OnDeleteTaskListener {
                    override fun onStart() {

                    }

                    override fun onSuccess() {

                    }

                    override fun onFail() {
                    }

                    override fun onError(errorMsg: Throwable?) {

                    }

                })
            }
        }
        //通知UI更新
        val message = Message()
        message.what = 1
        owner.activity.handler.sendMessage(message)
    }
}
