package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.wy.ftfx_xatrjych.R

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    companion object {
        const val TAG = "VideoDisplayActivity"
    }

    private var isGjFLag: Boolean = false
    var resultVideoDetailBean: VideoDetailBean? = null
    var selectPosition = 0                   //剧集选中位置
    var selectPositionv1 = 0
    private var listGjs: List<VideoGJBean>? = null
    var flagV1 = false
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var videoTabsAdapter: VideoTabsAdapter
    private var videoTitle = ""
    private var videoIntroduce = ""

    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    var pName = ""


    fun showEpisodesv3Dialog() {
        try {
             var mDownBeansV1: List<DownModule> =
                 DownLoadingUtil.getDoadingHistoryV1(this)

            if (resultVideoDetailBean == null) return
            if (players != null && players.size > 0) {
                episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
                episodesItemV3Adapter.setNewData(players)
            }

            if (episodesItemV3Adapter == null) {
                return
            }
            if (mDownBeansV1 != null) {
                for (module in mDownBeansV1) {
                    for (data in players) {
                        if (module.play_url.equals(data.play_url)) {
                            data.downloan = true
                        }
                    }
                }
            }
            EpisodesChooseV3Dialog(
                this,
                episodesItemV3Adapter,
                pName,
            ).show()

            episodesItemV3Adapter.setOnItemClickListener { adapter, view, i ->
                try {
                    val data = players.get(i)


                    val module = DownModule()
                    module.name = data.text//剧集
                    module.position = i
                    module.play_url = data.play_url  //video url
                    module.videoTitle = resultVideoDetailBean!!.title//视频名字
                    module.videoId = videoId
                    module.img = resultVideoDetailBean!!.pic

                    data.downloan = !data.downloan


                    if (data.downloan) {
                        DownLoadingUtil.saveSearchHistory(
                            this,
                            module
                        )
                        val intent = Intent(this, DownloadService::class.java)
                            .putExtra(
                                "download_url",
                                data.play_url
                            )
                            .putExtra("flag", "flag")
                        startService(intent)
                        ToastUtils.showShort("添加成功")
                    } else {
                        ToastUtils.showShort("取消缓存")
                        DownLoadingUtil.cleanDownBeanHistory(this, module)
                    }

                    episodesItemV3Adapter.notifyDataSetChanged()
                } catch (e: java.lang.Exception) {
                }

            }
        } catch (e: java.lang.Exception) {
        }

    }

    fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.intro_bottom_sheet_dialog, null)
        val textView_videoTitle: TextView = inflate.findViewById(R.id.tvVideoTitle)
        textView_videoTitle.text = videoTitle
        val textView_videoIntroduce: TextView = inflate.findViewById(R.id.tvVideoDetail)
        textView_videoIntroduce.text = videoIntroduce
        val hideDialogButton = inflate.findViewById<ImageView>(R.id.iv_hide_dialog)
        hideDialogButton.onClick { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(inflate)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.show()
    }

    private var videoId: Long = 0


    override fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>) {
        if (result.isPresent()) {
            resultVideoDetailBean = result.get()
            if (isGjFLag) {
                initVideoDetail(result.get())
            }
        }
    }

    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")
    }

    var pageDataBeanPlayers: ArrayList<VideoDetailBean.PlayersX> = ArrayList()
    var pageDataBeanPlayersV1: ArrayList<VideoDetailBean.PlayersX> = ArrayList()
    var players: MutableList<VideoData> = ArrayList()
    var playersv1: MutableList<VideoData> = ArrayList()


    override fun onGetGJs(list: NullableResult<List<VideoGJBean>>?) {
        isGjFLag = true
        if (list != null) {
            listGjs = list.get()
        } else {
            val settingMdule: SettingMdule =
                Gson().fromJson(
                    ACache.get(App.instance).getAsString("AppConfig"),
                    SettingMdule::class.java
                )
            if (settingMdule.gjs != null && settingMdule.gjs.size > 0) {
                listGjs = settingMdule.gjs
            }
        }


        if (resultVideoDetailBean != null)
            initVideoDetail(resultVideoDetailBean!!)
    }


}
