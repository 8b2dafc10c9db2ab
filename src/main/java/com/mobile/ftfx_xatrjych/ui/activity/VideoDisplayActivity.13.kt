package com.mobile.ftfx_xatrjych.ui.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import java.util.LinkedHashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    //投屏
    var projectionScreenTvView: ProjectionScreenTvView? = null
    var isVideoTv = false// 是否在投屏
    private var resultVideoDetailBean: VideoDetailBean? = null
    private var videoId: Long = 0
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    private var videoTitle = ""
    private var videoPickName = ""// 选集名称

    var pName = ""// 播放源名称
    var players: MutableList<VideoData> = mutableListOf()


    /**
     * 反馈弹窗
     */
    fun showPopwindow() {
        if (null != findViewById<VideoView<*>>(R.id.mVideoView)) findViewById<VideoView<*>>(R.id.mVideoView).pause()
        if (null != findViewById<VideoView<*>>(R.id.mVideoView)) findViewById<VideoView<*>>(R.id.mVideoView).pause()

        val inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_feedback, null)
        val mPopupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        val ivTopBack = inflate.findViewById<ImageView>(R.id.iv_top_back)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvPalys = inflate.findViewById<TextView>(R.id.tv_palys)
        val tvIds = inflate.findViewById<TextView>(R.id.tv_ids)
        val tv01 = inflate.findViewById<TextView>(R.id.tv_01)
        val tv02 = inflate.findViewById<TextView>(R.id.tv_02)
        val tv03 = inflate.findViewById<TextView>(R.id.tv_03)
        val tv04 = inflate.findViewById<TextView>(R.id.tv_04)
        val tvFinish = inflate.findViewById<TextView>(R.id.tv_finish)


        tvTitle.text = videoTitle
        tvPalys.text = pName
        tvIds.text = videoPickName

        tvIds.onClick {
            showEpisodesv4Dialog(tvIds)
        }

        var isFlag01 = false
        var isFlag02 = false
        var isFlag03 = false
        var isFlag04 = false

        tv01.onClick {
            isFlag01 = !isFlag01
            if (isFlag01){
                tv01.setTextColor(resources.getColor(R.color.color_666666))
                tv01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            }else{
                tv01.setTextColor(resources.getColor(R.color.color_666666))
                tv01.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv02.onClick {
            isFlag02 = !isFlag02
            if (isFlag02){
                tv02.setTextColor(resources.getColor(R.color.color_666666))
                tv02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            }else{
                tv02.setTextColor(resources.getColor(R.color.color_666666))
                tv02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv03.onClick {
            isFlag03 = !isFlag03
            if (isFlag03){
                tv03.setTextColor(resources.getColor(R.color.color_666666))
                tv03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            }else{
                tv03.setTextColor(resources.getColor(R.color.color_666666))
                tv03.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv04.onClick {
            isFlag04 = !isFlag04
            if (isFlag04){
                tv04.setTextColor(resources.getColor(R.color.color_666666))
                tv04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            }else{
                tv04.setTextColor(resources.getColor(R.color.color_666666))
                tv04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        val evMeeage = inflate.findViewById<EditText>(R.id.ev_meeage)

        mPopupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

        ivTopBack.setOnClickListener {
            mPopupWindow.dismiss()
            if (null != findViewById<VideoView<*>>(R.id.mVideoView) && null != controller && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                if (null != projectionScreenTvView && projectionScreenTvView!!.visibility == View.VISIBLE) return@setOnClickListener
                findViewById<VideoView<*>>(R.id.mVideoView).resume()
            }
        }
        tvFinish.setOnClickListener {
            if (evMeeage.text.toString() == "") {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }

            var vtype  = ""
            if (isFlag01){
                vtype = "${vtype}无法播放,"
            }
            if (isFlag02){
                vtype = "${vtype}卡,"
            }
            if (isFlag03){
                vtype = "${vtype}数据错误,"
            }
            if (isFlag04){
                vtype = "${vtype}请尽快更新,"
            }


            val str = "${videoId}" + "+" + videoTitle + "+" + pName + "+" + tvIds.text.toString() + "+" + vtype + "+" + evMeeage.text.toString()

            val map: MutableMap<String, String> = LinkedHashMap()
            map["gbook_content"] = str
            val parseMediaType = MediaType.parse("application/json;charset=utf-8")
            val requestBody = RequestBody.create(parseMediaType, Gson().toJson(map))
            mPresenter.sendFeedback(requestBody)
            mPopupWindow.dismiss()
            if (null != findViewById<VideoView<*>>(R.id.mVideoView) && null != controller && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                if (null != projectionScreenTvView && projectionScreenTvView!!.visibility == View.VISIBLE) return@setOnClickListener
                findViewById<VideoView<*>>(R.id.mVideoView).resume()
            }
        }
    }


    /**
     * EpisodesChooseV3Dialog
     */
    fun showEpisodesv4Dialog(tv_dis: TextView) {
        if (resultVideoDetailBean == null) return
        if (players.size > 0) {
            episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
            episodesItemV3Adapter.setNewData(players)
        }
        if (null == episodesItemV3Adapter) return

        val instance = EpisodesChooseV3Dialog(this, episodesItemV3Adapter, pName)
        instance.show()

        episodesItemV3Adapter.setOnItemClickListener { adapter, view, position ->
            try {
                tv_dis.text = players[position].text
                instance.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
