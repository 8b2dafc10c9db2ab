package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    private var copyright = false

    private var isBuyVip = false

    private var listGjs: List<VideoGJBean>? = null

    private var mCurrDuration = 0L

    private var mLoadQtp = false

    private var resultVideoDetailBean: VideoDetailBean? = null

    private var selectPosition = 0

    private var videoId: Long = 0

    var videoModule: VideoGJBean? = null

    var watchVideoView: LinearLayout? = null

    var headers = HashMap<String?, String?>()

    private val hashLoadsBannerMap = HashMap<String, adversModule>()

    private var isBoolean = true

    private var mCurrentUrl = ""

    private var isAddtop = false

    private var onWatchNumber = false

    private var onWatchNumberTags = false

    private var timeDate = 1000 * 60 * 5

    private var timeDatev1 = 1000 * 60 * 6

    private var subscribe: Disposable? = null

    private var subscribev1: Disposable? = null

    var mCurrentUrlv1 = ""

    fun getCurrentPosition() {
        if (onWatchNumber) {
            onWatchNumberTags = true
        }

        if (hashLoadsBannerMap["SDK7JLSP"] != null || hashLoadsBannerMap["SDK5JLSP"] != null || hashLoadsBannerMap["quyouJLSP"] != null) {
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

                        if (vipVideo && !not_try) {
                            if (findViewById<VideoView>(R.id.mVideoView).currentPosition >= try_time * 60 * 1000) {
                                findViewById<VideoView>(R.id.mVideoView).pause()
                                if (mLoadQtp) customVodControlView.llVipTip.visibility = View.VISIBLE
                                else controller.llVipTip.visibility = View.VISIBLE
                            }
                        }

                        if (vipVideo && not_try) {
                            findViewById<VideoView>(R.id.mVideoView).pause()
                            if (mLoadQtp) customVodControlView.llVipTip.visibility = View.VISIBLE
                            else controller.llVipTip.visibility = View.VISIBLE
                        }

                        if (findViewById<VideoView>(R.id.mVideoView).currentPosition >= 1000 * 60 && !isAddtop) {
                            if (TextUtils.isEmpty(ACache.get(this).getAsString(videoId.toString()))) {
                                isAddtop = true
                                ACache.get(this)
                                    .put(videoId.toString(), videoId.toString(), (60 * 5) as Int)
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

    var onJLSP = true

    private var isQtpLoad = false
    fun getPlayUrl(flag: Boolean, isrefresh: Boolean):Boolean {
        //版权限制
        if (copyright) {
            copyRight()
            return true
        }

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

        if (listGjs != null) {
            if (!isrefresh) {
                for (item2 in listGjs!!) {
                    item2.isFlag = false
                }
            }

            for (item3 in listGjs!!) {
                if (resultVideoDetailBean != null && item3 != null && item3.play_key.contains(
                        resultVideoDetailBean!!.players[selectPosition].key,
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
            val head: HashMap<String, String> = HashMap()
            if (videoModule!!.apiheaders != null && videoModule!!.apiheaders.size > 0) {
                for (head4 in videoModule!!.apiheaders) {
                    if (!TextUtils.isEmpty(head4!!.value)) {
                        head[head4.name] = head4.value
                    }
                }
            }
            headers.clear()

            mCurrentUrlv1 = mCurrentUrl

            AndroidNetworking.get(videoModule!!.url + mCurrentUrl).addHeaders(head).setTag(mCurrentUrl)
                .build().getAsString(object : StringRequestListener {
                    override fun onResponse(response: String?) {
                        try {
                            Log.e("JSONUtilVideo", response)
                            val json = JSONUtil.parse(response)
                            val byPath = JSONUtil.getByPath(json, "$." + videoModule!!.play_prop)
                            if (byPath != null && !TextUtils.isEmpty(byPath as String)) {
                                mCurrentUrl = byPath as String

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
                                if (headers.size > 0) findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                                else findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)

                                if (flag) if (mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)

                                findViewById<VideoView>(R.id.mVideoView).start()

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

    val mGson = Gson()

    private var vipVideo = false

    private var not_try = false
}
