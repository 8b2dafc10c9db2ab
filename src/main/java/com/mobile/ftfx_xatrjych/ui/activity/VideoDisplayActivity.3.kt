package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.AdLoadAdapter
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import io.reactivex.disposables.Disposable
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    lateinit var recyclerViewHeader: View
    private var subscribe: Disposable? = null
    private val m3u8Server = EncryptM3U8Server()
    private var videoId = 0L
    private var watchVideoView: LinearLayout? = null
    lateinit var episodesItemAdapter: EpisodesItemAdapter

    private var vipVideo = false
    private var not_try = false
    private var try_time = 0

    private var videoNumber = 0
    private var videoData = 0L

    private val hashLoadsMap = HashMap<String, channelBean>()
    private val hashLoadsBannerMap = HashMap<String, adversModule>()

    private var videoType = "c"
    private var isBuyVip = false
    private var mLoadQtp = false
    private val mGson = Gson()

    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>

    private var onJLSPV1 = true
    private var onJLSP = true

    private lateinit var controller: CustomController

    override fun initView() {
        episodesItemAdapter = EpisodesItemAdapter(R.layout.item_episodes_layout)
        val setting = mGson
                .fromJson(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)
        if(null != setting && null != setting.videocfg) {
            vipVideo = setting.videocfg.isVip
            not_try = setting.videocfg.isNot_try
            try_time = setting.videocfg.try_time.toInt()
            if (vipVideo && !not_try && try_time > 0) {
                ToastUtils.showShort("当前视频试看${try_time}分钟")
            }
        }

        val getAsJSONObject = ACache.get(this).getAsJSONObject("VideoNumber")
        if(getAsJSONObject!=null){

            getAsJSONObject.apply {
                videoNumber = getInt("videoNumber")
                videoData = getLong("videoData")
                ACache.get(this@VideoDisplayActivity).put("VideoNumber",getAsJSONObject)
            }
        }
        watchVideoView = findViewById<LinearLayout>(R.id.watachView)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)  // 注册, 订阅方法
        }
        // 监听返回
        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }


        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()


        videoType = intent.extras?.getString("VIDEO_TYPE") ?: "c"
        videoId = intent.extras?.getLong("VIDEO_ID") ?: 0
        if(videoId == 0L) videoId = intent.getLongExtra("VIDEO_ID",0)

        recyclerViewHeader = LayoutInflater.from(this).inflate(R.layout.video_detail_list_head, null)

        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        initVideoView()
        initDetailTagRecycler()
        refreshVipStatus()
        getAds()

        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        videoHistoryQuery = videoHistoryBox.query().order(VideoHistoryEntity_.date).build()
        videoHistoryQuery.subscribe()
            .on(AndroidScheduler.mainThread())
            .observer { }



        try {
            var channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channels)) {
                val listType = object : TypeToken<ArrayList<channelBean>>() {}.type
                val mList = Gson().fromJson<ArrayList<channelBean>>(channels, listType)

                if (mList != null && mList.size > 0) {
                    for (i in mList.indices) {
                        val channelBean = mList[i]
                        if (channelBean.name == "quyou") {
                            hashLoadsMap["quyou"] = channelBean
                            if (channelBean.advers != null && channelBean.advers.size > 0) {
                                for (i in channelBean.advers.indices) {
                                    val adversModule = channelBean.advers[i]
                                    if (adversModule.adkey == "BANNER") {
                                        hashLoadsBannerMap["quyouBANNER"] = adversModule
                                    }

                                    if (adversModule.adkey == "BANNER_2") {
                                        hashLoadsBannerMap["BANNER_2"] = adversModule
                                    }

                                    if (adversModule.adkey == "WELCOME") {
                                        hashLoadsBannerMap["quyouWELCOME"] = adversModule
                                    }

                                    if (adversModule.adkey == "QTP") {
                                        hashLoadsBannerMap["quyouQTP"] = adversModule
                                        onJLSPV1 = false
                                    }


                                    if (adversModule.adkey == "JLSP") {
                                        hashLoadsBannerMap["quyouJLSP"] = adversModule
                                        onJLSP = false
                                    }


                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        val random = Random()
        val flag = random.nextInt(4)

        if (flag == 0) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setImageResource(R.mipmap.iv_banner_01)
        } else if (flag == 1) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setImageResource(R.mipmap.iv_banner_02)
        } else if (flag == 2) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setImageResource(R.mipmap.iv_banner_03)
        } else if (flag == 3) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setImageResource(R.mipmap.iv_banner_04)
        }


        val banner2ad = hashLoadsBannerMap["BANNER_2"]
        if (banner2ad != null) {
            loadAdClientKAds(banner2ad.adid)
        } else if (getHashLoadsMap()["duoyou"] != null) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setVisibility(View.VISIBLE)
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setOnClickListener {
                startActivity<WebViewActivity>(
                    "app_key" to getHashLoadsMap()["duoyou"]!!.app_key,
                    "media_id" to getHashLoadsMap()["duoyou"]!!.media_id,
                )
            }

        }


        if (null == hashLoadsBannerMap["quyouJLSP"] && null == hashLoadsBannerMap["SDK7JLSP"] &&
            null == hashLoadsBannerMap["SDK4JLSP"] && null == hashLoadsBannerMap["SDK5JLSP"]){
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility = View.GONE
        }else {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility = View.VISIBLE
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).setOnClickListener {
                if (findViewById<VideoView>(R.id.mVideoView)!!.isInPlaybackState) {

                    findViewById<VideoView>(R.id.mVideoView).pause()
                    isBuyVip = true
                }
                getWatchVideoView()!!.visibility = View.GONE
                platVideoAds()
            }
        }
        getYouLikeVideos()
    }


    private fun loadAdClientKAds(zj_adId:String){
        val context: Activity = this
        val ssp = AdClient(context)
        ssp.requestExpressAd(zj_adId,object:AdLoadAdapter(){
            override fun onAdLoad(ad: SSPAd) {
                super.onAdLoad(ad)
                findViewById<FrameLayout>(R.id.express_container).removeAllViews()
                findViewById<FrameLayout>(R.id.express_container).addView(ad.view)

            }

            override fun onAdShow(sspAd: SSPAd) {
                super.onAdShow(sspAd)

            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }
        })
    }
    fun getNativeAdContainer(): ViewGroup? {
        return nativeAdContainer
    }

    fun setNativeAdContainer(nativeAdContainer: ViewGroup?) {
        this.nativeAdContainer = nativeAdContainer
    }
    private var nativeAdContainer: ViewGroup? = null

    fun loadHTP(adid : String){
        if(mLoadQtp){
            if (controller != null) {
                nativeAdContainer = controller.fragment_ads as ViewGroup?
            }
        }else{
            nativeAdContainer = findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE


    }
    private fun getAds() {
        try {
            m3u8Server.execute()
        } catch (e: Exception) {
        }
    }

}
