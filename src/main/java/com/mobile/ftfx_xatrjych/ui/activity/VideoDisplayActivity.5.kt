package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dueeeke.videoplayer.player.VideoView
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    // 当前投屏服务信息
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    private var isVideoTv = false
    private var videoId: Long = 0
    private var mCurrentUrl = ""
    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var actorAdapter: VideoTagV1Adapter
    lateinit var extTypeAdapter: VideoTagAdapter
    lateinit var recyclerViewHeader: View
    private var projectionScreenTvView: ProjectionScreenTvView? = null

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

    override fun initData() {
        try {
            if (!TextUtils.isEmpty(intent.getStringExtra("download_url"))) {

            } else {
                if (!mPresenter.getVideoDetail(videoId.toString())) {
                    if (null != intent.getStringExtra("play_url")) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(url)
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
}
