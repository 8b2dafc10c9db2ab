/*
 * Click handler that starts DownLoadingV1ActivityInitViewDeleteSelectedTaskClosure on a new thread
 * to delete the marked entries. Without waiting for it, it toggles the activity's isFlag edit
 * mode. Turning it on shows the delete bar, sets the top button to 取消 and selects every row;
 * turning it off reverses all three.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.wy.ftfx_xatrjych.R

/**
 * 全选状态监听
 */
internal class DownLoadingV1ActivityInitViewDeleteSelectedClickClosure(
    val activity: DownLoadingV1Activity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The task reaches the activity through this object, so it is given this listener itself.
        Thread(DownLoadingV1ActivityInitViewDeleteSelectedTaskClosure(this)).start()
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
