package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.ClickVipEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.wy.ftfx_xatrjych.R
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var type_id = ""

    private var rows = 10

    private var flagV1 = false
    private var selectPosition = 0
    private var selectPositionv1 = 0

    private var mCurrEpisodes = 1

    private var pName = ""

    private lateinit var adControlView: AdControlView
    private lateinit var customVodControlView: CustomVodControlView

    lateinit var mAdapter: MovieV1Adapter
    lateinit var recyclerViewHeader: View

    private val hashLoadsMap = HashMap<String, channelBean>()
    private val hashLoadsBannerMap = HashMap<String, adversModule>()
    lateinit var videoTabsAdapter: VideoTabsAdapter
    private var players: MutableList<VideoData> = ArrayList()
    private var playersv1: MutableList<VideoData> = ArrayList()
    lateinit var episodesItemAdapter: EpisodesItemAdapter

    private var videoId = 0L
    private var tag = ""
    private var skip = 0

    private fun playSelectSource(position: Int) {
        val item = videoTabsAdapter.getItem(position)

        videoTabsAdapter.setSelectPostion(position)
        try {
            pName = item!!.name

            players.clear()

            if (selectPosition == position){
                for (it in item.datas) {
                    try {
                        val gson = Gson()
                        val json = gson.toJson(it)
                        val values = gson.fromJson(json, VideoData::class.java)
                        players.add(values)
                    } catch (e: Exception) {
                    }
                }

                episodesItemAdapter.setNewData(players)
                episodesItemAdapter.data.forEach {
                    it.isSelect = false
                }
                episodesItemAdapter.data.get(mCurrEpisodes - 1).isSelect = true
                episodesItemAdapter.notifyDataSetChanged()
            }else{
                selectPositionv1 = position

                flagV1 = true

                playersv1.clear()
                for (it in item.datas) {
                    try {
                        val gson = Gson()
                        val json = gson.toJson(it)
                        val values = gson.fromJson(json, VideoData::class.java)
                        playersv1.add(values)
                    } catch (e: Exception) {
                    }
                }
                episodesItemAdapter.data.forEach {
                    it.isSelect = false
                }

                episodesItemAdapter.setNewData(playersv1)
            }

        } catch (e: Exception) {

        }
    }

    //获取不被忽略的视频IJK播放源头
    private fun getNotIgnorePlayer(players: List<Player>): List<Player>{
        val ignorePlayerStr = JsonReaderUtils.getInstance().stringForKey("ignore_players")
        if (TextUtils.isEmpty(ignorePlayerStr)) return players
        val type = object : TypeToken<List<String>>(){}.type
        val ignorePlayerList = Gson().fromJson<List<String>>(ignorePlayerStr,type)
        val notIgnorePlayerList = arrayListOf<Player>()
        players.forEach {
            if (!ignorePlayerList.contains(it.key)){
                notIgnorePlayerList.add(it)
            }
        }
        return notIgnorePlayerList
    }
    //获取需要解析的视频播放源头
    private fun needJiexi(player: Player): Boolean{
        val needjxPlayerStr = JsonReaderUtils.getInstance().stringForKey("st_players")
        if (TextUtils.isEmpty(needjxPlayerStr)) return false
        val type = object : TypeToken<List<String>>(){}.type
        val needjxPlayerList = Gson().fromJson<List<String>>(needjxPlayerStr,type)
        return needjxPlayerList.contains(player.key)
    }

    override fun onAnotherLogin() {
        super.onAnotherLogin()
    }

    private fun getUrl(): String {
        val url = intent!!.getStringExtra("play_url")
        Log.d("getUrl",url)
        if (url.startsWith("http")){
            M3U8Downloader.getInstance().getM3U8Path(intent!!.getStringExtra("play_url"))
        }
        return url
    }

    @Subscribe
    fun onClickShareEvent(event: ClickShareEvent){
        startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
    }

    @Subscribe
    fun onClickVipEvent(event: ClickVipEvent){
        startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoPause")
    }

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent){
        refreshVipStatus()
    }

    private fun getYouLikeVideos() {
        val map = LinkedHashMap<String, Any>()
        map["type_id"] = type_id
        map["start"] = skip
        map["num"] = rows
        if (hashLoadsBannerMap["SDK4VLIST_S"] != null || hashLoadsBannerMap["SDK4VLIST_H"] != null){
            map["num"] = rows - 1
        }
        map["rand_it"] = true
        map["tag"] =  tag
        map["id"] = videoId
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),Gson().toJson(map))
        mPresenter.guessLikeVideos(requestBody)
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent()){
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            val frameWidth = PlayerUtils.getScreenWidth(this, false)

            val gridHang = if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang

            val itemW = frameWidth/gridHang
            // item height from its width and the adapter's aspect ratio (2 when unset)
            val itemH = (itemW.toFloat() / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)).toInt()

            if (itemW/itemH > 1){
                if (hashLoadsBannerMap["SDK4VLIST_H"] != null){
                    val bean = VideoBean()
                    bean.isAdView = true
                    bean.isAdViewH = true
                    result.get().rows.add(mAdapter.gridHang - 1,bean)
                }
            }else{
                if (hashLoadsBannerMap["SDK4VLIST_S"] != null){
                    val bean = VideoBean()
                    bean.isAdView = true
                    bean.isAdViewH = false
                    result.get().rows.add(mAdapter.gridHang - 1,bean)
                }
            }

            mAdapter.setHashLoadsBannerMap(hashLoadsBannerMap)
            mAdapter.setHashLoadsMap(hashLoadsMap)
            mAdapter.setNewData(result.get().rows)
        }else{
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            mAdapter.setNewData(null)
        }
    }

    override fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (!result.isPresent() || result.get().isEmpty()) return
        result.get().run {
            val adInfoBean = first()
            if (adInfoBean.photo.length > 0) {
                val imgUrl = adInfoBean.photo
                GlideUtils.loadImage(this@VideoDisplayActivity,imgUrl,recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd))
                recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd).setOnClickListener {
                    jump(this@VideoDisplayActivity,
                            adInfoBean.action,
                            adInfoBean.url,
                            adInfoBean.targetid)
                }
            }
        }
    }

    override fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (!result.isPresent() || result.get().isEmpty()) return
        result.get().run {
            val adInfoBean = first()
            customVodControlView.setAdsInfo(adInfoBean.photo,
                    adInfoBean.action,
                    adInfoBean.targetid)
        }
    }

    override fun onGetVideoFmAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (!result.isPresent() || result.get().isEmpty()) {
            loadLocalFmAds()
            return
        }
        result.get().run {
            val adInfoBean = first()
            adControlView.setAdsInfo(adInfoBean.photo,
                    adInfoBean.action,
                    adInfoBean.targetid,
                    adInfoBean.url)
        }
    }

    private fun loadLocalFmAds() {
        val textResoure = Utils.getTextResoure("v_ad_img_url")
        var imgUrl: String? = null
        try {
            imgUrl = URLDecoder.decode(textResoure, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        imgUrl = if (imgUrl!!.contains("width") && imgUrl.contains("height")) {
            String.format(imgUrl, ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight())
        } else if (imgUrl.contains("width")) {
            String.format(imgUrl, ScreenUtils.getScreenWidth())
        } else if (imgUrl.contains("height")) {
            String.format(imgUrl, ScreenUtils.getScreenHeight())
        } else {
            imgUrl
        }
        adControlView.setAdsInfo(imgUrl, "", "", "")
    }

    fun getTabView(position: Int, packages: List<Player>): View {
        val view = LayoutInflater.from(this@VideoDisplayActivity)
                .inflate(R.layout.view_custom_tab, null)
        val tv = view.findViewById<View>(com.mobile.base.R.id.tv_tab_title) as TextView
        if (position == 0) {
            tv.setTextColor(this@VideoDisplayActivity.resources.getColor(R.color.color_1D9BF2))
        } else {
            tv.setTextColor(this@VideoDisplayActivity.resources.getColor(R.color.soft_text))
        }
        tv.text = "${packages.get(position).name}"

        return view

    }
}
