package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.GuessStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R

import io.objectbox.Box
import java.util.Date
import java.util.HashMap

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    lateinit var mAdapter: MovieV1Adapter
    private var videoType: String = "c"
    private var isLebo: Boolean = false
    private var isVideoTv: Boolean = false
    private lateinit var controller: CustomController
    private var projectionScreenTvView: ProjectionScreenTvView? = null
    private var videoId: Long = 0
    private val m3u8Server = EncryptM3U8Server()
    private val hashLoadsMap = HashMap<String, channelBean>()
    private val hashLoadsBannerMap = HashMap<String, adversModule>()
    lateinit var recyclerViewHeader: View
    private var videoTitle: String = ""
    private var videoExeType: String = ""
    private var videoActor: String = ""
    private var videoCover: String = ""
    private var gridHang: Int = 1
    private var rows: Int = 10
    private var pName: String = ""

    lateinit var episodesItemAdapter: EpisodesItemAdapter
    private var mCurrEpisodes: Int = 1
    var mCurrentUrl: String = ""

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


    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>


    override fun onResume() {
        super.onResume()



        if (!isCurrentRunningForeground() &&System.currentTimeMillis()-splashTime>15*1000){
            val gson= Gson()
            //获取全局配置加载项
            val json = JsonReaderUtils.getInstance().stringForKey("channels")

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








            if(hashLoadsBannerMap.get("quyouWELCOME")!=null || hashLoadsBannerMap.get("SDK5WELCOME")!=null){
                setCurrentRunningForeground(true)
                val intent=Intent(this,SplashV2Activity::class.java)
                startActivity(intent)
            }

        }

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
        isVideoTv = false
    }

    private var splashTime:Long=0L
    override fun onStop() {
        super.onStop()
        splashTime=System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        if(findViewById<VideoView>(R.id.mVideoView)!=null){
            findViewById<VideoView>(R.id.mVideoView).pause()
        }
        m3u8Server.encrypt()
    }

    override fun onBackPressed() {
        if (findViewById<VideoView>(R.id.mVideoView) != null && findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    private fun initRecycler() {
        mAdapter = MovieV1Adapter(R.layout.item_long_movie_child_layout,videoType)
        mAdapter.setFlag(true)
        var map= JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson= Gson()
        var videoConfigEntity: VideoConfigEntityV2? =gson.fromJson(gson.toJson(map),
            VideoConfigEntityV2::class.java)
        if(videoConfigEntity!=null && videoConfigEntity.lebo!=null && !TextUtils.isEmpty(videoConfigEntity.lebo!!.getAndroidAppid()) && !TextUtils.isEmpty(videoConfigEntity.lebo!!.getAndroidAppsecret())){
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
        mAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                videoId=(mAdapter.data[i] as VideoBean).getId()
                mPresenter.getVideoDetail(
                    (mAdapter.data[i] as VideoBean).getId().toString()
                )
            } catch (e: Exception) {
            }
        }
    }

    var dialogs: EpisodesChooseDialog? = null


    fun showEpisodesDialog() {
        dialogs = EpisodesChooseDialog(this, episodesItemAdapter,pName)
        dialogs!!.show()
    }
    fun showEpisodesv2Dialog() {
        var dialogs = EpisodesChooseV2Dialog(this, episodesItemAdapter,pName)
        dialogs.show()
    }


}
