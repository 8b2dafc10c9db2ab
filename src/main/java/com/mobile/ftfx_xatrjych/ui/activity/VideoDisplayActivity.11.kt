package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import com.velderio.ssp.ad.bean.SSPAd
import com.velderio.ssp.ad.core.AdClient
import com.velderio.ssp.ad.listener.OnAdLoadListener
import com.velderio.ssp.ad.listener.RewardVideoAdAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var mClient: AdClient? = null

    private var subscribe: Disposable? = null
    private var onWatchNumber: Boolean = false
    private var isBuyVip: Boolean = false
    private var mLoadQtp: Boolean = false
    private val m3u8Server = EncryptM3U8Server()
    private lateinit var controller: CustomController
    var mCurrentUrl: String=""
    private var mCurrentUrlv1: String=""
    var mCurrentSourceData = VideoData()
    lateinit var recyclerViewHeader: View
    private var videoModule: VideoGJBean? = null
    private var adsTime: Int = 0
    private var videoTitle: String = ""
    var watchVideoView: LinearLayout? = null

    override fun onCollectVideoResult(result: NullableResult<Any>) {
        val cbLike = findViewById<CheckBox>(R.id.cbLike)
                cbLike.isChecked = true
        EventBus.getDefault().post(CollectVideoEvent())
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectVideoResult(result: NullableResult<Any>) {
        val cbLike = findViewById<CheckBox>(R.id.cbLike)
                cbLike.isChecked = false
        EventBus.getDefault().post(UnCollectVideoEvent())
        ToastUtils.showShort("取消收藏")
    }

    fun transToString(time: Long): String {
        val sf = SimpleDateFormat("mm:ss")
        return sf.format(time)
    }

    fun setTimeLinear(entity:VideoHistoryEntity){
        getPlayUrl(false,false)
    }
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
    fun setTimeLinear() {
        val tv_titlev1 = findViewById<TextView>(R.id.tv_titlev1)
        tv_titlev1.setText(videoTitle + " " + mCurrentSourceData.text)
        getPlayUrl(true, false)
    }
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

    private fun loadBannerAd(zj_adId: String) {
        val expressContainer = recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container)
        expressContainer.setVisibility(View.VISIBLE)
        val client = AdClient(this)
        client.requestBannerAd(recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container), zj_adId, BannerAdLoadListener())
    }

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

        mClient = AdClient(this@VideoDisplayActivity)
        mClient!!.requestRewardAd(zj_adId, object : RewardVideoAdAdapter() {
            override fun loadRewardAdSuc(sspAd: SSPAd) {
                super.loadRewardAdSuc(sspAd)
            }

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

}
