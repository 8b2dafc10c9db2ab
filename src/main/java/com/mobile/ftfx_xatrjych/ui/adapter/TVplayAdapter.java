/*
 * getItemViewType maps each list entry to a holder type. VideoBean entries become video cells,
 * Component entries become banner, search or video-list rows by their type string, and anything
 * else becomes an empty row. Each row holder reads its entry through componentTvAt, which converts
 * a Component to a ComponentTv once per entry object with a Gson round trip and caches it by
 * identity. Video-list rows fetch their videos through the presenter unless the component's isFlag
 * is true, in which case its stored rows are shown. Click listeners are built on each bind from
 * the holder and its component.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.Component;
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv;
import com.mobile.ftfx_xatrjych.data.bean.Item;
import com.mobile.ftfx_xatrjych.data.bean.VideoBean;
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.ftfx_xatrjych.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Page list of the channel (TV play) and filter tabs: the page's components (banner, search bar,
 * video lists) followed by the videos of its drag list, laid out in a staggered grid of
 * {@code gridHang} columns where everything but the videos spans the full width.
 */
public class TVplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType. Only VIEW_ITEM rows stay in a single
     * column of the staggered grid; every other type spans the full width.
     */
    private static final int VIEW_NONE = 0;
    private static final int VIEW_BANNER = 1;
    private static final int VIEW_SEARCH = 2;
    private static final int VIEW_VIDEO_LIST = 3;
    private static final int VIEW_ITEM = 4;

    private final TVplayPresenter presenter;
    private final BaseView view;
    private final Gson gson = new Gson();
    /**
     * Keyed by object identity, not equals. Two equal Components at different positions each get
     * their own ComponentTv, and an entry replaced by an equal copy is converted again.
     */
    private final Map<Object, ComponentTv> componentTvs = new IdentityHashMap<>();
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     * Glide, the layout managers and the screen-width lookup in the holders use it.
     */
    public Context mContext;
    /**
     * A mixed list of Component and VideoBean entries. setComponentTvList only swaps the
     * reference, so the caller has to notify the RecyclerView.
     */
    private List<Object> componentTvList = new ArrayList<>();
    /**
     * Number of columns for video cells. Values below 1 are treated as 1 when a cell is sized.
     */
    private int gridHang = 1;
    /**
     * Selects the picture field for video cells: "pic_thumb", "pic_slide", or pic for any other
     * value.
     */
    private String pic_prop = "";
    /**
     * Called with the search row's position when its search bar is tapped. It may be null, in
     * which case taps do nothing.
     */
    private IKotlinItemClickListener itemClickListener;

    public TVplayAdapter(TVplayPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public List<Object> getComponentTvList() {
        return componentTvList;
    }

    public void setComponentTvList(List<Object> componentTvList) {
        this.componentTvList = componentTvList;
    }

    public int getGridHang() {
        return gridHang;
    }

    public void setGridHang(int gridHang) {
        this.gridHang = gridHang;
    }

    public void setPic_prop(String pic_prop) {
        this.pic_prop = pic_prop;
    }

    public void setOnKotlinItemClickListener(IKotlinItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return componentTvList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: a VideoBean gives VIEW_ITEM, a Component of type "search" gives
        // VIEW_SEARCH, and a Component with any other type gives VIEW_NONE.
        Object item = componentTvList.get(position);
        if (item instanceof VideoBean) {
            return VIEW_ITEM;
        }
        if (item instanceof Component) {
            switch (((Component) item).getType()) {
                case "banner":
                    return VIEW_BANNER;
                case "search":
                    return VIEW_SEARCH;
                case "video_list":
                    return VIEW_VIDEO_LIST;
            }
        }
        return VIEW_NONE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder is created here before it is bound, so mContext is set before any bind
        // runs.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_BANNER:
                return new MyBannerViewHolder(inflater.inflate(R.layout.item_banner_view, parent, false));
            case VIEW_SEARCH:
                return new SearchViewHolder(inflater.inflate(R.layout.item_search, parent, false));
            case VIEW_VIDEO_LIST:
                return new VideoListViewHolder(inflater.inflate(R.layout.item_videolist_view, parent, false));
            case VIEW_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.item_long_movie_child_layout, parent, false));
        }
        // VIEW_NONE and any unknown type get the empty layout, which onBindViewHolder leaves
        // unbound.
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty_ad_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. EmptyViewHolder matches no branch and
        // stays as inflated.
        if (holder instanceof MyBannerViewHolder) {
            ((MyBannerViewHolder) holder).bindData(position);
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).bindData(position);
        } else if (holder instanceof VideoListViewHolder) {
            ((VideoListViewHolder) holder).bindData(position);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Full span applies only under a StaggeredGridLayoutManager; with other managers the
        // params have another type and nothing changes. Under the staggered grid, banner, search
        // and video-list rows fill the width while each video takes one column.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() != VIEW_ITEM) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /** The page component at a position, in the shape the holders and their listeners use. */
    private ComponentTv componentTvAt(int position) {
        // The cache is filled on first bind. Later binds of the same entry reuse the converted
        // object, so changes made to it persist across rebinds.
        Object item = componentTvList.get(position);
        ComponentTv componentTv = componentTvs.get(item);
        if (componentTv == null) {
            // The Gson round trip copies the fields whose JSON names match ComponentTv. Fields
            // with no match are dropped.
            componentTv = gson.fromJson(gson.toJson(item), ComponentTv.class);
            componentTvs.put(item, componentTv);
        }
        return componentTv;
    }

    private static String pictureUrl(String pic) {
        if (pic.startsWith("mac://")) {
            return pic.replace("mac://", "http://");
        }
        if (pic.contains("http://") || pic.contains("https://")) {
            return pic;
        }
        String website = JsonReaderUtils.getInstance().stringForKey("websiteurl");
        return pic.startsWith("/") ? website + pic : website + "/" + pic;
    }

    public class MyBannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners that receive this holder access to the outer adapter.
         */
        public final TVplayAdapter adapter = TVplayAdapter.this;
        private final BannerViewPager bannerPager;

        MyBannerViewHolder(View itemView) {
            super(itemView);
            bannerPager = itemView.findViewById(R.id.bannerPager);
        }

        void bindData(int position) {
            ComponentTv componentTv = componentTvAt(position);
            List<Item> items = componentTv.getItems();
            // Each VIDEO item with a CMS picture URL has its photo replaced by that URL before the
            // banner reads it. VIDEO items must have a non-null getCmsImg. Because the cached
            // component's items are changed, later binds already see the replaced photo.
            for (Item item : items) {
                if ("VIDEO".equals(item.getPhotoType()) && item.getCmsImg().getPicUrl() != null) {
                    item.setPhoto(item.getCmsImg().getPicUrl());
                }
            }
            // The banner listener receives this holder and the component, wrapped in an
            // AtomicReference as the listener's constructor takes it.
            bannerPager.initBanner(items, true)
                    .addPageMargin(0, 0)
                    .addPoint(6)
                    .addStartTimer(4)
                    .addPointBottom(7)
                    .addRoundCorners(0)
                    .finishConfig()
                    .addBannerListener(new TVplayAdapterMyBannerViewHolderBindDataClosure(this,
                            new AtomicReference<>(componentTv)));
        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public final TVplayAdapter adapter = TVplayAdapter.this;
        private final LinearLayout llSearch;
        private final TextView tvHomeSearch;
        private final ImageView ivFliter;
        private final ImageView ivDownload;
        private final ImageView ivHistory;

        SearchViewHolder(View itemView) {
            super(itemView);
            llSearch = itemView.findViewById(R.id.ll_search);
            tvHomeSearch = itemView.findViewById(R.id.tv_home_search);
            ivFliter = itemView.findViewById(R.id.iv_fliter);
            ivDownload = itemView.findViewById(R.id.iv_download);
            ivHistory = itemView.findViewById(R.id.iv_history);
        }

        void bindData(final int position) {
            ComponentTv componentTv = componentTvAt(position);
            // getStyles and its default text must be non-null. An empty default text leaves
            // whatever text the view already shows, which on a recycled row may come from an
            // earlier bind.
            if (!componentTv.getStyles().getDefaultText().isEmpty()) {
                tvHomeSearch.setText(componentTv.getStyles().getDefaultText());
            }
            // All three icons are shown and given their images and listeners on every bind.
            ivFliter.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
            ivHistory.setVisibility(View.VISIBLE);
            ivFliter.setImageResource(R.mipmap.iv_suaixuan);
            ivDownload.setImageResource(R.mipmap.iv_downloads1);
            ivHistory.setImageResource(R.mipmap.iv_history);
            ivFliter.setOnClickListener(new TVplayAdapterSearchViewHolderBindDataFilterClickClosure(this, position,
                    new AtomicReference<>(componentTv)));
            ivDownload.setOnClickListener(new TVplayAdapterSearchViewHolderBindDataDownloadClickClosure(this));
            ivHistory.setOnClickListener(new TVplayAdapterSearchViewHolderBindDataHistoryClickClosure(this));
            // The position is captured at bind time and reported to itemClickListener when the
            // search bar is tapped.
            llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(position);
                    }
                }
            });
        }
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder {
        public final TVplayAdapter adapter = TVplayAdapter.this;
        private final TextView videoListPanelNameTv;
        private final TextView videoListColumnMoreTv;
        private final RecyclerView recyclerView;
        private final View linearLoding;

        VideoListViewHolder(View itemView) {
            super(itemView);
            videoListPanelNameTv = itemView.findViewById(R.id.video_list_panel_name_tv);
            videoListColumnMoreTv = itemView.findViewById(R.id.video_list_column_more_tv);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            linearLoding = itemView.findViewById(R.id.linear_loding);
        }

        void bindData(int position) {
            ComponentTv componentTv = componentTvAt(position);
            videoListPanelNameTv.setText(componentTv.getTitle());
            // The loading view is hidden at the start of each bind.
            linearLoding.setVisibility(View.GONE);
            // When getMore is false, the "more" entry is hidden. Its old listener stays attached
            // but cannot be reached.
            if (componentTv.getStyles().getMore()) {
                videoListColumnMoreTv.setVisibility(View.VISIBLE);
                videoListColumnMoreTv.setOnClickListener(new TVplayAdapterVideoListViewHolderBindDataMoreClickClosure(this,
                        position, new AtomicReference<>(componentTv)));
            } else {
                videoListColumnMoreTv.setVisibility(View.GONE);
            }
            // A cells value of 0 becomes 1 column. For example, cells 3 lays the inner list out
            // three across.
            int cells = componentTv.getStyles().getCells() == 0 ? 1 : componentTv.getStyles().getCells();
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, cells));
            // Nested scrolling is turned off so the inner grid scrolls with the outer list rather
            // than on its own.
            recyclerView.setNestedScrollingEnabled(false);
            // A new inner adapter is made on each bind, so rows of a previously bound component
            // never carry over to this row.
            HomeColumnItemAdapter2 homeAdapter = new HomeColumnItemAdapter2(R.layout.item_long_movie_child_layout,
                    "c", componentTv.getStyles());
            homeAdapter.setOnItemClickListener(new TVplayAdapterVideoListViewHolderBindDataVideoClickClosure(this));
            recyclerView.setAdapter(homeAdapter);
            // When isFlag is true, the component's stored rows are shown with no request.
            // Otherwise a request is sent on every bind of this row.
            if (componentTv.isFlag()) {
                homeAdapter.setNewData(componentTv.getRows());
                return;
            }
            // the list's query: the component's data settings that are set
            JsonObject query = gson.toJsonTree(componentTv.getDatas()).getAsJsonObject();
            JsonObject body = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : query.entrySet()) {
                JsonElement value = entry.getValue();
                // A setting is dropped when it is JSON null, an empty string or an empty array;
                // zero numbers and false are kept. Worked example: {"area":"","num":6,"cells":[]}
                // sends {"num":6}.
                boolean empty = value.isJsonNull()
                        || (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().isEmpty())
                        || (value.isJsonArray() && value.getAsJsonArray().size() == 0);
                if (!empty) {
                    body.add(entry.getKey(), value);
                }
            }
            // The callback receives this adapter, the component, the inner adapter created above
            // and the BaseView.
            presenter.getTVpalyData(
                    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(body)),
                    new TVplayAdapterGetDataValueClosure(TVplayAdapter.this, componentTv, homeAdapter, view));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TVplayAdapter adapter = TVplayAdapter.this;

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind(int position) {
            // The entry at a VIEW_ITEM position is cast to VideoBean. Its getComponentTv and that
            // component's styles must be non-null to read the ratio.
            VideoBean video = (VideoBean) componentTvList.get(position);
            RadioFrameLayout cardCover = itemView.findViewById(R.id.cardCover);
            ViewGroup.LayoutParams coverParams = cardCover.getLayoutParams();
            float ratio = video.getComponentTv().getStyles().getRatio();
            // Worked example: a 1080-pixel screen, gridHang 2 and ratio 0 give a 540 by 303 cover
            // (540 / 1.7777778 = 303.75, truncated).
            coverParams.width = PlayerUtils.getScreenWidth(mContext, false) / (gridHang < 1 ? 1 : gridHang);
            coverParams.height = (int) (coverParams.width / (ratio == 0f ? 1.7777778f : ratio));
            cardCover.setLayoutParams(coverParams);
            ((TextView) itemView.findViewById(R.id.tvVideoName)).setText(video.getTitle());
            ((TextView) itemView.findViewById(R.id.tvVideoNamev1)).setText(video.getSubtitle());
            // Video cells in this list never show the badge text.
            itemView.findViewById(R.id.tvPlayCount).setVisibility(View.GONE);
            String pic = video.getPic();
            if ("pic_thumb".equals(pic_prop)) {
                pic = video.getPic_thumb();
            } else if ("pic_slide".equals(pic_prop)) {
                pic = video.getPic_slide();
            }
            Glide.with(mContext).load(pictureUrl(pic)).centerCrop()
                    .into((ImageView) itemView.findViewById(R.id.ivVideoCover));
            // A new click listener is set on every bind, so a recycled cell opens the video it now
            // shows.
            itemView.setOnClickListener(new TVplayAdapterItemViewHolderBindClosure(this, new AtomicReference<>(video)));
        }
    }

    /**
     * Holds the empty layout for entries with no matching view type. It has no bind step.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives search-bar taps with the position of the search row.
     */
    public interface IKotlinItemClickListener {
        void onItemClickListener(int position);
    }
}
