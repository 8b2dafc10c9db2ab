package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.donkingliang.banner.CustomBanner
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.gson.Gson
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanv1
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.btnGroupModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R
import com.wy.ftfx_xatrjych.databinding.ItemBannerViewBinding
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildLayoutBinding
import com.wy.ftfx_xatrjych.databinding.ItemLongNoticeBinding
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoTopinBinding
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoToppicBinding
import com.wy.ftfx_xatrjych.databinding.ItemSearchBinding
import com.wy.ftfx_xatrjych.databinding.ItemVideolistViewBinding
import com.wy.ftfx_xatrjych.databinding.ItemVideotitleViewBinding
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.concurrent.atomic.AtomicReference

class LongMovieItemAdapter4() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    var listAll: ArrayList<Any> = ArrayList()

    private val VIEW_BANNER_VIEW = 0x01
    private var VIEW_SEARCH_VIEW = 0x00
    private val VIEW_VIDEO_VIEW = 0x02
    private val VIEW_AD_VIEW = 0x03
    private val VIEW_TYPE_ITEMS = 0x04
    private val VIEW_TYPE_REFRESH_FOOTER = 0x05
    private val VIEW_TYPE_Video = 0x06
    private val VIEW_TYPE_NONE = 0x07
    private val VIEW_TYPE_NOTICE = 0x08
    private val VIDEO_TOPIC_IN = 0x09
    private val video_top_in = 0x0A


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams ?: return
        val type = holder.itemViewType
        if (type == VIEW_SEARCH_VIEW || type == VIEW_TYPE_REFRESH_FOOTER || type == VIEW_BANNER_VIEW
            || type == VIEW_VIDEO_VIEW || type == VIEW_TYPE_Video || type == VIEW_TYPE_NOTICE || type == VIDEO_TOPIC_IN || type == video_top_in || type == VIEW_AD_VIEW || type == VIEW_TYPE_Video || type == VIEW_TYPE_ITEMS && gridHangv2 == 1
        ) {
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
            }
        }
    }

    lateinit var presenter: VideoPresenter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        var inflater: LayoutInflater = LayoutInflater.from(context)
        if (viewType == VIEW_SEARCH_VIEW) {
            val itemViewBinding =
                ItemSearchBinding.inflate(inflater, parent, false)
            return ItemSearchHolder(itemViewBinding)
        } else if (viewType == VIEW_BANNER_VIEW) {
            val itemViewBinding = ItemBannerViewBinding.inflate(inflater, parent, false)
            return ItemBannerHolder(itemViewBinding)
        } else if (viewType == VIEW_VIDEO_VIEW) {
            val itemViewBinding = ItemVideolistViewBinding.inflate(inflater, parent, false)
            return ItemVideoListHolder(itemViewBinding)
        } else if (viewType == VIDEO_TOPIC_IN) {
            val itemViewBinding = ItemLongVideoToppicBinding.inflate(inflater, parent, false)
            return ItemLongVideoTopPic(itemViewBinding)
        } else if (viewType == video_top_in) {
            val itemViewBinding = ItemLongVideoTopinBinding.inflate(inflater, parent, false)
            return ItemLongVideoTopIn(itemViewBinding)
        } else if (viewType == VIEW_AD_VIEW) {
            val itemViewBinding = ItemBannerViewBinding.inflate(inflater, parent, false)
            return ItemBannerAdHolder(itemViewBinding)
        } else if (viewType == VIEW_TYPE_Video) {
            val itemViewBinding = ItemVideotitleViewBinding.inflate(inflater, parent, false)
            return ItemVideoTitleHolder(itemViewBinding)
        } else if (viewType == VIEW_TYPE_REFRESH_FOOTER) {
            val view = inflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(view)
            return footerViewHolder!!
        } else if (viewType == VIEW_TYPE_ITEMS) {
            val itemViewBinding =
                ItemLongMovieChildLayoutBinding.inflate(inflater, parent, false)
            return ItemViewHolder(itemViewBinding)
        } else if (viewType == VIEW_TYPE_NOTICE) {

            val itemViewBinding =
                ItemLongNoticeBinding.inflate(inflater, parent, false)

            return ItemVIEWHolderNotice(itemViewBinding)
        }

        return EmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_empty_ad_layout, parent, false)
        )
    }

    fun updataFinishAdjustDg(mContext: Context, items: Item) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.diaglog_giveback, null)
        dialogBuilder.setView(dialogView)
        val dialog: AlertDialog = dialogBuilder.create()
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.show()
    }

    private var footerViewHolder: FooterViewHolder? = null

    override fun getItemCount(): Int {
        return listAll.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position);
        if (viewType == VIEW_SEARCH_VIEW) {
            val holder_: ItemSearchHolder = holder as ItemSearchHolder
            holder_.bind(position)
        } else if (viewType == VIEW_BANNER_VIEW) {
            val holder_: ItemBannerHolder = holder as ItemBannerHolder
            holder_.bind(position)
        } else if (viewType == VIEW_VIDEO_VIEW) {
            val holder_: ItemVideoListHolder = holder as ItemVideoListHolder
            holder_.bind(position)
        } else if (viewType == VIEW_VIDEO_VIEW) {
            val holder_: ItemVideoListHolder = holder as ItemVideoListHolder
            holder_.bind(position)
        } else if (viewType == VIDEO_TOPIC_IN) {
            val holder_: ItemLongVideoTopPic = holder as ItemLongVideoTopPic
            holder_.bind(position)
        } else if (viewType == video_top_in) {
            val holder_: ItemLongVideoTopIn = holder as ItemLongVideoTopIn
            holder_.bind(position)
        } else if (viewType == VIEW_TYPE_Video) {
            val holder_: ItemVideoTitleHolder = holder as ItemVideoTitleHolder
            holder_.bind(position)
        } else if (viewType == VIEW_AD_VIEW) {
            val holder_: ItemBannerAdHolder = holder as ItemBannerAdHolder
            holder_.bind(position)
        } else if (viewType == VIEW_TYPE_REFRESH_FOOTER) {
        } else if (viewType == VIEW_TYPE_NOTICE) {
            val holder_: ItemVIEWHolderNotice = holder as ItemVIEWHolderNotice
            holder_.bind(position)
        } else if (viewType == VIEW_TYPE_ITEMS) {
            val holder_: ItemViewHolder = holder as ItemViewHolder
            holder_.bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == listAll.size) {
            return VIEW_TYPE_REFRESH_FOOTER
        } else {
            if (listAll[position] is ComponentX) {
                val Itembean: ComponentX = listAll[position] as ComponentX
                if (Itembean.type == "banner") {
                    return VIEW_BANNER_VIEW
                } else if (Itembean.type == "ad") {
                    return VIEW_AD_VIEW
                } else if (Itembean.type == "roll_notice") {
                    return VIEW_TYPE_NOTICE
                } else if (Itembean.type == "video_top_in") {
                    return video_top_in
                } else if (Itembean.type == "video_drag_list") {
                    return VIEW_TYPE_Video
                } else if (Itembean.type == "video_topic_in") {
                    return VIDEO_TOPIC_IN
                } else if (Itembean.type == "video_list") {
                    return VIEW_VIDEO_VIEW
                } else if (Itembean.type == "search1111") {
                    return VIEW_SEARCH_VIEW
                } else {
                    return -1
                }
            } else if (listAll[position] is VideoBean) {
                return VIEW_TYPE_ITEMS
            }
        }
        return VIEW_TYPE_NONE
    }

    inner class ItemBannerHolder(var binding: ItemBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            var list: MutableList<String?> = mutableListOf()
            binding.mBanner.visibility = View.GONE
            binding.bannerPager.visibility = View.VISIBLE
            if (listAll[position] is ComponentX) {
                val items: ComponentX? = listAll[position] as ComponentX
                if (items!!.items == null) {

                    return
                }
                if (items.isFlag) {
                    return;
                }

                for (bean: Item in items!!.items) {
                    if (bean.photoType == "VIDEO" && bean.cmsImg != null && bean.cmsImg.picUrl != null) {
                        bean.photo = bean.cmsImg.picUrl
                    }
                    if (bean.photo.contains("mac://") || bean.photo.contains("http://") || bean.photo.contains("https://")) {
                        bean.photo = if (bean.photo.startsWith("mac://")) bean.photo.replace("mac://", "http://") else bean.photo
                        list.add(bean.photo)
                    } else {
                        val savedUrl: String =
                            JsonReaderUtils.getInstance().stringForKey("websiteurl");
                        val headUrl: String = if (bean.photo.startsWith("/")) savedUrl + bean.photo else savedUrl + "/" + bean.photo
                        bean.photo = headUrl
                        list.add(headUrl)
                    }



                }
                if (list == null || list.size == 0) {
                    return
                }
                binding.bannerPager.initBanner(items!!.items, true)
                    .addPageMargin(0, 0)
                    .addPoint(6)
                    .addStartTimer(4)
                    .addPointBottom(7)
                    .addRoundCorners(0)
                    .finishConfig()
                    .addBannerListener(LongMovieItemAdapter4ItemBannerHolderBindBannerClickClosure(this, AtomicReference(items)))
                binding.banner.setPages(object : CustomBanner.ViewCreator<Item> {
                    override fun createView(context: Context, position: Int): View {
                        val imageView = ImageView(context)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        return imageView
                    }

                    override fun updateUI(context: Context, view: View, position: Int, data: Item) {
                        Glide.with(context).load(data.photo).into(view as ImageView)
                    }
                }, items!!.items)
                items.isFlag = true;

            }
        }
    }

    val viewPagerContentList: ArrayList<View> = ArrayList<View>();

    var hashLoadsMap: HashMap<String, channelBean> = HashMap()

    inner class ItemBannerAdHolder(var binding: ItemBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                binding.mBanner.visibility = View.GONE
                if (hashLoadsBannerMap["SDK7BANNER"] != null) {
                    initView(requireNotNull(hashLoadsBannerMap["SDK7BANNER"]).adid)
                    return;
                }
                val item: ComponentX = listAll[position] as ComponentX;
                val bannerList: List<ComponentX> = listOf(item)
                var list: MutableList<String?> = mutableListOf()
                for (bean: ComponentX in bannerList) {
                    list.add(bean.title)
                }


                if (bannerList.isNotEmpty()) {
                    binding.mBanner.visibility = View.VISIBLE
                    binding.mBanner.setAutoPlayAble(item.styles.swiper)
                    binding?.mBanner?.setIsNeedShowIndicatorOnOnlyOnePage(false)

                    binding?.mBanner?.setData(bannerList, list)
                    binding?.mBanner?.setAspectRatio(item.styles.ratio.toFloat())
                } else {
                    binding.mBanner.visibility = View.GONE
                }


// 通过代码向Banner中添加View.
                binding.mBanner.setAdapter(LongMovieItemAdapter4ItemBannerAdHolderBindImageLoadClosure(this))
                binding.mBanner.setDelegate(LongMovieItemAdapter4ItemBannerAdHolderBindItemClickClosure(this))
            }
        }

        fun initView(zj_adId: String) {
            binding.expressContainer.visibility = View.VISIBLE
        }

        fun SDK4VLIST() {
        }
    }

    inner class ItemVideoTitleHolder(var binding: ItemVideotitleViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val component: ComponentX = listAll[position] as ComponentX;
                componentXSelect = component;
                binding.videoListPanelNameTv.text = component.title
                if (component.styles.more) {
                    binding.videoListColumnMoreTv.visibility = View.VISIBLE
                    binding.videoListColumnMoreTv.onClick(LongMovieItemAdapter4ItemVideoTitleHolderBindClosure(this, AtomicReference(component)))
                } else {
                    binding.videoListColumnMoreTv.visibility = View.GONE
                }
            }
        }
    }

    var componentXSelect: ComponentX? = null
    inner class ItemVideoListHolder(var binding: ItemVideolistViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        var mAdapter: VideoListAdapter? = null
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val component: ComponentX = listAll[position] as ComponentX
                binding.videoListPanelNameTv.text = component.title

                if (component.styles.more) {
                    binding.videoListColumnMoreTv.visibility = View.VISIBLE
                    binding.videoListColumnMoreTv.onClick(LongMovieItemAdapter4ItemVideoListHolderBindMoreClickClosure(this, AtomicReference(component)))
                } else {
                    binding.videoListColumnMoreTv.visibility = View.GONE
                }

                mAdapter = VideoListAdapter(R.layout.item_long_movie_child_layout, component.styles)
                val screenWidth: Int = PlayerUtils.getScreenWidth(
                    context,
                    false
                ) / if (component.styles.cells == 0) 1 else component.styles.cells;
                val fixImgAdH: Int = (screenWidth / if (component.styles.ratio == 0f) 2f else (component.styles.ratio)).toInt();
                binding.recyclerView.layoutManager = GridLayoutManager(
                    context,
                    if (component.styles.cells == 0) 1 else component.styles.cells
                )
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView!!.isNestedScrollingEnabled = false
                mAdapter!!.onItemClickListener = LongMovieItemAdapter4ItemVideoListHolderBindVideoClickClosure(this)
                mAdapter!!.setPreLoadNumber(10)
                mAdapter!!.registerAdapterDataObserver(LongMovieItemAdapter4ItemVideoListHolderBindDataChangeClosure(this))

                binding.linearLoding.onClick(LongMovieItemAdapter4ItemVideoListHolderBindRefreshClickClosure(this, AtomicReference(component), screenWidth, fixImgAdH))
                if (component.rows != null && component.rows.size > 0) {
                    mAdapter!!.setHashLoadsBannerMap(hashLoadsBannerMap)
                    mAdapter!!.hashLoadsMap = hashLoadsMap


                    mAdapter!!.setNewData(component.rows)
                    binding.recyclerView!!.adapter = mAdapter
                } else {
                    val datas = component.datas
                    val map = mutableMapOf<String, Any?>()
                    if (!TextUtils.isEmpty(datas!!.area)) {
                        map["area"] = datas.area
                    }
                    if (!TextUtils.isEmpty(datas!!.by)) {
                        map["by"] = datas.by
                    }
                    if (!TextUtils.isEmpty(datas!!.ext_type)) {
                        map["ext_type"] = datas.ext_type
                    }
                    if (!TextUtils.isEmpty(datas!!.hits_condition) && !TextUtils.isEmpty(datas!!.hits_type) && !TextUtils.isEmpty(
                            datas!!.hits_value
                        )
                    ) {
                        map["hits_condition"] = datas.hits_condition
                        map["hits_type"] = datas.hits_type
                        map["hits_value"] = datas.hits_value
                    }
                    if (!TextUtils.isEmpty(datas!!.ids)) {
                        map["ids"] = datas.ids
                    }
                    if (!TextUtils.isEmpty(datas!!.lang)) {
                        map["lang"] = datas.lang
                    }
                    if (!TextUtils.isEmpty(datas!!.type)) {
                        map["type"] = datas.type
                    }
                    map["start"] = datas.start
                    map["num"] = datas.num
                    if (hashLoadsBannerMap["SDK4VLIST_S"] != null || hashLoadsBannerMap["SDK4VLIST_H"] != null) {
                        map["num"] = datas.num - 1
                    }
                    if (!TextUtils.isEmpty(datas!!.order)) {
                        map["order"] = datas.order
                    }
                    map["paging"] = datas.paging
                    if (!TextUtils.isEmpty(datas!!.rel)) {
                        map["rel"] = datas.rel
                    }
                    if (!TextUtils.isEmpty(datas!!.state)) {
                        map["state"] = datas.state
                    }
                    if (!TextUtils.isEmpty(datas!!.tag)) {
                        map["tag"] = datas.tag
                    }
                    if (!TextUtils.isEmpty(datas!!.time)) {
                        map["time"] = datas.time
                    }
                    if (!TextUtils.isEmpty(datas!!.timeadd)) {
                        map["timeadd"] = datas.timeadd
                    }
                    if (!TextUtils.isEmpty(datas!!.version)) {
                        map["version"] = datas.version
                    }
                    if (!TextUtils.isEmpty(datas!!.year)) {
                        map["year"] = datas.year
                    }


                    if (!TextUtils.isEmpty(datas!!.key)) {
                        map["key"] = datas.key
                    }
                    if (!TextUtils.isEmpty(datas!!.mid)) {
                        map["mid"] = datas.mid
                    }
                    if (datas!!.level != 0) {
                        map["level"] = datas.level
                    }


                    val body: RequestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        Gson().toJson(map)
                    )
                    Log.e("BaseSubscriberlevel", "" + Gson().toJson(map));
                    presenter.getVideos1(body, LongMovieItemAdapter4ItemVideoListHolderBindValueClosure(this, screenWidth, fixImgAdH, AtomicReference(component), presenter.mView))
                }
            }

        }
    }

    inner class ItemLongVideoTopIn(var binding: ItemLongVideoTopinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        var mAdapterv1: VideoTopinChangeListAdapter? = null
        var mAdaptertitlev2: VideoTopinStyle2TitleListAdapter? = null
        var mAdapterStylev2: VideoListV1Adapter? = null
        var mAdapterStylev3: VideoTopinStyle3TitleListAdapter? = null
        var selectPostion: Int = 0;
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val manager = LinearLayoutManager(context)
                manager!!.orientation = LinearLayoutManager.HORIZONTAL
                binding.recyclerView.layoutManager = manager
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView!!.isNestedScrollingEnabled = false
                val component: ComponentX = listAll[position] as ComponentX
                if (component.datas == null || component.datas!!.items == null) {
                    return
                }

                binding.recyclerViewv1.visibility = View.GONE;
                if (component.styles.type == 3) {
                    mAdapterStylev3 = VideoTopinStyle3TitleListAdapter(
                        R.layout.item_long_movie_child_v3layout,
                        component
                    )
                    mAdapterStylev3!!.presenter = presenter;
                    mAdapterStylev3!!.setNewData(component.datas!!.items)
                    binding.recyclerView!!.adapter = mAdapterStylev3

                }
                if (component.styles.type == 1) {
                    mAdapterv1 = VideoTopinChangeListAdapter(R.layout.item_ranking_style01, component)
                    mAdapterv1!!.presenter = presenter;
                    mAdapterv1!!.setNewData(component.datas!!.items)
                    binding.recyclerView!!.adapter = mAdapterv1

                }
                if (component.styles.type == 2) {
                    mAdapterStylev2 = VideoListV1Adapter(
                        R.layout.item_long_movie_child_v2layout,
                        component.styles
                    )
                    binding.cardCover01!!.setCardElevation(0f)
                    val manager = LinearLayoutManager(context)
                    manager!!.orientation = LinearLayoutManager.HORIZONTAL
                    binding.recyclerViewv1.layoutManager = manager
                    binding.recyclerViewv1.setHasFixedSize(true)
                    binding.recyclerViewv1!!.isNestedScrollingEnabled = false

                    mAdaptertitlev2 = VideoTopinStyle2TitleListAdapter(
                        R.layout.item_topin_title2
                    )
                    mAdaptertitlev2!!.setNewData(component.datas!!.items)
                    binding.recyclerView!!.adapter = mAdaptertitlev2

                    binding.recyclerViewv1.visibility = View.VISIBLE;
                    binding.recyclerViewv1.adapter = mAdapterStylev2
                    mAdapterStylev2!!.onItemClickListener = LongMovieItemAdapter4ItemLongVideoTopInBindVideoClickClosure(this)
                    mAdaptertitlev2!!.onItemClickListener = LongMovieItemAdapter4ItemLongVideoTopInBindTabSelectClosure(this, AtomicReference(component))

                }

                if (component.styles.type == 2) {

                    if (component.hashLoadsMap.size > 0 && component.hashLoadsMap.get(component.datas!!.items.get(selectPostion)!!.name) != null) {
                        mAdapterStylev2!!.setNewData(component.hashLoadsMap.get(component.datas!!.items.get(selectPostion)!!.name))
                        return;
                    }

                    val datas = component.datas
                    val map = mutableMapOf<String, Any?>()

                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.area)) {
                        map["area"] = datas!!.items.get(selectPostion)!!.area
                    }
                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.hits_type)) {
                        map["hits_type"] = datas!!.items.get(selectPostion)!!.hits_type

                    }
                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.year)) {
                        map["year"] = datas!!.items.get(selectPostion)!!.year
                    }
                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.lang)) {
                        map["lang"] = datas!!.items.get(selectPostion)!!.lang
                    }
                    map["num"] = datas!!.items.get(selectPostion)!!.num
                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.type)) {
                        map["type"] = datas!!.items.get(selectPostion)!!.type
                    }
                    if (!TextUtils.isEmpty(datas!!.items.get(selectPostion)!!.name)) {
                        map["name"] = datas!!.items.get(selectPostion)!!.name
                    }


                    val body: RequestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        Gson().toJson(map)
                    )
                    val requestPosition = selectPostion
                    presenter.getVideosTopInPic(
                        body, object : BaseSubscriber<NullableResult<VideoListBean>>(presenter.mView) {

                            override fun onNext(result: NullableResult<VideoListBean>) {
                                val t = result.get()
                                if (component.hashLoadsMap.size > 0) {
                                    if (component.hashLoadsMap[component.datas!!.items[requestPosition]!!.name] == null) {
                                        component.hashLoadsMap[component.datas!!.items[requestPosition]!!.name!!] =
                                            t!!.rows
                                    }

                                } else {
                                    component.hashLoadsMap[component.datas!!.items[requestPosition]!!.name!!] =
                                        t!!.rows
                                }
                                if (selectPostion == requestPosition) {
                                    mAdapterStylev2!!.setNewData(component.hashLoadsMap[component.datas!!.items[requestPosition]!!.name])
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)

                            }
                        }
                    );
                }


            }


        }
    }


    inner class ItemLongVideoTopPic(var binding: ItemLongVideoToppicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        var mAdapterv1: VideoToppicListAdapter? = null
        var mAdapterv2: VideoTopicv2ListAdapter? = null
        var mAdapterv3: VideoTopicv3ListAdapter? = null
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val component: ComponentX = listAll[position] as ComponentX;
                if (!TextUtils.isEmpty(component.photo)) {

                    if (component.photo.contains("mac://") || component.photo.contains("http://") || component.photo.contains(
                            "https://"
                        )
                    ) {
                        Glide.with(context!!)
                            .load(
                                if (component.photo.startsWith("mac://")) component.photo.replace(
                                    "mac://",
                                    "http://"
                                ) else component.photo
                            )
                            .centerCrop()
                            .into(binding!!.ivTitle)
                    } else {
                        val savedUrl: String =
                            JsonReaderUtils.getInstance().stringForKey("websiteurl");
                        val headUrl: String = if (component.photo.startsWith("/")) {
                            savedUrl + component.photo
                        } else {
                            savedUrl + "/" + component.photo
                        }

                        Glide.with(context!!)
                            .load(
                                headUrl
                            )
                            .centerCrop()
                            .into(binding!!.ivTitle)
                    }

                }
                binding.videoListPanelNameTv.text = component.title

                if (component.styles.more) {
                    binding.videoListColumnMoreTv.visibility = View.VISIBLE
                    binding.videoListColumnMoreTv.onClick(LongMovieItemAdapter4ItemLongVideoTopPicBindMoreClickClosure(this, AtomicReference(component)))
                } else {
                    binding.videoListColumnMoreTv.visibility = View.GONE
                }

                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                binding.recyclerView.layoutManager = manager
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView!!.isNestedScrollingEnabled = false
                if (component.styles.type == 1) {
                    mAdapterv1 = VideoToppicListAdapter(
                        R.layout.item_long_movie_childtopic_layout,
                        component.styles
                    )
                }

                if (component.styles.type == 2) {
                    mAdapterv2 = VideoTopicv2ListAdapter(
                        R.layout.item_video_topic_in,
                        component.styles
                    )
                }
                if (component.styles.type == 3) {
                    mAdapterv3 = VideoTopicv3ListAdapter(
                        R.layout.item_video_topic_in_2,
                        component.styles
                    )
                }

                if (component.rowsTopic != null && component.rowsTopic.size > 0) {
                    if (component.styles.type == 1) {
                        binding.recyclerView!!.adapter = mAdapterv1
                        mAdapterv1!!.setNewData(component.rowsTopic)
                        mAdapterv1!!.onItemClickListener = LongMovieItemAdapter4ItemLongVideoTopPicBindStyle1TopicClickClosure(this, AtomicReference(component))
                    }

                    if (component.styles.type == 2) {
                        binding.recyclerView!!.adapter = mAdapterv2
                        mAdapterv2!!.setNewData(component.rowsTopic)
                        mAdapterv2!!.onItemClickListener = LongMovieItemAdapter4ItemLongVideoTopPicBindStyle2TopicClickClosure(this, AtomicReference(component))
                    }
                    if (component.styles.type == 3) {
                        binding.recyclerView!!.adapter = mAdapterv3
                        mAdapterv3!!.setNewData(component.rowsTopic)
                        mAdapterv3!!.onItemClickListener = LongMovieItemAdapter4ItemLongVideoTopPicBindStyle3TopicClickClosure(this, AtomicReference(component))
                    }

                } else {
                    val datas = component.datas
                    val map = mutableMapOf<String, Any?>()
                    if (!TextUtils.isEmpty(datas!!.area)) {
                        map["area"] = datas.area
                    }
                    if (!TextUtils.isEmpty(datas!!.by)) {
                        map["by"] = datas.by
                    }
                    if (!TextUtils.isEmpty(datas!!.ext_type)) {
                        map["ext_type"] = datas.ext_type
                    }
                    if (!TextUtils.isEmpty(datas!!.hits_condition) && !TextUtils.isEmpty(datas!!.hits_type) && !TextUtils.isEmpty(
                            datas!!.hits_value
                        )
                    ) {
                        map["hits_condition"] = datas.hits_condition
                        map["hits_type"] = datas.hits_type
                        map["hits_value"] = datas.hits_value
                    }
                    if (!TextUtils.isEmpty(datas!!.ids)) {
                        map["ids"] = datas.ids
                    }
                    if (!TextUtils.isEmpty(datas!!.lang)) {
                        map["lang"] = datas.lang
                    }
                    if (!TextUtils.isEmpty(datas!!.type)) {
                        map["type"] = datas.type
                    }
                    map["start"] = datas.start
                    map["num"] = datas.num
                    if (hashLoadsBannerMap["SDK4VLIST_S"] != null || hashLoadsBannerMap["SDK4VLIST_H"] != null) {
                        map["num"] = datas.num - 1
                    }
                    if (!TextUtils.isEmpty(datas!!.order)) {
                        map["order"] = datas.order
                    }
                    map["paging"] = datas.paging
                    if (!TextUtils.isEmpty(datas!!.rel)) {
                        map["rel"] = datas.rel
                    }
                    if (!TextUtils.isEmpty(datas!!.state)) {
                        map["state"] = datas.state
                    }
                    if (!TextUtils.isEmpty(datas!!.tag)) {
                        map["tag"] = datas.tag
                    }
                    if (!TextUtils.isEmpty(datas!!.time)) {
                        map["time"] = datas.time
                    }
                    if (!TextUtils.isEmpty(datas!!.timeadd)) {
                        map["timeadd"] = datas.timeadd
                    }
                    if (!TextUtils.isEmpty(datas!!.version)) {
                        map["version"] = datas.version
                    }
                    if (!TextUtils.isEmpty(datas!!.year)) {
                        map["year"] = datas.year
                    }


                    if (!TextUtils.isEmpty(datas!!.key)) {
                        map["key"] = datas.key
                    }
                    if (!TextUtils.isEmpty(datas!!.mid)) {
                        map["mid"] = datas.mid
                    }
                    if (datas!!.level != 0) {
                        map["level"] = datas.level
                    }
                    Log.e("getVideosTopPic", "" + Gson().toJson(map));
                    val body: RequestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        Gson().toJson(map)
                    )
                    presenter.getVideosTopPic(body, LongMovieItemAdapter4ItemLongVideoTopPicBindValueClosure(this, AtomicReference(component), presenter.mView))

                }

            }
        }
    }

    inner class ItemVIEWHolderNotice(var binding: ItemLongNoticeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val component: ComponentX = listAll[position] as ComponentX;
                if (component.items == null) {
                    return;
                }

                binding.marqueeView.removeAllViews()

                for (bean: Item in component.items) {
                    val view = View.inflate(context, R.layout.noticelayout, null);
                    val tvBody: TextView =
                        view.findViewById<TextView>(com.wy.jglh_izvvlist.R.id.tv_body);
                    tvBody.setText(Html.fromHtml(bean.title));
                    binding.marqueeView.addView(view);
                    tvBody.setOnClickListener { onVariantSelectListener?.showDescription(bean) }
                }
            }
        }
    }

    inner class ItemViewHolder(var binding: ItemLongMovieChildLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            if (listAll[position] is VideoBean) {
                val video: VideoBean = listAll[position] as VideoBean
                if (video.adView && hashLoadsBannerMap != null && hashLoadsBannerMap["SDK4VLIST_H"] != null
                    && hashLoadsBannerMap["SDK4VLIST_S"] != null
                ) {
                    itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
                    itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.INVISIBLE
                    video.adViewflag = true
                    if (video.adViewH) {
                        hashLoadsBannerMap["SDK4VLIST_H"]!!.adid
                    } else {
                        hashLoadsBannerMap["SDK4VLIST_S"]!!.adid
                    }
                    val adParams = itemView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams
                    if (video.defaultStyle != null && video.defaultStyle.cells != 0) {
                        adParams.width = PlayerUtils.getScreenWidth(context, false) / video.defaultStyle.cells
                        adParams.height = (adParams.width / if (video.defaultStyle.ratio == 0f) 1.7777778f else video.defaultStyle.ratio).toInt()
                    } else {
                        adParams.width = PlayerUtils.getScreenWidth(context, false) / 2
                        adParams.height = (adParams.width / 1.7777778f).toInt()
                    }
                    itemView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams = adParams
                    return
                }
                itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.VISIBLE
                binding.tvVideoName.text = if (video.title.isEmpty()) "" else video.title
                binding.tvVideoNamev1.text = if (video.subtitle.isEmpty()) "" else video.subtitle
                val params = itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
                val coverParams = itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
                if (video.defaultStyle != null && video.defaultStyle.cells != 0) {
                    coverParams.width = PlayerUtils.getScreenWidth(context, false) / video.defaultStyle.cells
                    coverParams.height = (coverParams.width / if (video.defaultStyle.ratio == 0f) 1.7777778f else video.defaultStyle.ratio).toInt()
                } else {
                    coverParams.width = PlayerUtils.getScreenWidth(context, false) / 2
                    coverParams.height = (coverParams.width / 1.7777778f).toInt()
                }
                itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = coverParams
                if (video.defaultStyle != null && video.defaultStyle.badge.size > 0) {
                    val bindProp = video.defaultStyle.badge[0].bind_prop
                    val formatText = video.defaultStyle.badge[0].format_text
                    val format = if (!TextUtils.isEmpty(formatText) && formatText == "\$") "\$\$" else if (TextUtils.isEmpty(formatText)) "" else formatText
                    when (video.defaultStyle.badge[0].offset) {
                        "lb" -> {
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "lt" -> {
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        "mb" -> {
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "mm" -> {
                            params.addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        "mt" -> {
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        "rb" -> {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "rt" -> {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                    }
                    val json = GsonUtils.toJson(video)
                    val map = Utils.getMap(json)
                    val value = map?.get(bindProp)
                    binding.tvPlayCount.text = format.replace("\$\$", value.toString()).replace("null", "")
                        .replace("null", "").replace("\"", "").replace("[]", "")
                    binding.tvPlayCount.setTextColor(-1)
                    if (!binding.tvPlayCount.text.equals("")) {
                        binding.tvPlayCount.visibility = View.VISIBLE
                    } else {
                        binding.tvPlayCount.visibility = View.GONE
                    }
                } else {
                    binding.tvPlayCount.visibility = View.GONE
                }
                binding.tvPlayCount.layoutParams = params
                if (componentXSelect != null) {
                    if (componentXSelect!!.styles != null) {
                        if (componentXSelect!!.styles.pic_prop == "pic") {
                            video.pic = video.pic
                        }
                        if (componentXSelect!!.styles.pic_prop == "pic_thumb") {
                            video.pic = video.pic_thumb
                        }
                        if (componentXSelect!!.styles.pic_prop == "pic_slide") {
                            video.pic = video.pic_slide
                        }
                    }
                }
                if (!video.pic.contains("mac://") && !video.pic.contains("http://") && !video.pic.contains("https://")) {
                    val savedUrl: String = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                    val headUrl: String = if (video.pic.startsWith("/")) savedUrl + video.pic else savedUrl + "/" + video.pic
                    Glide.with(context!!)
                        .load(headUrl)
                        .centerCrop()
                        .into(binding.ivVideoCover)
                } else {
                    Glide.with(context!!)
                        .load(if (video.pic.startsWith("mac://")) video.pic.replace("mac://", "http://") else video.pic)
                        .centerCrop()
                        .into(binding.ivVideoCover)
                }
                binding.root.setOnClickListener(LongMovieItemAdapter4ItemViewHolderBindClosure(this, AtomicReference(video)))
            }
        }
    }


    inner class ItemSearchHolder(var binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = this@LongMovieItemAdapter4
        fun bind(position: Int) {
            if (listAll[position] is ComponentX) {
                val component: ComponentX = listAll[position] as ComponentX;
                if (component.styles != null && component.styles.btnGroup != null
                    && component.styles.btnGroup.size > 0
                ) {
                    if (component.styles != null && component.styles.defaultText != null) {
                        binding.tvHomeSearch.setText(
                            component.styles.defaultText
                        )
                    }
                    for (btn: btnGroupModule in component.styles.btnGroup) {
                        if (btn.type == "FILTER") {
                            binding.ivFliter.visibility = View.VISIBLE
                            if (btn.defaultIcon) {
                                Glide.with(BaseApplication.context!!)
                                    .load(
                                        if (btn.photo.startsWith("mac://")) btn.photo.replace(
                                            "mac://",
                                            "http://"
                                        ) else btn.photo
                                    )
                                    .error(R.mipmap.iv_suaixuan)
                                    .centerCrop()
                                    .into(binding.ivFliter)
                            }
                            binding.ivFliter.setOnClickListener(LongMovieItemAdapter4ItemSearchHolderBindFilterClickClosure(this, AtomicReference(component)))
                        }
                        if (btn.type == "DOWNLOAD") {
                            binding.ivDownload.visibility = View.VISIBLE
                            binding.ivDownload.setOnClickListener(LongMovieItemAdapter4ItemSearchHolderBindDownloadClickClosure(this))
                            if (btn.defaultIcon) {
                                Glide.with(BaseApplication.context!!)
                                    .load(
                                        if (btn.photo.startsWith("mac://")) btn.photo.replace(
                                            "mac://",
                                            "http://"
                                        ) else btn.photo
                                    )
                                    .error(R.mipmap.iv_downloads1)
                                    .centerCrop()
                                    .into(binding.ivDownload)
                            }
                        }
                        if (btn.type == "HISTORY") {
                            binding.ivHistory.visibility = View.VISIBLE
                            binding.ivHistory.setOnClickListener(LongMovieItemAdapter4ItemSearchHolderBindHistoryClickClosure(this))
                            if (btn.defaultIcon) {
                                Glide.with(BaseApplication.context!!)
                                    .load(
                                        if (btn.photo.startsWith("mac://")) btn.photo.replace(
                                            "mac://",
                                            "http://"
                                        ) else btn.photo
                                    )
                                    .error(R.mipmap.iv_history)
                                    .centerCrop()
                                    .into(binding.ivHistory)
                            }
                        }
                    }
                }
            }
            binding.llSearch.onClick(LongMovieItemAdapter4ItemSearchHolderBindSearchClickClosure(this))
        }
    }


    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {}


    var hashLoadsBannerMap: HashMap<String, adversModule> = HashMap();

    var gridHangv2 = 1;


    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }

            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    private inner class FooterViewHolder( //上啦加载更多
        footer_view: View
    ) :
        RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    interface PopupWindowListener {
        fun showDescription(items: Item)
    }

    var onVariantSelectListener: PopupWindowListener? = null

}
