package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.google.gson.Gson
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.core.AdClient
import io.objectbox.Box
import io.objectbox.query.Query
import io.reactivex.disposables.Disposable
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    var watchVideoView: LinearLayout? = null
    private val m3u8Server: EncryptM3U8Server = EncryptM3U8Server()
    private var mStartPlayTime: Long = 0

    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VALUE_LONG_MOVIE = "c"//长视频
        const val VALUE_SORT_MOVIE = "d"//短剧
    }

    private lateinit var controller: CustomController
    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    private var playersSelect = listOf<Player>()
    lateinit var actorAdapter: VideoTagV1Adapter
    private var isLebo: Boolean = false
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    private var isVipLine = false
    private var videoModule: VideoGJBean? = null
    private var mCurrentUrlv1: String = ""
    private var videoNumber: Int = 0
    private var onWatchNumber = false
    private var onWatchNumberTags = false
    private var adControlView: AdControlView? = null
    private var styledefault = 0
    private var elipseString: SpannableString? = null
    private var notElipseString: SpannableString? = null
    var isAddtop: Boolean = false
    private var isSCREEN_SCALE_MATCH_PARENT: Boolean = false
    private lateinit var customVodControlView: CustomVodControlView
    var projectionScreenTvView: ProjectionScreenTvView? = null
    lateinit var recyclerViewHeader: View
    private var isQtpLoad = false
    var nativeAdContainer: ViewGroup? = null
    private var adsTime = 0
    private var onAdError = false
    private var not_try = false
    private var splashTime = 0L
    private var onZjAdError: Boolean = false
    private var copyright: Boolean = false

    private var skip = 0
    private var try_time = 0
    lateinit var mAdapter: MovieV1Adapter
    private var mCurrEpisodes: Int = 1
    private var mStateplayer: Int = 1
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    private var headers = HashMap<String, String>()
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var extTypeAdapter: VideoTagAdapter
    private var mCurrEpisodesSelect: Int = 1
    private var dialogs: EpisodesChooseDialog? = null
    private var tag = ""
    private var type_id = ""
    private var videoType = "c"//长视频
    private var videoTitle = ""
    private var score = ""
    private var videoPickName = ""
    private var videoExeType = ""
    private var videoActor = ""
    private var videoDetail = ""
    private var videoCover = ""
    private var mClient: AdClient? = null
    private var isErrorV1 = true
    private var gridHang: Int = 1
    private var rows: Int = 10
    private var isAdsV1 = true
    private var timeDatev1 = 360000
    private var selectPositionv1: Int = 0
    var mCurrentUrl: String = ""
    private var timeDate = 300000
    private var onZjAdLoaded: Boolean = true
    var mCurrDuration: Long = 0
    private var curParseIndex = 0
    private var curFailIndex = -1
    private var mSourceData: MutableList<VideoData> = ArrayList()
    var mCurrentSourceData: VideoData = VideoData()
    private var selectPosition: Int = 0
    private var videoIntroduce: String = ""
    private val mGson: Gson = Gson()
    private var mLoadQtp = false
    var setSpeed: Float = 1.0f
    private var onQTPSkd5: Boolean = true
    private var onQTPSkd4: Boolean = true
    private var isBoolean = true
    private var listGjs: List<VideoGJBean?>? = null
    private var isBuyVip = false
    private var isError = true
    private val hashLoadsMap = HashMap<String?, channelBean?>()
    private var onBannerSkd5: Boolean = true
    private var onBannerSkd4: Boolean = true
    private var isAds = true
    private val hashLoadsBannerMap: HashMap<String?, adversModule?> = HashMap<String?, adversModule?>()
    private var qtpFlag: Boolean = false
    private var isGjFLag: Boolean = false
    var isVideoTv: Boolean = false
    private var videoHistoryBox: Box<VideoHistoryEntity>? = null
    private var videoHistoryQuery: Query<VideoHistoryEntity>? = null
    private var videoData: Long = 0
    private var videoId: Long = 0
    private var resultVideoDetailBean: VideoDetailBean? = null
    lateinit var videoTabsAdapter: VideoTabsAdapter
    private var vipVideo: Boolean = false
    private var onJLSPV1: Boolean = true
    private var onJLSP: Boolean = true
    private var onQhAdError: Boolean = true
    private var task: TimerTask? = null
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    private var flagV1 = false
    private var pName = ""
    var players: MutableList<VideoData> = ArrayList()
    private var playersv1: MutableList<VideoData> = ArrayList()

    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
        override fun onPlayerStateChanged(playerState: Int) {
            // 播放器的各个状态
            Log.e("playerState",playerState.toString())
            when (playerState) {
                VideoView.PLAYER_FULL_SCREEN -> {
                    mLoadQtp = true
                    copyRight()
                    customVodControlView.isFlaglecase = false

                    if (watchVideoView!!.visibility == View.VISIBLE){
                        controller.watachView.visibility = View.VISIBLE
                    }
                    if (controller.llVipTip.visibility == View.VISIBLE){
                        controller.llVipTip.visibility
                        customVodControlView.llVipTip.visibility = View.VISIBLE
                    }
                    Log.e("PLAYER_FULL_SCREEN",""+mLoadQtp)
                    if (nativeAdContainer!=null && nativeAdContainer!!.visibility == View.VISIBLE)
                    nativeAdContainer!!.visibility = View.GONE

                }
                VideoView.PLAYER_NORMAL -> {
                    mLoadQtp = false
                    customVodControlView.isFlaglecase = true
                    Log.e("PLAYER_FULL_SCREEN",""+mLoadQtp)
                    customVodControlView.linear_lecase.visibility = View.GONE
                    if (controller != null) {
                        if (controller.watachView.visibility == View.VISIBLE){
                            watchVideoView!!.visibility = View.GONE
                        }
                    }

                    if (customVodControlView.llVipTip.visibility == View.VISIBLE) {
                        controller.llVipTip.visibility
                        customVodControlView.llVipTip.visibility = View.GONE
                    }
                    if (nativeAdContainer!=null && nativeAdContainer!!.visibility == View.VISIBLE)
                    nativeAdContainer!!.visibility = View.GONE
                    copyRight()
                }
                else -> {
                }
            }
        }

        override fun onPlayStateChanged(playState: Int) {
            // 播放器的各个状态
            Log.e("playerState11111",playState.toString())
            mStateplayer = playState
            when (playState) {
                VideoView.STATE_IDLE -> {
                    if (mStartPlayTime > 0) {
                        var time = System.currentTimeMillis() - mStartPlayTime
                        time /= 1000
                        var playtime = ""
                        playtime = if (time < 60) {
                            time.toString() + "s"
                        } else if (time >= 60 && time < 60 * 60) {
                            (time / 60).toString() + "min"
                        } else {
                            (time / 60 / 60).toString() + "hour"
                        }
                        val params = HashMap<String, String>()
                        params["playtime"] = playtime
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "vplay", params)
                        val params1 = HashMap<String, String>()
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "end", params1)
                    }
                }
                VideoView.STATE_BUFFERING -> {
                }
                VideoView.STATE_BUFFERED -> {
                }
                VideoView.STATE_PREPARING -> {
                    // 播放前
                }
                VideoView.STATE_PLAYING -> {
                    // 视频开始播放
                    val videoSize = findViewById<VideoView>(R.id.mVideoView).videoSize
                    L.d("视频宽：" + videoSize[0])
                    L.d("视频高：" + videoSize[1])
                    mStartPlayTime = System.currentTimeMillis()
                    if (nativeAdContainer!=null)
                    nativeAdContainer!!.visibility = View.GONE
                }
                VideoView.STATE_PAUSED -> {
                    val watch = ACache.get(this@VideoDisplayActivity)
                        .getAsString("watchIsNumber")
                    if (TextUtils.isEmpty(watch)) {
                        return
                    }
                    if (watch.toInt() <= 0) {
                        return
                    }
                }
                else -> {
                }
            }
        }
    }


    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val skipposition = msg.obj as Long
                // 跳集数时
                projectionScreenTvView!!.visibility = View.GONE
                val data =
                    episodesItemAdapter.data[projectionScreenTvView!!.selectPotion]
                mCurrentUrl = data.play_url
                getPlayUrl(false, false)
                mCurrEpisodes = projectionScreenTvView!!.selectPotion + 1
                isVideoTv = false
                if (findViewById<VideoView>(R.id.mVideoView) != null) {
                    if (controller.llVipTip.visibility != View.VISIBLE && skipposition != 0L && !isVideoTv) {
                        findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(skipposition * 1000)
                        findViewById<VideoView>(R.id.mVideoView).resume()
                    }
                }
            } else if (msg.what == 1) {
                val index = msg.obj as Int
                if (index < players.size - 1) {
                    val lelinkPlayerInfo: LelinkPlayerInfo = LelinkPlayerInfo()
                    mCurrentUrl = players.get(index + 1).play_url
                    projectionScreenTvView!!.selectPotion = index + 1
                    episodesItemAdapter.data.forEach {
                        it.select = false
                    }
                    episodesItemAdapter.data.get(index + 1).select = true
                    episodesItemAdapter.notifyDataSetChanged()
                    lelinkPlayerInfo.url = mCurrentUrl
                    lelinkPlayerInfo.setType(LelinkSourceSDK.MEDIA_TYPE_VIDEO)
                    projectionScreenTvView!!.visibility = View.VISIBLE
                    LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
                }
            } else if (msg.what == 2) {
                setSpeed = msg.obj as Float
                findViewById<VideoView>(R.id.mVideoView).setSpeed(setSpeed)
            }
        }
    }
}
