package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.idlestar.ratingstar.RatingStarView
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.ClickVipEvent
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.GuessStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import com.shehuan.nicedialog.NiceDialog
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.AdLoadAdapter
import com.velderio.ssp.ad.listener.OnAdLoadListener
import com.velderio.ssp.ad.listener.RewardVideoAdAdapter
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    /**
     * Inline "watch all" prompt used in normal mode. The controller holds a second copy
     * (controller.watachView) for full screen, and the code keeps the two in step as the mode
     * changes.
     */
    var watchVideoView: LinearLayout? = null
    /**
     * Local proxy server for downloaded or encrypted M3U8 files. getAds starts it, onPause calls
     * encrypt, onResume calls decrypt and onDestroy calls finish. createLocalHttpUrl turns a local
     * path into an address the player can open.
     */
    private val m3u8Server: EncryptM3U8Server = EncryptM3U8Server()
    /**
     * Wall-clock time of the latest STATE_PLAYING, in milliseconds. STATE_IDLE uses it to report
     * how long playback ran, and it stays 0 until the first play so nothing is reported before
     * then.
     */
    private var mStartPlayTime: Long = 0

    companion object {
        /**
         * Intent extra keys. VIDEO_TYPE holds one of the two values below, and VIDEO_ID holds a
         * Long id.
         */
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VALUE_LONG_MOVIE = "c"//长视频
        const val VALUE_SORT_MOVIE = "d"//短剧
        const val TAG = "VideoDisplayActivity"
    }

    /**
     * Controller used in the normal (inline) layout. customVodControlView shows the matching
     * overlays in full screen, and mLoadQtp says which of the two is currently active.
     */
    private lateinit var controller: CustomController
    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    /**
     * Sources left after getNotIgnorePlayer filtering. getPlayUrl indexes it with selectPosition
     * to find the key a parse endpoint must match, so it must be filled before any parse attempt.
     */
    private var playersSelect = listOf<Player>()
    lateinit var actorAdapter: VideoTagV1Adapter
    /**
     * True only when the videocfg config carries both a lebo app id and a secret. When playback
     * starts, the cast icon stays visible only if this is set.
     */
    private var isLebo: Boolean = false
    // 当前投屏服务信息
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    /**
     * Cached result of AppConstant.isVip(). It is pushed to both controllers by refreshVipStatus
     * and decides the line label shown in the header.
     */
    var isVipLine = false
    /**
     * Parse endpoint chosen for the current getPlayUrl attempt. It is reset to null at the start
     * of each call, and its isFlag marks it as already tried.
     */
    private var videoModule: VideoGJBean? = null
    /**
     * Raw episode address saved just before a parse request replaces mCurrentUrl. The error view
     * and the reward-ad callbacks use it to tell a parsed address from a raw one.
     */
    private var mCurrentUrlv1: String = ""
    /**
     * Counter read from the cached "VideoNumber" object. On auto-advance, together with videoData,
     * it decides qtpFlag: qtpFlag stays false only while videoData is not in the future and this
     * is below 3.
     */
    private var videoNumber: Int = 0
    /**
     * Armed each time playback of an episode is started. The ticker in getCurrentPosition deducts
     * one watch credit after six minutes only while this is set, then clears it, so each start
     * costs at most one credit.
     */
    private var onWatchNumber = false
    /**
     * One-shot latch set by getCurrentPosition when onWatchNumber is armed. It lets the
     * five-minute credit check run once per start instead of on every tick.
     */
    private var onWatchNumberTags = false
    private lateinit var adControlView: AdControlView
    /**
     * Index into the scale-type cycle shared by the inline and full-screen buttons. Each click
     * adds one, and after the sixth mode it is set to -1 so the next click wraps back to 0.
     */
    private var styledefault = 0
    /**
     * Collapsed (first line plus "...") and full forms of the introduction. They are built in
     * initVideoDetail and swapped by the expand and collapse buttons.
     */
    private var elipseString: SpannableString? = null
    private var notElipseString: SpannableString? = null
    /**
     * Set once the one-minute "heat" request has been sent, so the ticker sends it at most once
     * per activity.
     */
    var isAddtop: Boolean = false
    private var isSCREEN_SCALE_MATCH_PARENT: Boolean = false
    private lateinit var customVodControlView: CustomVodControlView
    //投屏
    var projectionScreenTvView: ProjectionScreenTvView? = null
    /**列表头部*/
    lateinit var recyclerViewHeader: View
    /**
     * When true, getPlayUrl sets the address but does not call start. It is cleared right after
     * each use, so it affects a single call only.
     */
    private var isQtpLoad = false
    private var nativeAdContainer: ViewGroup? = null
    /**
     * Seconds left in the countdown run by setTimeLinear(String) and setTimeDownload. Each
     * one-second tick takes one off, and playback starts on the first tick that finds it at 0.
     */
    private var adsTime = 0
    private var onAdError = false
    private var not_try = false
    /**
     * Time of the last onStop. onResume relaunches the splash screen only when more than 15
     * seconds have passed since then.
     */
    private var splashTime = 0L
    private var onZjAdError: Boolean = false
    private var copyright: Boolean = false

    private var skip = 0
    /**
     * Trial length in minutes from the cached video config. The ticker compares it with the play
     * position as try_time * 60 * 1000 ms.
     */
    private var try_time = 0
    lateinit var mAdapter: MovieV1Adapter
    /**
     * 1-based number of the playing episode, so its adapter index is mCurrEpisodes - 1. On
     * auto-advance the old value is exactly the index of the next episode; for example, after
     * episode 2 ends, index 2 is episode 3.
     */
    private var mCurrEpisodes: Int = 1
    private var mStateplayer: Int = 1
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    /**
     * Headers passed to the player with the address. getPlayUrl clears them before each parse and
     * refills them from the response or from the endpoint's manual list.
     */
    private var headers = HashMap<String?, String?>()
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var extTypeAdapter: VideoTagAdapter
    /**
     * 0-based index of the clicked episode. It is kept next to mCurrEpisodes, which holds the same
     * position plus one.
     */
    private var mCurrEpisodesSelect: Int = 1
    /**
     * Latest plain episode chooser. An episode click dismisses it so the dialog closes when
     * playback switches.
     */
    private var dialogs: EpisodesChooseDialog? = null
    private var tag = ""
    private var type_id = ""
    private var videoType = "c"//长视频
    private var videoTitle = ""
    private var score = ""
    private var videoPickName = "" // 选集名称
    private var videoExeType = ""
    private var videoActor = ""
    private var videoDetail = ""
    private var videoCover = ""
    private var mClient: AdClient? = null
    private var isErrorV1 = true
    /**
     * Column count for the "guess you like" grid, taken from the config's cells. A value of 0 from
     * the config is ignored, so it stays at least 1.
     */
    private var gridHang: Int = 1
    /**
     * Number of related videos requested, set to cells * rows when both are non-zero; for example,
     * 2 cells and 3 rows request 6. Otherwise it stays 10.
     */
    private var rows: Int = 10
    private var isAdsV1 = true
    /**
     * Play position in milliseconds (360000 ms = 6 min) after which one watch credit is deducted.
     */
    private var timeDatev1 = 360000
    private var selectPositionv1: Int = 0
    var mCurrentUrl: String = ""
    /**
     * Play position in milliseconds (300000 ms = 5 min) after which the remaining watch credits
     * are checked.
     */
    private var timeDate = 300000
    private var onZjAdLoaded: Boolean = true
    var mCurrDuration: Long = 0
    private var curParseIndex = 0
    var curFailIndex = -1
    /**
     * Copy of the playing source's episodes used by the quality-choice dialog. The header's source
     * button shows a toast instead of the dialog while it is empty.
     */
    var mSourceData: MutableList<VideoData> = ArrayList()
    /**
     * Episode chosen when the detail loads. Its text is shown as the quality label and as the
     * title suffix when there is no history.
     */
    var mCurrentSourceData: VideoData = VideoData()
    /**
     * Index in playersSelect of the source whose episodes are currently playing. It is reset to 0
     * for each new detail and changed only when an episode of another source is clicked.
     */
    private var selectPosition: Int = 0 //剧集选中位置
    private var videoIntroduce: String = ""
    private val mGson: Gson = Gson()
    private var mLoadQtp = false
    /**
     * Playback speed last set through handler message 2.
     */
    var setSpeed: Float = 1.0f
    private var onQTPSkd5: Boolean = true
    private var onQTPSkd4: Boolean = true
    private var isBoolean = true
    /**
     * Parse endpoints from the server, or from the cached AppConfig gjs as a fallback. getPlayUrl
     * tries the entries whose play_key contains the current source key, in list order.
     */
    private var listGjs: List<VideoGJBean>? = null
    private var isBuyVip = false
    private var isError = true
    /**
     * Ad channel entries keyed by channel name. initView stores "quyou" and onResume stores
     * "quyou" and "SDK5".
     */
    private val hashLoadsMap = HashMap<String, channelBean>()
    private var onBannerSkd5: Boolean = true
    private var onBannerSkd4: Boolean = true
    private var isAds = true
    /**
     * Ad units keyed by channel name plus adkey (for example "quyouJLSP"), except "BANNER_2",
     * which is stored bare. Throughout the class, whether a key is present decides which ad or
     * reward path runs.
     */
    private val hashLoadsBannerMap = HashMap<String, adversModule>()
    /**
     * When true, it stops the QTP branch so the episode goes straight to getPlayUrl. Auto-advance
     * recomputes it from videoData and videoNumber, and a manual episode click clears it.
     */
    private var qtpFlag: Boolean = false
    /**
     * Set when the parse-endpoint result has arrived. Until then, onGetVideoDetailResult only
     * stores the detail, and onGetGJs builds the screen once it arrives.
     */
    private var isGjFLag: Boolean = false
    var isVideoTv: Boolean = false // 是否在投屏
    /**
     * ObjectBox store of watch history, one entity per videoId. It is read to resume playback and
     * written in onDestroy.
     */
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>
    /**
     * Time value read from the cached "VideoNumber" object. Auto-advance compares it with
     * System.currentTimeMillis() when deciding qtpFlag.
     */
    private var videoData: Long = 0
    private var videoId: Long = 0
    /**
     * Latest detail result. The download and feedback episode dialogs return early while it is
     * null.
     */
    private var resultVideoDetailBean: VideoDetailBean? = null
    lateinit var videoTabsAdapter: VideoTabsAdapter
    /**
     * Whether the video is treated as VIP-only. It comes first from the cached config, and the
     * detail's points field replaces it when the config did not mark it VIP or when not_try is
     * set.
     */
    private var vipVideo: Boolean = false
    /**
     * Cleared when the quyou channel has a QTP unit. Every QTP branch needs it false plus an
     * SDK4QTP or SDK5QTP key.
     */
    private var onJLSPV1: Boolean = true
    /**
     * Cleared when the quyou channel has a JLSP unit. The ticker checks and deducts watch credits
     * only while it is false.
     */
    private var onJLSP: Boolean = true
    private var onQhAdError: Boolean = true
    private var task: TimerTask? = null
    /**
     * Countdown ticker from setTimeLinear(String) or setTimeDownload. A successful parse in
     * getPlayUrl also disposes it.
     */
    private var subscribe: Disposable? = null
    /**
     * One-second playback monitor started by getCurrentPosition. It is disposed before each
     * restart, so at most one runs at a time.
     */
    private var subscribev1: Disposable? = null
    /**
     * Auto-advance listener added in initVideoDetail. The previous one is removed first, so
     * loading another video's detail does not stack listeners.
     */
    private var episodeListener: VideoView.OnStateChangeListener? = null
    /**
     * True while the source tabs show a source other than the one playing; playersv1 then holds
     * that source's episodes and selectPositionv1 its index. Clicking an episode commits the
     * switch and clears the flag.
     */
    private var flagV1 = false
    private var pName = "" // 播放源名称
    /**
     * Episodes of the playing source, converted to VideoData. Auto-advance, casting and the
     * download dialog index into it.
     */
    var players: MutableList<VideoData> = ArrayList()
    /**
     * Episodes of a source being previewed in the tabs (see flagV1). They are copied into players
     * only when one of its episodes is clicked.
     */
    private var playersv1: MutableList<VideoData> = ArrayList()
    var pageDataBeanPlayers: ArrayList<Player> = ArrayList()
    var pageDataBeanPlayersV1: ArrayList<Player> = ArrayList()

    /**
     * Keeps the overlays in step with the player's full-screen state and reports play duration.
     */
    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
        override fun onPlayerStateChanged(playerState: Int) {
            // 播放器的各个状态
            Log.e("playerState",playerState.toString())
            when (playerState) {
                VideoView.PLAYER_FULL_SCREEN -> {
                    mLoadQtp = true
                    copyRight()
                    customVodControlView.isFlaglecase = false

                    // Copies a visible inline watch prompt into the controller so it stays visible
                    // in full screen.
                    if (watchVideoView!!.visibility == View.VISIBLE){
                        controller.watachView.visibility = View.VISIBLE
                    }
                    // Shows the VIP tip in the full-screen control view too when the inline one is
                    // visible.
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
                    // When the controller's watch prompt is showing, the inline copy is hidden.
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
                // Reports how long playback ran since the last STATE_PLAYING, in the largest whole
                // unit. For example, 95 s gives "1min" (95 / 60) and 3700 s gives "1hour" (3700 /
                // 3600).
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
                // Records the start time used for the STATE_IDLE report and hides any native ad
                // container that was shown.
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


    /**
     * Main-thread handler for casting and speed messages. what 0 comes from the cast view's
     * out(time) and leaves casting, what 1 comes from its episode selection and casts the next
     * episode, and what 2 sets the speed.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                // obj is the cast position in seconds; it is multiplied by 1000 below because
                // skipPositionWhenPlay takes milliseconds.
                val skipposition = msg.obj as Long
                // 跳集数时
                projectionScreenTvView!!.visibility = View.GONE
                // Takes back on the phone the episode last selected in the cast view, making it
                // the current 1-based episode.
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
                // obj is the index of the episode being cast. It only advances when a later
                // episode exists; for example, index 3 of 5 casts players[4], while index 4 does
                // nothing.
                val index = msg.obj as Int
                if (index < players.size - 1) {
                    val lelinkPlayerInfo: LelinkPlayerInfo = LelinkPlayerInfo()
                    mCurrentUrl = players.get(index + 1).play_url
                    projectionScreenTvView!!.selectPotion = index + 1
                    // Moves the selection mark to the newly cast episode so the list matches the
                    // cast view.
                    episodesItemAdapter.data.forEach {
                        it.isSelect = false
                    }
                    episodesItemAdapter.data.get(index + 1).isSelect = true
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

    /**
     * Resets the stored flag that controls the VIP tip before the screen is set up.
     */
    override fun initSetting() {
        Hawk.put("is_show_vip_tip", false)
    }

    /**
     * The presenter is injected by Dagger first, then given this activity as its view so its
     * results reach the callbacks below.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Builds the screen. The header must be inflated before initRecycler adds it to the list, and
     * initVideoView must run before refreshVipStatus because that method uses controller and
     * customVodControlView.
     */
    override fun initView() {
        episodesItemAdapter = EpisodesItemAdapter(R.layout.item_episodes_layout)
        // Reads the cached AppConfig JSON. When it is absent the parse yields null, and the VIP
        // and trial defaults stay as declared.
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

        // Loads the cached "VideoNumber" counters used for the auto-advance decision, then stores
        // the same object back.
        val getAsJSONObject = ACache.get(this).getAsJSONObject("VideoNumber")
        if(getAsJSONObject!=null){

            getAsJSONObject.apply {
                videoNumber = getInt("videoNumber")
                videoData = getLong("videoData")
                ACache.get(this@VideoDisplayActivity).put("VideoNumber",getAsJSONObject)
            }
        }
        watchVideoView = findViewById<LinearLayout>(R.id.watachView)
        // Registers only once, because EventBus rejects a second registration of the same
        // subscriber.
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


        // Type defaults to "c" when missing. The id is read from the extras bundle and, if that
        // gives 0, from getLongExtra.
        videoType = intent.extras?.getString("VIDEO_TYPE") ?: "c"
        videoId = intent.extras?.getLong("VIDEO_ID") ?: 0
        if(videoId == 0L) videoId = intent.getLongExtra("VIDEO_ID",0)

        // Header inflated without a parent because it is attached later as the list adapter's
        // header view.
        recyclerViewHeader = LayoutInflater.from(this).inflate(R.layout.video_detail_list_head, null)

        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        initVideoView()
        initDetailTagRecycler()
        refreshVipStatus()
        getAds()

        // The history box must be ready before initData, because initVideoDetail and
        // addWatchHistory query it.
        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        videoHistoryQuery = videoHistoryBox.query().order(VideoHistoryEntity_.date).build()
        videoHistoryQuery.subscribe()
            .on(AndroidScheduler.mainThread())
            .observer { }



        // Parses the "channels" config and records only the "quyou" channel's ad units under
        // composed keys. A QTP unit clears onJLSPV1 and a JLSP unit clears onJLSP, and any parse
        // exception is logged and leaves the maps as filled so far.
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
        // nextInt(4) returns 0 to 3, so one of the four banner images is chosen each time the
        // screen opens.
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


        // A BANNER_2 unit loads an express ad into the container. Otherwise, a "duoyou" channel
        // entry shows the static banner, which opens WebViewActivity with that channel's app_key
        // and media_id.
        val banner2ad = hashLoadsBannerMap["BANNER_2"]
        if (banner2ad != null) {
            loadAdClientKAds(banner2ad.adid)
        } else if (hashLoadsMap["duoyou"] != null) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setVisibility(View.VISIBLE)
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_bannerduoyou).setOnClickListener {
                startActivity<WebViewActivity>(
                    "app_key" to hashLoadsMap["duoyou"]!!.app_key,
                    "media_id" to hashLoadsMap["duoyou"]!!.media_id,
                )
            }

        }


        // The "buy VIP" button is shown only when at least one of the four JLSP keys is present.
        // Clicking it pauses a playing video and sets isBuyVip, so the reward callbacks resume
        // this video instead of resolving it again.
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
                watchVideoView!!.visibility = View.GONE
                platVideoAds()
            }
        }
        // Requests related videos right away. type_id and tag are still empty at this point
        // because the detail has not loaded yet.
        getYouLikeVideos()
    }


    /**
     * Requests an express ad for the given id and, once it loads, replaces the container's
     * contents with the ad view. Show and error events only call the base adapter.
     */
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

    /**
     * Picks the ad container for the current mode (the controller's fragment in full screen, the
     * inline frame otherwise) and makes it visible.
     */
    fun loadHTP(adid : String){
        if(mLoadQtp){
            if (controller != null) {
                nativeAdContainer = controller.fragment_ads
            }
        }else{
            nativeAdContainer = findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE


    }

    /**
     * Starts the local M3U8 proxy; any exception is swallowed, so the screen still opens without
     * it.
     */
    private fun getAds() {
        try {
            m3u8Server.execute()
        } catch (e: Exception) {
        }
    }

    // initVideoView builds the video view: its controllers, the
    // overlay and ad components, the episode and expansion buttons, and their click handlers.
    // Members it uses that are declared elsewhere in the class:
    //   private val mOnStateChangeListener: VideoView.OnStateChangeListener
    //   private val handler: Handler
    //   val lelinkServiceInfo: LelinkServiceInfo?
    //   fun showEpisodesDialog()
    //   val mGson: Gson
    //   fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean
    //   fun showPopupWindow(items: SettingMdule.CustomerBean)
    //   private fun platVideoAds()
    private fun initVideoView() {

        // The scale listeners below also update customVodControlView, which is created further
        // down. The clicks can only happen after this method has finished.
        controller = CustomController(this)
        // Opens the device picker with request code 200; onActivityResult starts casting when it
        // returns result code 100.
        findViewById<ImageView>(R.id.iv_lecast).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }
        })

        // Cycles the scale mode: the counter goes up first, so clicks from 0 give 16:9, 4:3,
        // original, fill, then center crop, which sets -1 so the next click gives default. Both
        // labels are updated so the inline and full-screen buttons always agree.
        findViewById<TextView>(R.id.iv_expansion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                styledefault += 1
                if (styledefault == 0) {
                    findViewById<TextView>(R.id.iv_expansion).text = "默认"
                    customVodControlView.iv_expansion.text = "默认"
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                    customVodControlView.iv_expansion.text = "16:9"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                    customVodControlView.iv_expansion.text = "4:3"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                    customVodControlView.iv_expansion.text = "原始大小"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    findViewById<TextView>(R.id.iv_expansion).text = "填充"
                    customVodControlView.iv_expansion.text = "填充"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                    customVodControlView.iv_expansion.text = "居中裁剪"

                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }

        })

        customVodControlView = CustomVodControlView(this)
        customVodControlView.iv_lecast.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }
        })

        // Same cycle on the full-screen button, sharing styledefault, so switching modes mid-cycle
        // continues where the other button stopped.
        customVodControlView.iv_expansion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                styledefault += 1
                if (styledefault == 0) {
                    findViewById<TextView>(R.id.iv_expansion).text = "默认"
                    customVodControlView.iv_expansion.text = "默认"
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                    customVodControlView.iv_expansion.text = "16:9"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                    customVodControlView.iv_expansion.text = "4:3"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                    customVodControlView.iv_expansion.text = "原始大小"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    findViewById<TextView>(R.id.iv_expansion).text = "填充"
                    customVodControlView.iv_expansion.text = "填充"

                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                    customVodControlView.iv_expansion.text = "居中裁剪"

                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }

        })

        controller.setListener(object : CustomController.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }

            // Shows the customer popup only when the cached AppConfig has a customer entry marked
            // as published.
            override fun onClickVipEvent() {
                val configSetting = mGson.fromJson(ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java)
                if (configSetting != null && configSetting.customer != null && configSetting.customer!!.isPublished) {
                    showPopupWindow(configSetting!!.customer!!)
                }
            }

            override fun onClickInventEvent() {
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }

        })
        controller.setEnableOrientation(true)

        // Ad overlay of the player. Clicking the ad jumps to its target, and skipping it starts
        // the video.
        adControlView = AdControlView(this)
        adControlView.setListener(object : AdControlView.AdControlListener {
            override fun onAdClick(adUrl: String?, action: String?, tarObjectId: String?) {
                adUrl?.let { jump(action, adUrl, tarObjectId) }
            }

            override fun onSkipAd() {
                findViewById<VideoView>(R.id.mVideoView).start()
            }
        })
        controller.addControlComponent(adControlView)

        controller.addControlComponent(PrepareView(this))
        controller.addControlComponent(CompleteView(this))
        val errorView = ErrorView(this)
        errorView.setListener(object : ErrorView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<BindPromoteCodeActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }

            // Retry from the error view: restores the raw episode address saved before parsing and
            // resolves it again from the first parse endpoint.
            override fun onPlay() {
                mCurrentUrl = mCurrentUrlv1
                getPlayUrl(false, false)


            }

            override fun onClickVipEvent() {
                val configSetting = mGson.fromJson(ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java)
                if (configSetting != null && configSetting.customer != null && configSetting.customer!!.isPublished) {
                    showPopupWindow(configSetting.customer!!)
                }
            }
        })
        controller.addControlComponent(errorView)

        // Casting overlay. Its callbacks go through the handler so every cast change runs on the
        // main thread.
        projectionScreenTvView = ProjectionScreenTvView(this)
        projectionScreenTvView!!.setListener(object : ProjectionScreenTvView.OnClickItemListener {
            override fun onUpdate() {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }

            override fun out(time: Long) {
                val message = Message()
                message.what = 0
                message.obj = time
                handler.sendMessage(message)

            }

            // Episode selection in the cast view is ignored until a cast device has been chosen.
            override fun selesePotion(postion: Int) {
                if (lelinkServiceInfo == null) return
                var message = Message()
                message.what = 1
                message.obj = postion
                handler.sendMessage(message)
            }
        })
        // "Get count" in full screen: reloads the current address from the start, hides the prompt
        // and then shows a reward ad through platVideoAds.
        controller.tv_getNumber.setOnClickListener {
            findViewById<VideoView>(R.id.mVideoView).release()
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
            findViewById<VideoView>(R.id.mVideoView).start()
            watchVideoView!!.visibility = View.GONE
            platVideoAds()
        }
        findViewById<TextView>(R.id.tv_getNumber).setOnClickListener {

            findViewById<VideoView>(R.id.mVideoView).release()
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
            findViewById<VideoView>(R.id.mVideoView).start()

            watchVideoView!!.visibility = View.GONE
            platVideoAds()

        }
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            finish()
        }
        // Pauses a playing video and sets isBuyVip before the reward ad, so the ad callbacks
        // resume at the same address.
        findViewById<TextView>(R.id.tv_get).setOnClickListener {
            if (findViewById<VideoView>(R.id.mVideoView).isInPlaybackState) {
                findViewById<VideoView>(R.id.mVideoView).pause()
                isBuyVip = true
            }
            watchVideoView!!.visibility = View.GONE
            platVideoAds()
        }
        controller.addControlComponent(projectionScreenTvView)

        val titleView = TitleView(this)
        controller.addControlComponent(titleView)

        customVodControlView.setBtnChooseListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showEpisodesDialog()
            }
        })

        customVodControlView.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }

            override fun onClickVipEvent() {
                startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoPause")
            }

            override fun onClickInventEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }

            override fun onClickPauseAd(adUrl: String?, action: String?, tarObjectId: String?) {
                adUrl?.let { jump(action, adUrl, tarObjectId) }
            }

            override fun onPauseWidthDrag() {
                var map = HashMap<String, String>()
                AnalyticsUtils.setFlag(this@VideoDisplayActivity, "playpause", map)
            }

        })
        // Hides the thin bottom progress bar of the full-screen control view.
        customVodControlView.showBottomProgress(false);

        controller.addControlComponent(customVodControlView)

        controller.addControlComponent(GestureView(this))
        controller.setCanChangePosition(true)
        // Title comes from the "Demo" extra and is null when the caller did not set it.
        titleView.setTitle(intent.getStringExtra("Demo"))

        controller.tv_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        controller.tv_get.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                platVideoAds()
            }
        })
        controller.setEnableInNormal(true)
        // Attaches the assembled controller, the progress manager and the full-screen state
        // listener. The auto-advance listener is added later in initVideoDetail.
        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller)
        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl())
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)
    }

    /**
     * Sets up the tag, actor and extra-type lists in the header. Each click opens
     * MoreVideoActivity titled with the clicked text, and cast errors on unexpected items are
     * swallowed.
     */
    private fun initDetailTagRecycler() {
        videoTagAdapter = VideoTagAdapter(R.layout.item_video_tag_layout)
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag).addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f)))
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag).layoutManager = FlowLayoutManager()
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag).adapter = videoTagAdapter
        videoTagAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                val filterValue = videoTagAdapter.data[i] as String
                if (!TextUtils.isEmpty(filterValue)) {
                    GetVideoDTO.Filter().let {
                        it.type = "tag"
                        it.pvalue = filterValue
                        startActivity<MoreVideoActivity>("TITLE_NAME" to filterValue)
                    }
                }
            }catch (e: Exception){

            }

        }


        actorAdapter = VideoTagV1Adapter(R.layout.item_video_actor_layoutv1)
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvActor).adapter = actorAdapter
        actorAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                val videoItem = actorAdapter.data[i] as actorInfos
                startActivity<MoreVideoActivity>("TITLE_NAME" to videoItem.name)
            }catch (e: Exception){

            }

        }
        // 标签集合
        extTypeAdapter = VideoTagAdapter(R.layout.item_video_actor_layout)
        recyclerViewHeader.findViewById<RecyclerView>(R.id.ext_types_rv).adapter = extTypeAdapter
        extTypeAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                val videoItem = extTypeAdapter.data[i] as String
                startActivity<MoreVideoActivity>("TITLE_NAME" to videoItem)
            }catch (e: Exception){

            }

        }
    }

    /**
     * With a "download_url" extra nothing is requested here. Otherwise the detail is requested,
     * and if the presenter returns false, a "play_url" extra is played directly through getUrl.
     */
    override fun initData() {
        try {
            if (!TextUtils.isEmpty(intent.getStringExtra("download_url"))) {

            } else {
                if (!mPresenter.getVideoDetail(videoId.toString())) {
                    if (null != intent.getStringExtra("play_url")) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()
                    }

                }
            }
        }catch (e: Exception){
        }
        //获取视频详情
    }

    // 投屏选择器回调，选择后开始投屏
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 200 with result 100 comes from the device picker. The cast starts at the local
        // position in seconds (for example, 125400 ms gives 125), and local playback is paused.
        if (requestCode == 200 && resultCode == 100) {
            isVideoTv = true
            lelinkServiceInfo = data!!.getParcelableExtra("lelinkServiceInfo")
            //开始投屏的逻辑
            val playerInfo = LelinkPlayerInfo()
            playerInfo.url = mCurrentUrl
            playerInfo.type = 102
            projectionScreenTvView!!.visibility = View.VISIBLE
            projectionScreenTvView!!.setPlayerListener(lelinkServiceInfo)
            if (findViewById<VideoView>(R.id.mVideoView) != null) {
                val videoView = findViewById<VideoView>(R.id.mVideoView)
                playerInfo.startPosition = (videoView.currentPosition / 1000).toInt()
                findViewById<VideoView>(R.id.mVideoView).pause()
            }
            LelinkSourceSDK.getInstance().startPlayMedia(playerInfo)
        }
    }

    /**
     * Fills the header labels from text resources and wires its buttons. The ad image address is
     * decoded and used as a format pattern for the screen size.
     */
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
        // When both words appear, the screen width and height fill the first two placeholders in
        // that order; otherwise only the one named is filled.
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
        // The quality dialog needs episodes in mSourceData; a toast is shown when it is empty.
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
        // The checkbox state after the click decides the request. The result callbacks then set
        // the final checked state.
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
        btndownload.onClick(VideoDisplayActivityInitRecyclerViewHeaderIdDownloadClickClosure(this))
        btnshoucang.onClick(VideoDisplayActivityInitRecyclerViewHeaderIdCollectClickClosure)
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
        // Sends {"type": videoType} as a JSON body; the video id travels as a separate argument.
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

    /**
     * Line-choice dialog, 260 wide and closed by a tap outside.
     */
    private fun showChooseLineDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(
                VideoDisplayActivityShowChooseLineDialogClosure(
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

    /**
     * Quality-choice dialog. It shares the layout and settings of the line dialog, but its content
     * is bound by the source closure.
     */
    private fun showChooseSourceDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(
                VideoDisplayActivityShowChooseSourceDialogClosure(
                    this
                )
            )
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    /**
     * Reads the VIP state again and passes it to both controllers. It runs in initView and after
     * PaySuccessEvent.
     */
    fun refreshVipStatus() {
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }

    /**
     * History is saved before the player is released, so the current position and duration are
     * read from a live player. The tickers, timer task and proxy are stopped before the base
     * cleanup.
     */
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

    /**
     * Skipped for screens opened with a "position" extra. Otherwise it updates the entity for this
     * videoId, or inserts one, with the episode, position, address and display fields.
     */
    private fun addWatchHistory() {
        if (intent.getIntExtra("position",-1)!=-1){
            return
        }
        val entity = videoHistoryBox.query().equal(VideoHistoryEntity_.videoId, videoId).build().findFirst()
        if (entity != null) {
            entity.name = videoTitle
            entity.type = videoType
            entity.historyDuration = findViewById<VideoView>(R.id.mVideoView).currentPosition
            entity.totalDuration = findViewById<VideoView>(R.id.mVideoView).duration
            entity.cover = videoCover
            entity.date = Date()
            entity.episodes=mCurrEpisodes
            entity.videoUrl = mCurrentUrl
            entity.videoExeType = videoExeType
            entity.videoActor = videoActor
            videoHistoryBox.put(entity)
        } else {
            videoHistoryBox.put(VideoHistoryEntity(videoId = videoId, name = videoTitle, type = videoType, historyDuration = findViewById<VideoView>(R.id.mVideoView).currentPosition, totalDuration = findViewById<VideoView>(R.id.mVideoView).duration, cover = videoCover, date = Date(), episodes = mCurrEpisodes, videoUrl = mCurrentUrl, videoExeType = videoExeType, videoActor = videoActor))
        }
    }


    /**
     * While the inherited isCurrentRunningForeground flag is false and more than 15 s have passed
     * since onStop, the splash screen is relaunched if a WELCOME unit exists. splashTime starts at
     * 0, so on the first resume the time check always passes.
     */
    override fun onResume() {
        super.onResume()



        if (!isCurrentRunningForeground &&System.currentTimeMillis()-splashTime>15*1000){
            val gson= Gson()
            //获取全局配置加载项
            val json = JsonReaderUtils.getInstance().stringForKey("channels")

            // Rebuilds only the quyou and SDK5 WELCOME entries from the channels config; other ad
            // keys are not touched here.
            if(!TextUtils.isEmpty(json) && !json.equals("[]")){
                var list: List<channelBean>? = gson.fromJson<List<channelBean>>(json, object : TypeToken<List<channelBean?>?>() {}.type)
                if(list!=null && list.size >0){
                    for(item in list){
                        if(item.name.equals("quyou")){
                            hashLoadsMap.put("quyou",item)


                            if(item.advers!=null && item.advers!!.size>0){
                                for(adv in item.advers!!){
                                    if(adv.adkey.equals("WELCOME")){
                                        hashLoadsBannerMap.put("quyouWELCOME",adv)
                                    }
                                }
                            }
                        }

                        if(item.name.equals("SDK5")){
                            hashLoadsMap.put("SDK5",item)


                            if(item.advers!=null && item.advers!!.size>0){
                                for(adv in item.advers!!){
                                    if(adv.adkey.equals("WELCOME")){
                                        hashLoadsBannerMap.put("SDK5WELCOME",adv)
                                    }
                                }
                            }
                        }
                    }
                }
            }








            // The flag is set before launching the splash screen.
            if(hashLoadsBannerMap.get("quyouWELCOME")!=null || hashLoadsBannerMap.get("SDK5WELCOME")!=null){
                isCurrentRunningForeground = true
                val intent=Intent(this,SplashV2Activity::class.java)
                startActivity(intent)
            }

        }

        // Resumes the player only when no VIP tip is showing, casting has not just started and the
        // cast overlay is hidden.
        if(findViewById<VideoView>(R.id.mVideoView)!=null && controller!=null && controller.llVipTip.visibility!=View.VISIBLE && !isVideoTv){
            if (projectionScreenTvView!=null){
                if(projectionScreenTvView!!.visibility!=View.VISIBLE){
                    findViewById<VideoView>(R.id.mVideoView).resume()
                }
            }else{
                findViewById<VideoView>(R.id.mVideoView).resume()

            }
        }

        //恢复播放M3U8代理服务
        m3u8Server.decrypt()
        // onActivityResult runs before onResume. The flag it sets keeps the player paused for the
        // resume that follows starting a cast, and is then cleared.
        isVideoTv = false
    }

    /**
     * Start of the away interval that onResume measures against 15 seconds.
     */
    override fun onStop() {
        super.onStop()
        splashTime=System.currentTimeMillis()
    }

    /**
     * Pauses playback and switches the proxy to its encrypt state while the screen is hidden.
     * onResume reverses both.
     */
    override fun onPause() {
        super.onPause()
        if(findViewById<VideoView>(R.id.mVideoView)!=null){
            findViewById<VideoView>(R.id.mVideoView).pause()
        }
        m3u8Server.encrypt()
    }

    /**
     * The VideoView first gets a chance to handle back (for example, to leave full screen). The
     * activity closes only when it does not.
     */
    override fun onBackPressed() {
        if (findViewById<VideoView>(R.id.mVideoView) != null && findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Builds the related-video grid from the videocfg config. guessStyle is used first, then
     * defaultStyle; with neither, one column at 16:9 is used.
     */
    private fun initRecycler() {
        mAdapter = MovieV1Adapter(R.layout.item_long_movie_child_layout,videoType)
        mAdapter.setFlag(true)
        var map= JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson= Gson()
        var videoConfigEntity: VideoConfigEntityV2? =gson.fromJson(gson.toJson(map),
            VideoConfigEntityV2::class.java)
        // The cast icon is made visible in both branches; isLebo, set only with both credentials,
        // decides later whether it stays visible once playback starts.
        if(videoConfigEntity!=null && videoConfigEntity.lebo!=null && !TextUtils.isEmpty(videoConfigEntity.lebo!!.androidAppid) && !TextUtils.isEmpty(videoConfigEntity.lebo!!.androidAppsecret)){
            isLebo=true
            findViewById<ImageView>(R.id.iv_lecast).visibility= View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.iv_lecast).visibility= View.VISIBLE

        }
       if(videoConfigEntity!=null){
           if(videoConfigEntity.guessStyle!=null){
               var guessStyle: GuessStyle = videoConfigEntity.guessStyle!!

               if(guessStyle.cells!=0){
                   gridHang=guessStyle.cells
               }

               // For example, cells 2 and rows 3 set rows to 6 requested items; a zero in either
               // keeps the default 10.
               if(guessStyle.cells!=0 && guessStyle.rows!=0){
                   rows=videoConfigEntity.guessStyle!!.cells*videoConfigEntity.guessStyle!!.rows
               }

               findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, if(gridHang == 0) 1 else gridHang)
               mAdapter.setGridHang(videoConfigEntity.guessStyle!!.cells)
               mAdapter.setMRatio(videoConfigEntity.guessStyle!!.ratio)
               mAdapter.setBadge(videoConfigEntity.guessStyle!!.badge)
           }
           else if(videoConfigEntity.defaultStyle!=null){
               var defaultStyle: DefaultStyle = videoConfigEntity.defaultStyle!!
               if(defaultStyle.cells!=0){
                   gridHang=defaultStyle.cells
               }

               findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, if(gridHang == 0) 1 else gridHang)

               if(videoConfigEntity.defaultStyle!!.cells!=0 && videoConfigEntity.defaultStyle!!.rows!=0){
                   rows=videoConfigEntity.defaultStyle!!.cells*videoConfigEntity.defaultStyle!!.rows
               }

               mAdapter.setGridHang(defaultStyle.cells)
               mAdapter.setMRatio(defaultStyle.ratio)
               mAdapter.setBadge(defaultStyle.badge)
           }
           else{
               findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, 1)
               mAdapter.setGridHang(1)
               mAdapter.setMRatio(16/9f)
           }
       }else{
           findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, 1)
           mAdapter.setGridHang(1)
           mAdapter.setMRatio(16/9f)
       }






        findViewById<RecyclerView>(R.id.rvLikeVideo).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvLikeVideo).adapter = mAdapter
        mAdapter.addHeaderView(recyclerViewHeader)
        // A related video reloads this same screen for that id. videoId is updated first so
        // collecting and history use the new id.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                videoId=(mAdapter.data[i] as VideoBean).id.toLong()
                mPresenter.getVideoDetail(
                    (mAdapter.data[i] as VideoBean).id.toString()
                )
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Plain episode chooser. It is kept in dialogs so an episode click can dismiss it.
     */
    fun showEpisodesDialog() {
        dialogs = EpisodesChooseDialog(this, episodesItemAdapter,pName)
        dialogs!!.show()
    }

    fun showEpisodesv2Dialog() {
        var dialogs = EpisodesChooseV2Dialog(this, episodesItemAdapter,pName)
        dialogs.show()
    }


    /**
     * Download chooser. Episodes already in the download history, matched by play_url, are marked,
     * and a click toggles the mark and either starts DownloadService with that address or removes
     * it from the history.
     */
    fun showEpisodesv3Dialog() {
        try {
             var mDownBeansV1: List<DownModule> =
                 DownLoadingUtil.getDoadingHistoryV1(this)

            if (resultVideoDetailBean == null) return
            if (players != null && players.size > 0) {
                episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
                episodesItemV3Adapter.setNewData(players)
            }

            // When players is empty and no adapter was built before, reading the lateinit adapter
            // throws, and the outer catch ends the method without showing a dialog.
            if (episodesItemV3Adapter == null) {
                return
            }
            if (mDownBeansV1 != null) {
                for (module in mDownBeansV1) {
                    for (data in players) {
                        if (module.play_url.equals(data.play_url)) {
                            data.isDownloan = true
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

                    data.isDownloan = !data.isDownloan


                    if (data.isDownloan) {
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

    /**
     * Bottom sheet with the full title and introduction. It can be closed with its button or by
     * tapping outside.
     */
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


    /**
     * Builds the screen only when the parse-endpoint list has already arrived; otherwise onGetGJs
     * builds it from the stored result.
     */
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


    /**
     * Uses the server list, or the AppConfig gjs when the result is missing, then builds the
     * screen if the detail is already here. Either arrival order therefore leads to
     * initVideoDetail.
     */
    override fun onGetGJs(list: NullableResult<List<VideoGJBean>>) {
        isGjFLag = true
        if (list != null && list.isPresent()) {
            listGjs = list.get()
        } else {
            val settingMdule: SettingMdule =
                Gson().fromJson(
                    ACache.get(App.Instance).getAsString("AppConfig"),
                    SettingMdule::class.java
                )
            if (settingMdule.gjs != null && settingMdule.gjs.size > 0) {
                listGjs = settingMdule.gjs
            }
        }


        if (resultVideoDetailBean != null)
            initVideoDetail(resultVideoDetailBean!!)
    }

    /**
     * Fills the detail screen from a loaded detail result: header texts, the shortened
     * introduction, tags, actors, the episode and source lists, and the playback set-up.
     */
    private fun initVideoDetail(result: VideoDetailBean) {
        if (result.copyright != 0) {
            copyright = true
        } else {
            copyright = false
            findViewById<LinearLayout>(R.id.copyrightView)!!.visibility = View.GONE
            controller.copyrightView!!.visibility = View.GONE
        }
        // The detail's points flag decides VIP status unless the config already marked it VIP with
        // a trial; the trial toast repeats only when a trial applies.
        if (!vipVideo || not_try) {
            vipVideo = result.points
            if (vipVideo && !not_try && try_time > 0) {
                ToastUtils.showShort("当前视频试看" + try_time + "分钟")
            }
        }
        resultVideoDetailBean = result
        // Every new detail starts from the first source and clears the previous source data.
        mSourceData.clear()
        videoTitle = result.title
        score = result.score
        selectPosition = 0
        videoDetail = result.subtitle
        tag = result.tag
        type_id = result.type_id.toString()
        videoActor = StringUtil.listToString(result.actors, " ")
        videoExeType = StringUtil.listToString(result.ext_types, " ")
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoName).text = this.videoTitle
        recyclerViewHeader.findViewById<TextView>(R.id.tvScore).text = this.score + "分"
        recyclerViewHeader.findViewById<TextView>(R.id.tvPublishTime).text = result.duration.toString()
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoNo).text = result.id.toString()
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTimev1).text = result.hits.toString()
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoType).text = result.type_name
        videoIntroduce = result.blurb
        if (!TextUtils.isEmpty(videoIntroduce)) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = this.videoIntroduce
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        }
        // Measures the introduction with the text view's paint at the screen width minus 28 dp,
        // after removing newlines and spaces, to find where the first line ends.
        val paint: TextPaint = recyclerViewHeader.findViewById<TextView>(R.id.tv_message).getPaint()
        val maxWidth: Int = resources.displayMetrics.widthPixels - ScreenUtil.dip2px(this, 28.0f)
        videoIntroduce = videoIntroduce.replace("\n", "")
        videoIntroduce = videoIntroduce.replace(" ", "")

        try {

            val staticLayout = StaticLayout(
                this.videoIntroduce,
                paint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
            // When the text wraps, the collapsed form is the first line minus three characters
            // plus "...". For example, if line two starts at 20, endPos is 19 and characters 0 to
            // 16 are kept, giving 20 characters in total.
            if (staticLayout.lineCount > 1) {
                notElipseString = SpannableString(videoIntroduce.toString())
                val endPos = staticLayout.getLineStart(1) - 1
                val dots = "..."
                elipseString = SpannableString(
                    StringBuilder().append(
                        videoIntroduce.substring(
                            0,
                            endPos - 2
                        ).toString()
                    )
                        .append(dots)
                        .toString()
                )
                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                    .setBackgroundResource(R.mipmap.iv_zhankai)
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = elipseString
                // The selected state means collapsed: clicking swaps between the full and
                // collapsed strings and flips the arrow image.
                recyclerViewHeader.findViewById<TextView>(R.id.tv_produce)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected) {
                                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                                    .setBackgroundResource(R.mipmap.iv_shouqi)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message)
                                    .setText(notElipseString)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(
                                    false
                                )
                            } else {
                                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                                    .setBackgroundResource(R.mipmap.iv_zhankai)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message)
                                    .setText(elipseString)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(true)
                            }
                        }
                    })
                // The arrow icon toggles the same way as the text button above.
                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected()) {
                                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                                    .setBackgroundResource(R.mipmap.iv_shouqi)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message)
                                    .setText(notElipseString)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(
                                    false
                                )
                            } else {
                                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                                    .setBackgroundResource(R.mipmap.iv_zhankai)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message)
                                    .setText(elipseString)
                                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(
                                    true
                                )
                            }
                        }
                    })
                // Starts collapsed. If measuring or cutting throws (for example, a very short
                // first line), the catch below shows the full text instead.
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(true)
            }

        } catch (e: Exception) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce

        }
        // The director row is hidden when the joined list is empty. Clicking a name opens
        // MoreVideoActivity titled with the joined names.
        recyclerViewHeader.findViewById<TextView>(R.id.director).text = StringUtil.listToString(result.director, " ")
        if (recyclerViewHeader.findViewById<TextView>(R.id.director).text == "") {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.GONE
        } else {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.VISIBLE
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@VideoDisplayActivity.startActivity<MoreVideoActivity>("TITLE_NAME" to StringUtil.listToString(
                    result.director,
                    " "
                ))
            }
        })
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTime).text = Utils.formatNum(result.hits.toString()) + "次播放"
        recyclerViewHeader.findViewById<TextView>(R.id.year).text = result.year
        recyclerViewHeader.findViewById<TextView>(R.id.area).text = StringUtil.listToString(result.area, " ")
        recyclerViewHeader.findViewById<TextView>(R.id.area).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@VideoDisplayActivity.startActivity<MoreVideoActivity>("TITLE_NAME" to StringUtil.listToString(
                    result.area,
                    " "
                ))
            }
        })
        recyclerViewHeader.findViewById<TextView>(R.id.year).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@VideoDisplayActivity.startActivity<MoreVideoActivity>("TITLE_NAME" to result.year)
            }
        })
        // A row is hidden when its list is empty or its first entry is blank; otherwise the list
        // is handed to its adapter.
        if (result.tags != null && result.tags!!.size > 0) {
            videoTagAdapter.setNewData(result.tags)
            if (result.tags.get(0) == "") {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
            } else {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.VISIBLE
            }
        } else {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
        }


        if (result.ext_types != null && result.ext_types!!.size > 0) {
            extTypeAdapter.setNewData(result.ext_types)
            if (result.ext_types.get(0) == "") {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
            } else {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.VISIBLE
            }
        } else {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
        }
        if (result.actor_infos != null && result.actor_infos!!.size > 0) {
            actorAdapter.setNewData(result.actor_infos)
            if (result.actor_infos!!.get(0).name == "") {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
            } else {
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.VISIBLE
            }
        } else {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
        }

        // Shown source name and tabs use the filtered list. The episode strip scrolls horizontally
        // in the header.
        if (result.players != null && result.players!!.size > 0) {
            recyclerViewHeader.findViewById<TextView>(R.id.playerName).text = getNotIgnorePlayer(result.players!!).firstOrNull()?.name
            pName = result.players.get(0).name
            val linearLayoutManager2: LinearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).layoutManager = linearLayoutManager2
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).adapter = episodesItemAdapter
            players.clear()
            recyclerViewHeader.findViewById<TextView>(R.id.tv_more).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showEpisodesv2Dialog()
                }
            })

            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).layoutManager = linearLayoutManager
            // 设置适配器
            videoTabsAdapter = VideoTabsAdapter(R.layout.item_tabs_video, getNotIgnorePlayer(result.players!!))
            playSelectSource(0)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).adapter = videoTabsAdapter
            videoTabsAdapter.setOnItemClickListener { adapter, view, position ->
                playSelectSource(position)
            }
            playersSelect = getNotIgnorePlayer(result.players!!)
            players.clear() // playSelectSource(0) has filled it
            // Rebuilds the playing source's episodes by converting each raw item with a Gson round
            // trip; items that fail to convert are skipped.
            if (selectPosition < playersSelect.size && playersSelect.get(selectPosition).datas != null) {
                for (item: Any in playersSelect.get(selectPosition).datas) {
                    try {
                        players.add(Gson().fromJson<VideoData>(Gson().toJson(item), VideoData::class.java))
                    } catch (e: Exception) {
                    }
                }
                episodesItemAdapter.setNewData(players)
                if (episodesItemAdapter.getData().size > 0) {
                    (episodesItemAdapter.getData().get(0) as VideoData).isSelect = true
                    // Episode click handler. It cancels pending "tags" requests, then either
                    // commits a previewed source (flagV1) or switches episodes within the current
                    // source, and plays through the QTP branch or getPlayUrl.
                    episodesItemAdapter.setOnItemClickListener { adapter, view, position ->
                        try {
                            AndroidNetworking.cancel("tags")
                            if (position > episodesItemAdapter.getData().size) {

                            } else {
                                dialogs?.dismiss()
                                // The clicked episode belongs to the previewed source. Its
                                // episodes become players and its index becomes selectPosition
                                // before the address is taken.
                                if (flagV1) {
                                    if (this.players == null) {
                                    } else {
                                        flagV1 = false
                                        selectPosition = selectPositionv1
                                        this.players!!.clear()
                                        players.addAll(playersv1)
                                        episodesItemAdapter.setNewData(this.players)
                                        episodesItemAdapter.notifyDataSetChanged()
                                        for (i: VideoData in episodesItemAdapter.getData()) {
                                            i.isSelect = false
                                        }
                                        (episodesItemAdapter.getData().get(position) as VideoData).isSelect = true
                                        episodesItemAdapter.notifyDataSetChanged()
                                        mCurrEpisodes = position + 1
                                        mCurrEpisodesSelect = position
                                        videoPickName = (episodesItemAdapter.getData().get(position) as VideoData).text

                                        findViewById<TextView>(R.id.tv_titlev1).setText(
                                            this.videoTitle
                                                .toString() + " " + (episodesItemAdapter.getData().get(position) as VideoData).text)

                                        // Parse requests are tagged with the address they resolve,
                                        // so this cancels a slow parse of the previous episode
                                        // before it can start playback.
                                        AndroidNetworking.cancel(mCurrentUrl)

                                        mCurrentUrl = (episodesItemAdapter.getData().get(position) as VideoData).play_url
                                        // QTP branch: an SDK4QTP or SDK5QTP unit must exist,
                                        // onJLSPV1 must be false and qtpFlag false; then loadQts
                                        // resolves and pauses instead of plain playback.
                                        if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                        ) {

                                            loadQts(false)
                                        } else {
                                            getPlayUrl(true, false)
                                            onWatchNumber = true

                                            pName = playersSelect.get(selectPosition).name
                                        }
                                    }
                                } else {
                                    // Clicking the episode that is already selected does nothing.
                                    if ((episodesItemAdapter.getData().get(position) as VideoData).isSelect) {
                                        return@setOnItemClickListener
                                    }
                                    for (i: VideoData in episodesItemAdapter.getData()) {

                                        i.isSelect = false
                                    }
                                    (episodesItemAdapter.getData().get(position) as VideoData).isSelect = true
                                    episodesItemAdapter.notifyDataSetChanged()
                                    mCurrEpisodes = position + 1
                                    mCurrEpisodesSelect = position
                                    AndroidNetworking.cancel(mCurrentUrl)
                                    mCurrentUrl = (episodesItemAdapter.getData().get(position) as VideoData).play_url
                                    findViewById<TextView>(R.id.tv_titlev1).setText(
                                        this.videoTitle
                                            .toString() + " " + (episodesItemAdapter.getData().get(position) as VideoData).text
                                    )
                                    videoPickName = (episodesItemAdapter.getData().get(position) as VideoData).text

                                    // A manual pick clears qtpFlag, so only the configured keys
                                    // decide the QTP branch below.
                                    qtpFlag = false


                                    if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                    ) {
                                        loadQts(false)
                                    } else {
                                        onWatchNumber = true
                                        getPlayUrl(true, false)
                                    }

                                }

                            }
                        } catch (e: Exception) {
                        }

                    }
                }
                // Resets the like box, stores the cover for history and shows the actors list.
                recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike).isChecked = false
                videoCover = result.pic
                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text = result.actors.toString()

                // Stores tag, category and actor filters built from this detail in the shared
                // filters list.
                val filter: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter.type = "cate"
                filter.pvalue = ""
                val filter3: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter3.type = "tag"
                filter3.pvalues = result.tags
                val filter2: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter2.type = "actor"
                filter2.pvalues = result.actors

                filters.clear()
                filters.add(filter3)

                filters.add(filter)
                filters.add(filter2)





                // With selectPosition just reset to 0, this requires a first episode with a
                // non-empty address; otherwise nothing starts playing.
                if (players.size > 0 && players.get(selectPosition).play_url.length > 0) {

                    mCurrentSourceData = players.get(selectPosition)
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    mCurrentUrl =
                        if (isVipLine) mCurrentSourceData.play_url else mCurrentSourceData.play_url
                    // Auto-advance listener. On play it sets the cast icon and hides the resume
                    // bar, and on completion it moves to the next episode.
                    val listener = object : VideoView.SimpleOnStateChangeListener() {
                        override fun onPlayerStateChanged(playerState: Int) {
                            Log.e("onPlayerStateChanged", playerState.toString())
                        }

                        override fun onPlayStateChanged(playState: Int) {
                            Log.e("onPlayStateChanged", playState.toString())
                            // Once playing, the cast icon stays only when isLebo is true, and the
                            // "resume from" bar is hidden.
                            if (playState == VideoView.STATE_PLAYING) {
                                if (isLebo) {

                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
                                } else {

                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.GONE
                                }
                                if (findViewById<LinearLayout>(R.id.linear_time).visibility == View.VISIBLE) {
                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                                }
                            }
                            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                // mCurrEpisodes is 1-based, so it is also the next index. With 3
                                // episodes, finishing episode 3 gives 3 >= 3 and playback stops.
                                if (mCurrEpisodes >= players.size) {
                                    return
                                }
                                Log.e("tagafafaf", "执行")
                                // While another source is previewed, the adapter shows that
                                // source. When the previewed source is the playing one, the
                                // adapter is updated; otherwise the next episode is taken from
                                // players without touching the list.
                                if (flagV1) {
                                    if (selectPosition == selectPositionv1) {

                                        for (i: VideoData in episodesItemAdapter.getData()) {
                                            i.isSelect = false
                                        }
                                        (episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData).isSelect = true
                                        episodesItemAdapter.notifyDataSetChanged()
                                        recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                                            .scrollToPosition(mCurrEpisodes)

                                        mCurrentUrl =
                                            (episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData).play_url

                                        findViewById<TextView>(R.id.tv_titlev1).setText(
                                            this@VideoDisplayActivity.videoTitle
                                                .toString() + " " + (episodesItemAdapter.getData().get(
                                                mCurrEpisodes
                                            ) as VideoData).text
                                        )

                                        videoPickName =
                                            (episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData).text
                                        mCurrEpisodes = mCurrEpisodes + 1
                                        onWatchNumber = true
                                        getCurrentPosition()
                                        // qtpFlag stays false only when the cached time is not in
                                        // the future and fewer than 3 have been counted.
                                        if (videoData <= System.currentTimeMillis() && videoNumber < 3) {
                                            qtpFlag = false
                                        } else {
                                            qtpFlag = true
                                        }
                                        if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                        ) {

                                            loadQts(false)
                                        } else {
                                            getPlayUrl(true, false)
                                        }
                                    } else {
                                        val data: VideoData = this@VideoDisplayActivity.players.get(mCurrEpisodes)
                                        mCurrEpisodes = mCurrEpisodes + 1
                                        mCurrentUrl = data.play_url
                                        findViewById<TextView>(R.id.tv_titlev1).setText(
                                            this@VideoDisplayActivity.videoTitle
                                                .toString() + " " + data.text
                                        )
                                        videoPickName = data.text
                                        if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                        ) {

                                            loadQts(false)
                                        } else {
                                            getPlayUrl(true, false)
                                            onWatchNumber = true
                                        }

                                    }

                                } else {
                                    // Normal case: moves the selection and scroll to the next
                                    // episode, advances the counter and resolves the new address.
                                    for (i: VideoData in episodesItemAdapter.getData()) {
                                        i.isSelect = false
                                    }
                                    (episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData).isSelect = true
                                    episodesItemAdapter.notifyDataSetChanged()
                                    recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                                        .scrollToPosition(mCurrEpisodes)
                                    val data: VideoData? =
                                        episodesItemAdapter.getData().get(mCurrEpisodes)
                                    mCurrEpisodes = mCurrEpisodes + 1
                                    mCurrentUrl = data!!.play_url
                                    findViewById<TextView>(R.id.tv_titlev1).setText(
                                        this@VideoDisplayActivity.videoTitle
                                            .toString() + " " + data.text
                                    )
                                    videoPickName = data.text
                                    onWatchNumber = true
                                    getCurrentPosition()
                                    if (videoData <= System.currentTimeMillis() && videoNumber < 3) {
                                        qtpFlag = false
                                    } else {
                                        qtpFlag = true
                                    }

                                    if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                    ) {

                                        loadQts(false)
                                    } else {
                                        getPlayUrl(true, false)
                                    }
                                }
                            }
                        }
                    } //监听
                    // Replaces the listener from a previous detail so each completion advances
                    // only once.
                    episodeListener?.let { findViewById<VideoView>(R.id.mVideoView).removeOnStateChangeListener(it) }
                    episodeListener = listener
                    findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(listener)

                    recyclerViewHeader.findViewById<TextView>(R.id.tvSourceName).text = "清晰度 " + mCurrentSourceData.text
                    recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text = if (!isVipLine) "一般线路" else "会员专线"
                    // Launch with a "position" extra plays the "play_url" extra directly and
                    // returns, skipping history and the parse endpoints.
                    if (this@VideoDisplayActivity.intent.getIntExtra("position", -1) != -1) {
                        mCurrentUrl = this@VideoDisplayActivity.intent.getStringExtra("play_url") as String
                        var position = -1
                        var isint = 0
                        // Finds the index of the extra address; with no match, the loop ends on
                        // the last index. For example, with addresses a, b, c and extra b, the
                        // result is 1.
                        for (data: VideoData in players) {
                            position = position + 1
                            if (data.play_url == mCurrentUrl) {
                                isint = 1
                                break
                            }
                        }
                        for (i: VideoData in episodesItemAdapter.getData()) {
                            i.isSelect = false
                        }
                        (episodesItemAdapter.getData().get(position) as VideoData).isSelect = true
                        episodesItemAdapter.notifyDataSetChanged()
                        if (isint == 0) {
                            (episodesItemAdapter.getData().get(this@VideoDisplayActivity.intent.getIntExtra(
                                "position",
                                -1
                            )
                            ) as VideoData).isSelect
                        } else {
                            (episodesItemAdapter.getData().get(position) as VideoData).isSelect = true
                        }
                        mCurrEpisodes =
                            this@VideoDisplayActivity.intent.getIntExtra("position", -1)

                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).setUrl(this@VideoDisplayActivity.getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()

                        return
                    }

                    // Looks up saved history for this video to resume it.
                    val builder1 =
                        videoHistoryBox.query()
                    builder1.equal(VideoHistoryEntity_.videoId, videoId)
                    val usr = builder1.build()
                    val historyEntity = usr.findFirst()
                    // A "play_url" extra wins over history and is played through getUrl, using the
                    // proxy when the file is downloaded.
                    if (this@VideoDisplayActivity.intent.getStringExtra("play_url") != null) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(this@VideoDisplayActivity.getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()


                    } else if (historyEntity != null) {
                        if (historyEntity.videoId?.toInt() == result.id) {
                            // A saved episode outside 1..count is reset to episode 1 at 0 ms. For
                            // example, saved episode 7 with 5 episodes restarts at episode 1.
                            if (historyEntity.episodes !in 1..episodesItemAdapter.getData().size) {
                                historyEntity.episodes = 1
                                historyEntity.historyDuration = 0L
                            }

                            for (i: VideoData in episodesItemAdapter.getData()) {
                                i.isSelect = false
                            }
                            (episodesItemAdapter.getData().get(historyEntity.episodes.minus(1)) as VideoData).isSelect =
                                true
                            episodesItemAdapter.notifyDataSetChanged()
                            historyEntity.videoUrl =
                                (episodesItemAdapter.getData().get(historyEntity.episodes.minus(1)) as VideoData).play_url
                            findViewById<TextView>(R.id.tv_titlev1).setText(
                                videoTitle
                                    .toString() + " " + (episodesItemAdapter.getData().get(historyEntity.episodes.minus(1)) as VideoData).text
                            )

                            videoPickName =
                                (episodesItemAdapter.getData().get(historyEntity.episodes.minus(1)) as VideoData).text

                            mCurrEpisodes = historyEntity.episodes
                            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                                .scrollToPosition(mCurrEpisodes.minus(1))
                            // The saved position (ms) is shown as mm:ss in the resume bar and
                            // applied with skipPositionWhenPlay, so it takes effect once the
                            // player starts.
                            if (historyEntity.historyDuration != 0L) {
                                findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_time).setText(transToString(historyEntity.historyDuration))
                                findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(historyEntity.historyDuration)

                            }
                            mCurrentUrl = historyEntity.videoUrl.toString()
                            // The address comes from the current episode list, not from the stored
                            // URL, so a changed address still plays.
                            if ((hashLoadsBannerMap.get("SDK4QTP")
                                    != null ||
                                        hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                            ) {
                                loadQts(false)

                            } else {
                                // Resolves without the mCurrDuration seek; the resume position was
                                // already set by skipPositionWhenPlay above.
                                setTimeLinear(historyEntity)

                            }
                        }

                    } else {
                        // No history: the title uses the first episode's name and playback starts
                        // from the beginning.
                        findViewById<TextView>(R.id.tv_titlev1).setText(
                            videoTitle
                                .toString() + " " + mCurrentSourceData.text
                        )

                        videoPickName = mCurrentSourceData.text
                        if ((hashLoadsBannerMap.get("SDK4QTP")
                                != null ||
                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                        ) {
                            loadQts(false)


                        } else {
                            setTimeLinear()
                            findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                        }
                    }

                }
            }
        }

    }

    /**
     * Tapping the playing source rebuilds players and reselects index mCurrEpisodes - 1. Tapping
     * another source only previews its episodes in playersv1 and sets flagV1, and playback is
     * unchanged until an episode is clicked. Errors, such as an empty list when reselecting, are
     * swallowed.
     */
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

    /**
     * Downloaded http addresses are served through the local proxy from their stored M3U8 path,
     * and any other address is returned unchanged. The "play_url" extra must be present.
     */
    private fun getUrl(): String {
        val url = intent!!.getStringExtra("play_url")
        Log.d("getUrl",url)
        if (url.startsWith("http") && M3U8Downloader.getInstance().checkM3U8IsExist(url)){
            return m3u8Server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(url))
        }
        return url
    }

    /**
     * EventBus subscribers posted by other screens: share and VIP clicks open their screens, and
     * payment success refreshes the VIP state.
     */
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

    /**
     * Sends the related-video query as JSON. When a list ad unit exists, one fewer item is
     * requested to leave room for it; for example, rows 6 asks for 5 and the ad fills the sixth
     * slot.
     */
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

    /**
     * Fills the related grid and may insert one ad cell into the result rows.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent()){
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            val frameWidth = PlayerUtils.getScreenWidth(this, false)

            val gridHang = if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang

            val itemW = frameWidth/gridHang
            // item height from its width and the adapter's aspect ratio (2 when unset)
            val itemH = (itemW.toFloat() / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)).toInt()

            // Items wider than tall take the horizontal ad unit, others the vertical one. For
            // example, a 1080 px screen with 2 columns gives 540 px wide items, and 540 / (16/9)
            // is about 303 px tall, so it is horizontal. The ad goes at index gridHang - 1, the
            // end of the first row.
            if (itemW > itemH){
                if (hashLoadsBannerMap["SDK4VLIST_H"] != null){
                    val bean = VideoBean()
                    bean.adView = true
                    bean.adViewH = true
                    result.get().rows.add(mAdapter.gridHang - 1,bean)
                }
            }else{
                if (hashLoadsBannerMap["SDK4VLIST_S"] != null){
                    val bean = VideoBean()
                    bean.adView = true
                    bean.adViewH = false
                    result.get().rows.add(mAdapter.gridHang - 1,bean)
                }
            }

            // The adapter gets both ad maps so it can render the inserted ad cell.
            mAdapter.setHashLoadsBannerMap(hashLoadsBannerMap)
            mAdapter.setHashLoadsMap(hashLoadsMap)
            mAdapter.setNewData(result.get().rows)
        }else{
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            mAdapter.setNewData(null)
        }
    }

    /**
     * Uses only the first ad; one with an empty photo leaves the header ad as it was.
     */
    override fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (!result.isPresent() || result.get().isEmpty()) return
        result.get().run {
            val adInfoBean = first()
            if (adInfoBean.photo.length > 0) {
                val imgUrl = adInfoBean.photo
                GlideUtils.loadImage(this@VideoDisplayActivity,imgUrl,recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd))
                recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd).setOnClickListener {
                    jump(
                            adInfoBean.action,
                            adInfoBean.url,
                            adInfoBean.targetid)
                }
            }
        }
    }

    /**
     * First pause ad goes to the full-screen control view.
     */
    override fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (!result.isPresent() || result.get().isEmpty()) return
        result.get().run {
            val adInfoBean = first()
            customVodControlView.setAdsInfo(adInfoBean.photo,
                    adInfoBean.action,
                    adInfoBean.targetid)
        }
    }

    /**
     * With no server ad, a local image from text resources is used instead.
     */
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

    /**
     * Decodes the local ad image address and fills it with the screen size in the same way as the
     * header ad, then shows it with no click target.
     */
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

    /**
     * Builds a source tab label; the first tab gets the highlight color and the others the soft
     * color.
     */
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

    /**
     * Confirms the checked state and posts an event so other screens can refresh their
     * collections.
     */
    override fun onCollectVideoResult(result: NullableResult<Any>) {
        val cbLike = recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike)
                cbLike.isChecked = true
        EventBus.getDefault().post(CollectVideoEvent())
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectVideoResult(result: NullableResult<Any>) {
        val cbLike = recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike)
                cbLike.isChecked = false
        EventBus.getDefault().post(UnCollectVideoEvent())
        ToastUtils.showShort("取消收藏")
    }

    /**
     * Formats milliseconds as minutes and seconds by treating them as a date. Anything over an
     * hour wraps; for example, 3725000 ms (1 h 2 min 5 s) shows as "02:05".
     */
    fun transToString(time: Long): String {
        val sf = SimpleDateFormat("mm:ss")
        return sf.format(time)
    }

    /**
     * Resolves the current address without the mCurrDuration seek; the entity itself is not read.
     */
    fun setTimeLinear(entity:VideoHistoryEntity){
        getPlayUrl(false,false)
    }

    /**
     * Countdown before playback. With adsTime 3, the first three ticks count down to 0, and the
     * fourth resolves the address with the seek flag and stops the ticker.
     */
    fun setTimeLinear(videoUrl:String) {
        //广告倒计时结束后开始播放
        subscribe=Observable.interval(1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( object : Consumer<Long> {
                                override fun accept(first: Long?) {
                                    if (adsTime > 0) {
                                        adsTime--
                                    } else {
                                        try {
                                            onWatchNumber = true
                                            getPlayUrl(true, false)
                                        } catch (e: Exception) {
                                        }
                                        if (subscribe != null) {
                                            subscribe!!.dispose()
                                        }
                                    }
                                }
                },object :Consumer<Throwable>{
                    override fun accept(t: Throwable?) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })
    }

    /**
     * Sets the title to the video and source names, then resolves with the seek flag, which seeks
     * only when mCurrDuration is non-zero.
     */
    fun setTimeLinear() {
        val tv_titlev1 = findViewById<TextView>(R.id.tv_titlev1)
        tv_titlev1.setText(videoTitle + " " + mCurrentSourceData.text)
        getPlayUrl(true, false)
    }

    /**
     * Same countdown, but it then plays the "download_url" extra through the local proxy. It
     * shares subscribe with setTimeLinear, so starting one replaces the other's handle.
     */
    fun setTimeDownload() {
            subscribe=Observable.interval(1,TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ( object : Consumer<Long> {
                            override fun accept(first: Long?) {
                                if (adsTime > 0) {
                                    adsTime--
                                } else {
                                    findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(intent.getStringExtra("download_url")))
                                    findViewById<VideoView>(R.id.mVideoView).start()
                                    if (subscribe != null) {
                                        subscribe!!.dispose()
                                    }
                                }
                            }
                    },object :Consumer<Throwable>{
                        override fun accept(t: Throwable?) {
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    })
    }

    /**
     * Requests a banner into the header container. BannerAdLoadListener makes the container
     * visible again on success.
     */
    private fun loadBannerAd(zj_adId: String) {
        val expressContainer = recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container)
        expressContainer.setVisibility(View.VISIBLE)
        val client = AdClient(this)
        client.requestBannerAd(recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container), zj_adId, BannerAdLoadListener())
    }

    /**
     * Starts resolving, then pauses right after the call returns. When the address comes from a
     * parse endpoint, start runs later in the response callback.
     */
    fun loadQts(isFlag: Boolean) {
        getPlayUrl(false, false)
        findViewById<VideoView>(R.id.mVideoView).pause()
    }

    fun selectModule() {
        val videoModule = this.videoModule
    }

    fun loadQTPV2(adid: String, isFlag: Boolean) {
        if (mLoadQtp && controller != null) {
            val container = controller.fragment_container as ViewGroup
        } else {
            val container = findViewById<FrameLayout>(R.id.express_ad) as ViewGroup
        }
    }

    /**
     * 加载激励视频广告
     *
     * @param zj_adId
     */
    private fun loadJLSPAd(zj_adId: String, flag: Boolean) {

        // Reward video flow. A completed reward, a failed load and a failed video all end the same
        // way: they resume the paused video when isBuyVip is set, or otherwise resolve the address
        // again.
        mClient = AdClient(this@VideoDisplayActivity)
        mClient!!.requestRewardAd(zj_adId, object : RewardVideoAdAdapter() {
            override fun loadRewardAdSuc(sspAd: SSPAd) {
                super.loadRewardAdSuc(sspAd)
            }

            // Hides every prompt and ad container in both modes before playback continues.
            override fun playRewardVideoCompleted(type: Int) {
                super.playRewardVideoCompleted(type)
                watchVideoView!!.visibility = View.GONE
                controller.watachView.visibility = View.GONE
                val video = findViewById<FrameLayout>(R.id.express_ad)
                video.visibility = View.GONE
                controller.fragment_container.visibility = View.GONE
                controller.tv_getNumber.visibility = View.GONE
                val tvGetNumber = findViewById<TextView>(R.id.tv_getNumber)
                tvGetNumber.visibility = View.GONE
                if (isBuyVip) {
                    isBuyVip = false
                    findViewById<VideoView>(R.id.mVideoView).resume()
                    // A parsed address differs from the raw one and needs the parse headers; the
                    // raw address is set without them.
                    if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                    } else {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                    }
                    findViewById<VideoView>(R.id.mVideoView).start()
                } else {
                    getPlayUrl(false, false)
                }
            }

            override fun loadRewardAdFail(s: String) {
                super.loadRewardAdFail(s)
                if (isBuyVip) {
                    isBuyVip = false
                    findViewById<VideoView>(R.id.mVideoView).resume()
                    if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                    } else {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                    }
                    findViewById<VideoView>(R.id.mVideoView).start()
                } else {
                    getPlayUrl(false, false)
                }
            }

            override fun loadRewardVideoFail(i: Int, i1: Int) {
                super.loadRewardVideoFail(i, i1)
                if (isBuyVip) {
                    isBuyVip = false
                    findViewById<VideoView>(R.id.mVideoView).resume()
                    if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                    } else {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                    }
                    findViewById<VideoView>(R.id.mVideoView).start()
                } else {
                    getPlayUrl(false, false)
                }
            }

            // Adds the configured reward epc to the stored watch count, or 1 without a "reward"
            // config. A negative count is first raised to 0; for example, "-1" with epc 3 becomes
            // "3". Nothing happens when no count has been stored yet.
            override fun onReward(i: Int) {
                super.onReward(i)
                val ACache_wathcNumber = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber")
                if (TextUtils.isEmpty(ACache_wathcNumber)) {
                    return
                }
                var wathcNumber = Integer.parseInt(ACache_wathcNumber)
                val string = JsonReaderUtils.getInstance().stringForKey("reward")
                if (wathcNumber < 0) {
                    wathcNumber = 0
                }
                if (!TextUtils.isEmpty(string) && !string.equals("[]")) {
                    val gson = Gson()
                    val rewardBean = gson.fromJson(string, com.mobile.ftfx_xatrjych.data.bean.rewardBean::class.java) as com.mobile.ftfx_xatrjych.data.bean.rewardBean
                    ACache.get(this@VideoDisplayActivity).put("watchIsNumber", (wathcNumber + rewardBean.epc).toString())
                    ToastUtils.showLong("恭喜，观看次数+" + rewardBean.epc)
                } else {
                    ACache.get(this@VideoDisplayActivity).put("watchIsNumber", (wathcNumber + 1).toString())
                    ToastUtils.showLong("恭喜，观看次数+" + 1)
                }
            }
        })
    }

    /**
     * Banner 广告加载回调
     */
    internal inner class BannerAdLoadListener : OnAdLoadListener {
        override fun loadBannerAdSuc(sspAd: SSPAd?) {
            recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.VISIBLE
        }

        override fun loadBannerAdFail(s: String?) {
        }

        override fun loadSplashAdSuc(sspAd: SSPAd?) {}
        override fun loadSplashAdFail(s: String?) {}
        override fun loadFullscreenVideoAdFail(s: String?) {}
        override fun loadFullscreenVideoSuc(sspAd: SSPAd?) {}
        override fun loadNativeAdSuc(sspAd: SSPAd?) {}
        override fun loadNativeAdFail(s: String?) {}
    }

    fun getCurrentPosition() {
        if (onWatchNumber) {
            onWatchNumberTags = true
        }

        if (hashLoadsBannerMap["SDK7JLSP"] != null || hashLoadsBannerMap["SDK5JLSP"] != null || hashLoadsBannerMap["quyouJLSP"] != null) {
            subscribev1?.dispose()
            subscribev1 = Observable.interval(
                1,
                TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.io())//在子线程中操作耗时操作
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(Consumer<Long> {
                    if (findViewById<VideoView>(R.id.mVideoView) != null) {

                        findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE //隐藏kklj倒计时

                        if (copyright) {
                            findViewById<VideoView>(R.id.mVideoView).pause()
                            copyRight()
                            return@Consumer
                        }

                        // Past 5 min on an armed start with JLSP enabled, the credit check runs
                        // once per arming. With no credits left, the video pauses and the prompt
                        // appears in the view for the current mode.
                        if (findViewById<VideoView>(R.id.mVideoView).currentPosition > timeDate && onWatchNumber && !onJLSP) { //播放器播放时间大于5分钟检查点券
                            if (onWatchNumberTags) {
                                onWatchNumberTags = false
                                val watchIsNumber = ACache.get(this).getAsString("watchIsNumber")
                                if (TextUtils.isEmpty(watchIsNumber)) { return@Consumer }

                                if (Integer.parseInt(watchIsNumber) <= 0) {
                                    //显示观看全部视频按钮
                                    isBuyVip = true
                                    findViewById<VideoView>(R.id.mVideoView).pause()
                                    if (!mLoadQtp) {
                                        watchVideoView!!.visibility = View.VISIBLE
                                    } else controller.watachView!!.visibility = View.VISIBLE
                                }
                            }

                            // Past 6 min, one credit is taken and onWatchNumber is cleared, so
                            // each start costs at most one; for example, a stored "2" becomes "1".
                            if (findViewById<VideoView>(R.id.mVideoView).currentPosition > timeDatev1) { //播放器播放时间大于6分钟扣除点券
                                val watchIsNumber = ACache.get(this).getAsString("watchIsNumber")
                                if (TextUtils.isEmpty(watchIsNumber)) { return@Consumer }

                                val i = Integer.parseInt(watchIsNumber)
                                if (i > 0) {
                                    onWatchNumber = false
                                    ACache.get(this).put("watchIsNumber", "${i - 1}")
                                }
                            }
                        }

                        // Trial limit in ms: try_time 3 gives 180000. Past it, every tick pauses
                        // again and shows the VIP tip for the current mode.
                        if (vipVideo && !not_try) {
                            if (findViewById<VideoView>(R.id.mVideoView).currentPosition >= try_time * 60 * 1000) {
                                findViewById<VideoView>(R.id.mVideoView).pause()
                                if (mLoadQtp) customVodControlView.llVipTip.visibility = View.VISIBLE
                                else controller.llVipTip.visibility = View.VISIBLE
                            }
                        }

                        // VIP video without a trial: it pauses on every tick, whatever the
                        // position.
                        if (vipVideo && not_try) {
                            findViewById<VideoView>(R.id.mVideoView).pause()
                            if (mLoadQtp) customVodControlView.llVipTip.visibility = View.VISIBLE
                            else controller.llVipTip.visibility = View.VISIBLE
                        }

                        // After one minute of play, it sends a heat request once, unless a cache
                        // entry for this id exists. The entry is stored with a lifetime argument
                        // of 60 * 5 so repeat opens within it skip the request.
                        if (findViewById<VideoView>(R.id.mVideoView).currentPosition >= 1000 * 60 && !isAddtop) {
                            if (TextUtils.isEmpty(ACache.get(this).getAsString(videoId.toString()))) {
                                isAddtop = true
                                ACache.get(this)
                                    .put(videoId.toString(), videoId.toString(), 60 * 5)
                                val map: LinkedHashMap<String, Long> = LinkedHashMap()
                                map["id"] = videoId

                                val body: RequestBody = RequestBody.create(
                                    MediaType.parse("application/json;charset=utf-8"),
                                    Gson().toJson(map)
                                )

                                mPresenter.sendPlusTop(body) //观看满一分钟加热度
                            }
                        }
                    }
                }, Consumer<Throwable> {
                    if (subscribev1 != null) subscribev1!!.dispose()
                })
        }
    }

    fun getPlayUrl(flag: Boolean, isrefresh: Boolean):Boolean {
        //版权限制
        if (copyright) {
            copyRight()
            return true
        }

        // Releases the player first, so the previous stream stops even when the new address is
        // resolved asynchronously.
        findViewById<VideoView>(R.id.mVideoView).release()

        isBoolean = true

        val any = JsonReaderUtils.getInstance().stringForKey("func")
        if (!TextUtils.isEmpty(any) && any != "[]") {
            val fucModule = mGson.fromJson(any, fucModule::class.java)
            if (fucModule.gj) {
                fucModule.gj
            }
        }

        videoModule = null

        // Picks the first untried endpoint whose play_key contains the current source's key and
        // marks it tried. For example, after the first of three matching endpoints fails, the
        // retry takes the second.
        if (listGjs != null) {
            if (!isrefresh) {
                for (item2 in listGjs!!) {
                    item2.isFlag = false
                }
            }

            for (item3 in listGjs!!) {
                if (resultVideoDetailBean != null && item3 != null && item3.play_key.contains(
                        playersSelect[selectPosition].key,
                        false
                    ) &&
                    !item3.isFlag
                ) {
                    videoModule = item3
                    videoModule!!.isFlag = true
                    break
                }
            }
        }

        if (videoModule != null) {
            // Request headers come from the endpoint's apiheaders; entries with empty values are
            // left out.
            val head: HashMap<String, String> = HashMap()
            if (videoModule!!.apiheaders != null && videoModule!!.apiheaders.size > 0) {
                for (head4 in videoModule!!.apiheaders) {
                    if (!TextUtils.isEmpty(head4!!.value)) {
                        head[head4.name] = head4.value
                    }
                }
            }
            // Player headers are cleared and the raw address saved before the request, so a
            // failure can fall back to it.
            headers.clear()

            mCurrentUrlv1 = mCurrentUrl

            // The request address is the endpoint URL followed by the episode address, tagged with
            // the raw address so an episode switch can cancel it.
            AndroidNetworking.get(videoModule!!.url + mCurrentUrl).addHeaders(head).setTag(mCurrentUrl)
                .build().getAsString(object : StringRequestListener {
                    override fun onResponse(response: String?) {
                        try {
                            Log.e("JSONUtilVideo", response)
                            val json = JSONUtil.parse(response)
                            // play_prop is a JSON path under the root; for example, "data.url"
                            // reads "$.data.url". A non-empty string there becomes the playable
                            // address.
                            val byPath = JSONUtil.getByPath(json, "$." + videoModule!!.play_prop)
                            if (byPath != null && !TextUtils.isEmpty(byPath as String)) {
                                mCurrentUrl = byPath

                                // "split" and "obj" build the player headers from the response;
                                // "manual" copies the endpoint's fixed header list.
                                if (videoModule!!.header_type.equals("split")) {
                                    headers = MessageEvent.splitBranchv1(
                                        response,
                                        videoModule!!.header_type,
                                        videoModule!!.header_xpath,
                                        videoModule!!.header_split_1,
                                        videoModule!!.header_split_2
                                    ) as HashMap<String?, String?>
                                }

                                if (videoModule!!.header_type.equals("obj")) {
                                    headers = MessageEvent.splitBranchv1(
                                        response,
                                        videoModule!!.header_type,
                                        videoModule!!.header_xpath,
                                        videoModule!!.header_split_1,
                                        videoModule!!.header_split_2
                                    ) as HashMap<String?, String?>
                                }

                                if (videoModule!!.header_type.equals("manual")) {
                                    if (videoModule!!.headers != null && videoModule!!.headers.size > 0) {
                                        for (head3 in videoModule!!.headers) {
                                            headers[head3!!.name] = head3.value
                                        }
                                    }
                                }
                                // Headers are passed only when some were collected.
                                if (headers.size > 0) findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                                else findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)

                                // Seeks to mCurrDuration only when the caller asked for it and it
                                // is non-zero.
                                if (flag) if (mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)

                                findViewById<VideoView>(R.id.mVideoView).start()

                                // Arms the watch counter, restarts the monitor and stops any
                                // countdown still running.
                                onWatchNumber = true
                                getCurrentPosition()
                                if (subscribe != null) subscribe!!.dispose()
                            } else {
                                // 没有解析到播放地址时换下一个解析接口
                                getPlayUrl(false, true)
                            }
                        } catch (e:Exception) {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl,headers)
                            Log.e("播放url解析错误:", mCurrentUrl)
                            if (flag) {
                                if (mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)
                            }
                            if (!isQtpLoad){
                                findViewById<VideoView>(R.id.mVideoView).start()
                            }
                            isQtpLoad = false
                            onWatchNumber = true
                            getCurrentPosition()
                        }
                    }

                    // A failed request moves on to the next endpoint. Once all are tried,
                    // videoModule stays null and the else branch plays the raw address.
                    override fun onError(anError: ANError?) {
                        getPlayUrl(false,true)
                    }
                })
        } else {
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
            if (flag) {
                if (mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)
            }
            if (!isQtpLoad){
                findViewById<VideoView>(R.id.mVideoView).start()
            }
            isQtpLoad = false
            onWatchNumber = true
            getCurrentPosition()
        }

        return false
    }


    /**
     * 反馈弹窗
     */
    fun showPopwindow() {
        // Feedback form. It pauses playback, lets the user toggle four problem types, and sends
        // "id+title+source+episode+types+message" as gbook_content. For example, toggling the
        // first and third gives the types "无法播放,数据错误,".
        if (null != findViewById<VideoView>(R.id.mVideoView)) findViewById<VideoView>(R.id.mVideoView).pause()
        if (null != findViewById<VideoView>(R.id.mVideoView)) findViewById<VideoView>(R.id.mVideoView).pause()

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

        // The episode field opens a chooser that only changes this label, not playback.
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

        // Closing resumes playback unless the VIP tip is showing, casting is active or the cast
        // overlay is visible.
        ivTopBack.setOnClickListener {
            mPopupWindow.dismiss()
            if (null != findViewById<VideoView>(R.id.mVideoView) && null != controller && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                if (null != projectionScreenTvView && projectionScreenTvView!!.visibility == View.VISIBLE) return@setOnClickListener
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        }
        // A description is required. After sending, the same resume rules apply as when closing.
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
            if (null != findViewById<VideoView>(R.id.mVideoView) && null != controller && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                if (null != projectionScreenTvView && projectionScreenTvView!!.visibility == View.VISIBLE) return@setOnClickListener
                findViewById<VideoView>(R.id.mVideoView).resume()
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


    override fun initLayout(): Int =
            R.layout.activity_video_display


    /**
     * Customer popup with HTML content. The "FULL" type fills the screen; other types use 80 % of
     * the screen width with the web view capped at 60 % of the height. The popup is shown only
     * after the page finishes loading.
     */
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        var popupWindow: PopupWindow? = null
        val view: View
        if (items.dialog_type.equals("FULL")) {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            //第一步：获取PopupWindow对象
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            //第一步：获取popupWindow对象
            popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }

        val mNoView = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val mYesView = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        val mClose = view.findViewById<TextView>(R.id.tv_cancle)
        val mFinish = view.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_finish)
        val mWeb = view.findViewById<MyWebView>(R.id.wb_view)
        val settings = mWeb.settings
        if (items.dialog_type.equals("FULL")) {
            mWeb.maxHeight = ScreenUtils.getAppScreenHeight()
        } else {
            mWeb.maxHeight = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }
        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true // 设置此属性，可任意比例缩放
        settings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= 19) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        // Each link is first offered to an outside app. The .apk, tel:, mailto: and the other
        // listed prefix are never loaded inside; any other link is loaded in the web view only if
        // no app opened it.
        mWeb.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = uri
                val opened = try {
                    startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
                if (url.endsWith(".apk")) {
                    return true
                } else if (url.startsWith("tel:")) {// 处理拨号

                    return true
                } else if (url.startsWith("mailto:")) {// 处理邮件
                    return true
                } else if (url.startsWith("baidu")) {// 处理其它自定义的scheme
                    return true
                }
                if (!opened) view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                popupWindow?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            mNoView.text = items.dialog_title
        }
        val content = items.content
        mWeb.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null)
        mYesView.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        mClose.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)

        }


        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        // Dims the activity while the popup is up. Every way of closing it, including a touch on
        // the content, restores alpha 1.
        backgroundAlpha(0.5f)
        view.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }


    /**
     * Rating popup. The star rating is doubled before sending; for example, 3.5 stars sends 7.0.
     * The thank-you toast appears as soon as the request is sent.
     */
    fun showViewRating() {
        var popupWindow: PopupWindow? = null
        val view: View
        view = LayoutInflater.from(this).inflate(R.layout.popw_rating, null)
        //第一步：获取PopupWindow对象
        popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val mSubmit = view.findViewById<TextView>(R.id.tv_submit)
        val mRatingStarView = view.findViewById<RatingStarView>(R.id.ratingStarView)
        val mYesView = view.findViewById<ImageView>(com.wy.jglh_izvvlist.R.id.iv_close)
        popupWindow!!.isFocusable = false
        popupWindow.isOutsideTouchable = false
        mYesView.setOnClickListener {
            popupWindow!!.dismiss()
        }
        mSubmit.setOnClickListener {
            val mapTag = mutableMapOf<String, Any>()
            mapTag["id"] = videoId
            mapTag["score"] = mRatingStarView.rating * 2
            val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mapTag))
            mPresenter.sendRating(requestBody)
            ToastUtils.showShort("感谢您的参与，评分成功！")
            popupWindow!!.dismiss()
        }
        backgroundAlpha(0.5f)
        view.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

    }

    /**
     * Changes the whole window's alpha; 0.5 dims the screen behind a popup and 1 restores it.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }


    private fun copyRight() {
        if (copyright) {
            if (!mLoadQtp) {
                val copyrightView = findViewById<LinearLayout>(R.id.copyrightView)
                copyrightView.visibility = View.VISIBLE
                val mFinish = findViewById<TextView>(R.id.tv_copyfinish)
                mFinish.setOnClickListener { finish() }
            } else {
                val copyrightView = controller.copyrightView
                copyrightView.visibility = View.VISIBLE
                val mFinish = controller.tv_copyfinish
                mFinish.setOnClickListener { finish() }
            }
        }
    }

    /**
     * Wraps the HTML with a device-width viewport and limits images to 100 % width so they fit the
     * popup.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }


    /**
     * Shows the quyou reward video when that unit exists; otherwise it only hides the prompts.
     */
    private fun platVideoAds() {
        if (this.hashLoadsBannerMap.get("quyouJLSP") != null) {
            this.loadJLSPAd(this.hashLoadsBannerMap.get("quyouJLSP")!!.adid, false)
        } else {
            palyVideoAdsALL()
        }
    }

    /**
     * Hides every watch prompt, ad container and "get count" button in both the inline and
     * full-screen layouts, without resuming playback.
     */
    fun palyVideoAdsALL() {
        watchVideoView!!.visibility = View.GONE
        val watachView = controller.watachView
        watachView.visibility = View.GONE
        val line1 = findViewById<FrameLayout>(R.id.express_ad)
        line1.visibility = View.GONE
        val fragment_container = controller.fragment_container
        fragment_container.visibility = View.GONE
        val tv_getNumber = controller.tv_getNumber
        tv_getNumber.visibility = View.GONE
        val tv_getNumberv1 = findViewById<TextView>(R.id.tv_getNumber)
        tv_getNumberv1.visibility = View.GONE
    }

    fun isGjs() {}
}
