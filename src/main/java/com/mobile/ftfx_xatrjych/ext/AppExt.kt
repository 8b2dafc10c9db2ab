/*
 * Routes a server-supplied action code to a screen: known codes open the actor, video, web,
 * promotion or VIP page through Anko's startActivity, or pass url to Utils.goOuterWebClient. The
 * top-level jump, exposed to Java as jumpFrom, lets callers without a Context receiver reuse the
 * extension.
 */
package com.mobile.ftfx_xatrjych.ext

import android.content.Context

import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.utils.Utils

import org.jetbrains.anko.startActivity

/**
 * 描述　: Application 层的扩展函数
 */



@JvmName("jumpFrom")
fun jump(context: Context, action: String?, url: String, targetid: String?) = context.jump(action, url, targetid)

/**
 * A null or unknown action matches no branch, so nothing happens. Only the actor and video codes
 * read targetid; the rest use url.
 */
fun Context.jump(action: String?, url: String, targetid: String?) {
    when (action) {
        "TO_IN_ACTOR" -> {
            startActivity<StarDetailActivity>("STAR_NAME" to targetid)
        }
        "TO_IN_VIDEO" -> {
            // toLong throws NumberFormatException on a non-numeric id; a null id passes null as
            // the extra.
            startActivity<VideoDisplayActivity>("VIDEO_ID" to targetid?.toLong())
        }
        "IN_H5_SHARE" -> {
            startActivity<WebActivity>("url" to url)
        }
        "IN_H5_BUY" -> {
            startActivity<WebActivity>("url" to url)
        }
        "H5_IN" -> {
            startActivity<WebActivity>("url" to url)
        }
        "IN_API_SHARE" -> {
            startActivity<PromoteActivity>()
        }

        "TO_IN_POST" ->{ // app内打开链接  落地页
            startActivity<WebActivity>("url" to url)
        }

        "IN_API_BUY" -> {
            startActivity<VipCenterActivity>()
        }
        "TO_OUT_POST" ->{ // 网页开打

            Utils.goOuterWebClient(this,url)
        }
        "H5_OUT" ->{
            Utils.goOuterWebClient(this,url)
        }
    }
}
