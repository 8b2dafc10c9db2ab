/*
 * Parse-result listener for VideoDisplayActivity. On success it stores the reported parse index in
 * curFailIndex; it logs on error and ignores progress.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.util.Log
import com.mobile.media.jiexi.BackListener

class VideoDisplayActivityPlaySelectSourceParseResultClosure(private val activity: VideoDisplayActivity) : BackListener {
    override fun onSuccess(url: String?, curParseIndex: Int) {
        activity.curFailIndex = curParseIndex
    }

    override fun onError() {
        Log.e("解析错误","1111111111111111")
    }

    override fun onProgressUpdate(msg: String?) {
    }

}
