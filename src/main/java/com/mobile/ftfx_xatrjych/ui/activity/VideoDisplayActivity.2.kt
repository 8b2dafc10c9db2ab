package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.LinearLayout
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.Disposable
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    var videoNumber = 0
    var try_time = 0
    var videoData: Long = 0
    var playersSelect: List<Player> = emptyList()
    lateinit var mAdapter: MovieV1Adapter
    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var actorAdapter: VideoTagV1Adapter
    lateinit var extTypeAdapter: VideoTagAdapter
    var headers = HashMap<String, String>()
    lateinit var recyclerViewHeader: View
    var lelinkServiceInfo: LelinkServiceInfo? = null
    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    var task: TimerTask? = null
    private var videoTitle = ""
    private var vipVideo = false
    private var not_try = false
    var isError = true
    var isAds = true
    var isErrorV1 = true
    var isAdsV1 = true
    private var timeDate = 300000
    private var timeDatev1 = 360000
    private var onJLSP = true
    private var onJLSPV1 = true
    val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    var listGjs: List<VideoGJBean>? = null
    var isGjFLag = false
    var videoModule: VideoGJBean? = null
    var setSpeed = 1.0f
    var projectionScreenTvView: ProjectionScreenTvView? = null
    var watchVideoView: LinearLayout? = null
    var isVideoTv = false
    var isLebo = false

    override fun initSetting() {
        Hawk.put("is_show_vip_tip", false)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }
}
