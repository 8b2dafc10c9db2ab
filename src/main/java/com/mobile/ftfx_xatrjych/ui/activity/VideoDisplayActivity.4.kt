package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import java.util.HashMap
import org.jetbrains.anko.startActivity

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
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    var mCurrentUrl: String = ""
    private var mCurrentUrlv1: String = ""
    private lateinit var controller: CustomController
    private lateinit var adControlView: AdControlView
    private var isBuyVip = false
    private lateinit var customVodControlView: CustomVodControlView
    private var styledefault: Int = 0
    var watchVideoView: LinearLayout? = null
    private var projectionScreenTvView: ProjectionScreenTvView? = null

    private fun initVideoView() {

        controller = CustomController(this)
        findViewById<ImageView>(R.id.iv_lecast).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }
        })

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

        adControlView = AdControlView(this)
        adControlView.setListener(object : AdControlView.AdControlListener {
            override fun onAdClick(adUrl: String?, action: String?, tarObjectId: String?) {
                adUrl?.let { jump(this@VideoDisplayActivity, action, adUrl, tarObjectId) }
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

            override fun selesePotion(postion: Int) {
                if (lelinkServiceInfo == null) return
                var message = Message()
                message.what = 1
                message.obj = postion
                handler.sendMessage(message)
            }
        })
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
                adUrl?.let { jump(this@VideoDisplayActivity, action, adUrl, tarObjectId) }
            }

            override fun onPauseWidthDrag() {
                var map = HashMap<String, String>()
                AnalyticsUtils.setFlag(this@VideoDisplayActivity, "playpause", map)
            }

        })
        customVodControlView.showBottomProgress(false);

        controller.addControlComponent(customVodControlView)

        controller.addControlComponent(GestureView(this))
        controller.setCanChangePosition(true)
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
        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller)
        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl())
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)
    }
}
