package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import java.net.URLDecoder
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    private lateinit var controller: CustomController
    private lateinit var customVodControlView: CustomVodControlView
    private var task: TimerTask? = null
    private var videoId: Long = 0
    var mSourceData = mutableListOf<VideoData>()

    /**列表头部*/
    lateinit var recyclerViewHeader: View

    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    private val m3u8Server: EncryptM3U8Server = EncryptM3U8Server()
    var isVipLine: Boolean = false
    private var videoType = "c"

    private fun initRecyclerViewHeaderId(headerView: View) {
        //播放器下方是否要放广告 和链接
        val vd_adv_text = Utils.getTextResoure("vd_adv_text")
        //发布日期
        val vd_info_date = Utils.getTextResoure("vd_info_date")
        //番号
        val vd_info_number = Utils.getTextResoure("vd_info_number")
        //主演
        val vd_info_actor = Utils.getTextResoure("vd_info_actor")
        //类型
        val vd_info_type = Utils.getTextResoure("vd_info_type")
        //猜你喜欢
        val vd_guess_title = Utils.getTextResoure("vd_guess_title")
        //广告跳转的链接
        val resourceUrl = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img_url"), "utf-8")
        //广告图
        val vd_info_ad_img = Utils.getTextResoure("vd_info_ad_img")
        //将广告图中的width和height参数替换为屏幕尺寸
        var resourceImg = URLDecoder.decode(vd_info_ad_img, "utf-8")
        if (resourceImg.contains("width") && resourceImg.contains("height")) {
            resourceImg = String.format(resourceImg, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (resourceImg.contains("width")) {
            resourceImg = String.format(resourceImg, ScreenUtils.getScreenWidth())
        } else if (resourceImg.contains("height")) {
            resourceImg = String.format(resourceImg, ScreenUtils.getScreenHeight())
        }
        val tv_produce = headerView.findViewById<TextView>(R.id.tv_produce)
        val ll_feedback = headerView.findViewById<LinearLayout>(R.id.ll_feedback)
        val llChooseSource = headerView.findViewById<LinearLayout>(R.id.llChooseSource)
        val llChooseLine = headerView.findViewById<LinearLayout>(R.id.llChooseLine)
        val cbLike = headerView.findViewById<CheckBox>(R.id.cbLike)
        val btnShare = headerView.findViewById<LinearLayout>(R.id.btnShare)

        val ivVideoAd = headerView.findViewById<ImageView>(R.id.ivVideoAd)
        val tvVideoAds = headerView.findViewById<TextView>(R.id.tvVideoAds)
        val btnChangeYouLike = headerView.findViewById<TextView>(R.id.btnChangeYouLike)
        headerView.findViewById<TextView>(R.id.tvVideoAds).text = vd_adv_text
        headerView.findViewById<TextView>(R.id.tvActorNameTitle).text = vd_info_actor
        headerView.findViewById<TextView>(R.id.tvPublishTimeTitle).text = vd_info_date
        headerView.findViewById<TextView>(R.id.tvVideoNoTitle).text = vd_info_number
        headerView.findViewById<TextView>(R.id.tvVideoTypeTitle).text = vd_info_type
        headerView.findViewById<TextView>(R.id.tvGuessYouLike).text = vd_guess_title
        GlideUtils.loadImage(this@VideoDisplayActivity, resourceImg, ivVideoAd, R.mipmap.test3) //小广告
        //点击小广告打开外部链接
        ivVideoAd.onClick {
            Utils.goOuterWebClient(this@VideoDisplayActivity, resourceUrl)
        }
        ll_feedback.onClick {
            startActivity<FeedbackActivity>()
        }
        val tv_scoreall: TextView = recyclerViewHeader.findViewById(R.id.tv_scoreall)
        tv_scoreall.onClick {
            showViewRating()
        }
        llChooseSource.onClick {
            if (mSourceData.isNotEmpty()) {
                showChooseSourceDialog()
            } else {
                ToastUtils.showShort("暂无可用数据源")
            }
        }
        llChooseLine.onClick {
            showChooseLineDialog()
        }
        cbLike.onClick {
            if (cbLike.isChecked) {
                collectVideo()
            } else unCollectVideo()
        }
        btnShare.onClick {
            startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
        }
        val btnfeedback: LinearLayout = headerView.findViewById(R.id.btnfeedback)
        val btndownload: LinearLayout = headerView.findViewById(R.id.btndownload)
        val btnshoucang: LinearLayout = headerView.findViewById(R.id.btnshoucang)
        btnfeedback.onClick {
            showPopwindow()
        }
        btndownload.onClick(DownloadClickHandler(this))
        btnshoucang.onClick(FavoriteClickHandler)
        tvVideoAds.onClick {
            startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoAdBtn")
        }
        btnChangeYouLike.onClick {
            getYouLikeVideos()
        }
    }

    /**
     * 收藏影片
     */
    private fun collectVideo() {
        val mutableMapOf = mutableMapOf<String, String>().apply {
            put("type", videoType)
        }
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mutableMapOf)).let {
            mPresenter.collectVideo(videoId.toString(), it)
        }
    }

    /**
     * 取消收藏影片
     */
    private fun unCollectVideo() {
        val mutableMapOf = mutableMapOf<String, String>().apply {
            put("type", videoType)
        }
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mutableMapOf)).let {
            mPresenter.unCollectVideo(videoId.toString(), it)
        }
    }

    private fun showChooseLineDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(
                ChooseLineConvertListener(
                    this
                )
            )
            .setWidth(
                260
            )
            .setOutCancel(
                true
            )
            .setAnimStyle(
                R.style.SignDialogAnim
            )
            .show(
                supportFragmentManager
            )
    }

    private fun showChooseSourceDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(
                ChooseSourceConvertListener(
                    this
                )
            )
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    fun refreshVipStatus() {
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }

    override fun onDestroy() {
        addWatchHistory()
        EventBus.getDefault().unregister(this)
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
            findViewById<VideoView>(R.id.mVideoView).release()
        }
        //退出时取消订阅和定时任务
        subscribe?.dispose()
        subscribev1?.dispose()
        task?.cancel()
        m3u8Server.finish()
        super.onDestroy()
    }
}
