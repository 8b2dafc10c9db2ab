package com.mobile.ftfx_xatrjych.ui.activity

import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    lateinit var actorAdapter: VideoTagV1Adapter
    private var onWatchNumber: Boolean = false
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>

    private lateinit var controller: CustomController
    private var qtpFlag: Boolean = false
    private var try_time = 0
    private var not_try = false
    private var resultVideoDetailBean: VideoDetailBean? = null
    private var copyright = false
    private var elipseString: SpannableString? = null
    private var notElipseString: SpannableString? = null
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var extTypeAdapter: VideoTagAdapter
    var isLebo: Boolean = false
    lateinit var recyclerViewHeader: View
    var selectPosition = 0
    private var videoId: Long = 0
    lateinit var videoTabsAdapter: VideoTabsAdapter
    lateinit var videoTagAdapter: VideoTagAdapter
    private var vipVideo = false
    private var playersSelect: List<Player> = emptyList()
    private var tag = ""
    private var type_id = ""
    private var videoTitle = ""
    private var score = ""
    private var videoPickName = ""
    private var videoExeType = ""
    private var videoActor = ""
    private var videoDetail = ""
    private var videoCover = ""

    private var onJLSPV1 = true

    var isVipLine: Boolean = false
    var mCurrentUrl = ""
    var mSourceData = mutableListOf<VideoData>()
    var mCurrentSourceData = VideoData()
    private var videoIntroduce = ""
    private var mCurrEpisodes = 1
    private var mCurrEpisodesSelect = 1
    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    var pName = ""
    var players: MutableList<VideoData> = ArrayList()
    val hashLoadsBannerMap = HashMap<String, adversModule>()

    var dialogs: EpisodesChooseDialog? = null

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
        if (!vipVideo || not_try) {
            vipVideo = result.points
            if (vipVideo && !not_try && try_time > 0) {
                ToastUtils.showShort("当前视频试看" + try_time + "分钟")
            }
        }
        resultVideoDetailBean = result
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
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setSelected(true)
            }

        } catch (e: Exception) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce

        }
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
        if (result.tags != null && result.tags!!.size > 0) {
            videoTagAdapter.setNewData(result.tags)
            if (result.tags.get(0) == "") {
                findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.linear_tag).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
        }


        if (result.ext_types != null && result.ext_types!!.size > 0) {
            extTypeAdapter.setNewData(result.ext_types)
            if (result.ext_types.get(0) == "") {
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
        }
        if (result.actor_infos != null && result.actor_infos!!.size > 0) {
            actorAdapter.setNewData(result.actor_infos)
            if (result.director.get(0) == "") {
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
        }

        if (result.players != null && result.players!!.size > 0) {
            recyclerViewHeader.findViewById<TextView>(R.id.playerName).text = (result.players.get(0) as Player).name
            pName = (result.players.get(0) as Player).name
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
            playersSelect = result.players
            if (result.players != null && (result.players.get(selectPosition) as Player).datas != null) {
                for (item: Any in (result.players.get(selectPosition) as Player).datas) {
                    try {
                        players.add(Gson().fromJson<VideoData>(Gson().toJson(item), VideoData::class.java))
                    } catch (e: Exception) {
                    }
                }
                episodesItemAdapter.setNewData(players)
                if (episodesItemAdapter.getData().size > 0) {
                    (episodesItemAdapter.getData().get(0) as VideoData).isSelect = true
                    episodesItemAdapter.setOnItemClickListener { adapter, view, position ->
                        try {
                            AndroidNetworking.cancel("tags")
                            if (position > episodesItemAdapter.getData().size) {

                            } else {
                                dialogs?.dismiss()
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

                                        AndroidNetworking.cancel(mCurrentUrl)

                                        mCurrentUrl = (episodesItemAdapter.getData().get(position) as VideoData).play_url
                                        if ((hashLoadsBannerMap.get("SDK4QTP")
                                                != null ||
                                                    hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                                        ) {

                                            loadQts(false)
                                        } else {
                                            getPlayUrl(true, false)
                                            onWatchNumber = true

                                            pName = (result.players.get(selectPosition) as Player).name
                                        }
                                    }
                                } else {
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
                recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike).isChecked = false
                videoCover = result.pic
                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text = result.actors.toString()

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





                if (players.size > 0 && players.get(selectPosition).play_url.length > 0) {

                    mCurrentSourceData = players.get(selectPosition)
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    mCurrentUrl =
                        if (isVipLine) mCurrentSourceData.play_url else mCurrentSourceData.play_url
                    val listener = object : VideoView.SimpleOnStateChangeListener() {
                        override fun onPlayerStateChanged(playerState: Int) {
                            Log.e("onPlayerStateChanged", playerState.toString())
                        }

                        override fun onPlayStateChanged(playState: Int) {
                            Log.e("onPlayStateChanged", playState.toString())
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
                                if (mCurrEpisodes >= players.size) {
                                    return
                                }
                                Log.e("tagafafaf", "执行")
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
                                    for (i: VideoData in episodesItemAdapter.getData()) {
                                        i.isSelect = false
                                    }
                                    (episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData).isSelect = true
                                    episodesItemAdapter.notifyDataSetChanged()
                                    recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                                        .scrollToPosition(mCurrEpisodes)
                                    val data: VideoData? =
                                        episodesItemAdapter.getData().get(mCurrEpisodes) as VideoData?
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
                    findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(listener)

                    recyclerViewHeader.findViewById<TextView>(R.id.tvSourceName).text = "清晰度 " + mCurrentSourceData.text
                    recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text = if (!isVipLine) "一般线路" else "会员专线"
                    if (this@VideoDisplayActivity.intent.getIntExtra("position", -1) != -1) {
                        mCurrentUrl = this@VideoDisplayActivity.intent.getStringExtra("play_url") as String
                        var position = -1
                        var isint = 0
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

                    val builder1 =
                        videoHistoryBox.query()
                    builder1.equal(VideoHistoryEntity_.videoId, videoId)
                    val usr = builder1.build()
                    val historyEntity = usr.findFirst()
                    if (this@VideoDisplayActivity.intent.getStringExtra("play_url") != null) {
                        findViewById<VideoView>(R.id.mVideoView).setUrl(this@VideoDisplayActivity.getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()


                    } else if (historyEntity != null) {
                        if (historyEntity.videoId?.toInt() == result.id) {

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
                            if (historyEntity.historyDuration != 0L) {
                                findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_time).setText(transToString(historyEntity.historyDuration))
                                findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(historyEntity.historyDuration)

                            }
                            mCurrentUrl = historyEntity.videoUrl.toString()
                            if ((hashLoadsBannerMap.get("SDK4QTP")
                                    != null ||
                                        hashLoadsBannerMap.get("SDK5QTP") != null) && (!onJLSPV1) && (!qtpFlag)
                            ) {
                                loadQts(false)

                            } else {
                                setTimeLinear(historyEntity)

                            }
                        }

                    } else {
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
}
