/*
 * Handles the popup-dialog request for MainActivity and hands any dialog it gets to
 * showPopupWindow. On success the response's result is shown directly. On error it looks up the
 * "dialog" entry in JsonReaderUtils, and if that entry is neither empty nor "[]" it parses the
 * cached "AppConfig" JSON into SettingMdule and shows that dialog if it is published. The
 * subscribe and finish callbacks do nothing.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.mobile.base.data.protocol.BaseResp
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import io.reactivex.disposables.Disposable

class MainActivityInitDataClosure(private val activity: MainActivity) : OtherObserver<BaseResp<SettingMdule.DialogBean>>() {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: BaseResp<SettingMdule.DialogBean>?) {
        // A null response or a null result shows no popup, and nothing falls back to the cache.
        t?.result?.let { activity.showPopupWindow(it) }
    }

    override fun onFinish() {

    }

    override fun onError(t: String?) {
        Log.d("getBannerData", t.toString())
        val dialogString = JsonReaderUtils.getInstance().stringForKey("dialog")
        // This entry only decides whether the fallback runs; the dialog shown comes from ACache.
        if (!TextUtils.isEmpty(dialogString) && dialogString != "[]") {
            JsonReaderUtils.getInstance().propForKey("dialog", "published")
            JsonReaderUtils.getInstance().propForKey("dialog", "btns")
            val gson = Gson()
            var baseInfo: SettingMdule? = null
            // Fall back to the cached app config for the popup
            baseInfo = gson.fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)
            if (baseInfo != null) {
                if (baseInfo.dialog != null && baseInfo.dialog!!.isPublished) {
                    // The no-argument Handler posts to the calling thread's looper, and the popup
                    // appears 100 ms later.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            activity.showPopupWindow(baseInfo!!.dialog!!)
                        }
                    }, 100)
                }
            }
        }
    }
}
