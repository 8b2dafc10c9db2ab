// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a layout around one scrolling content view. Pulling the content down past the header's
// height and letting go starts a refresh (the header stays out until finishRefresh()); pulling it up at its
// end, or scrolling to its end, starts a load-more (until finishLoadMore*()). Both call the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshInitializer sInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private RefreshHeader header;
    private View content;
    private int[] primaryColors;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private float downY;
    private int dragMode = DRAG_NONE;
    private float pulled;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (enableAutoLoadMore && target != null && canStartLoadMore()
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The attrs are not read here, so options set in XML are ignored, unlike the library,
        // which reads its own styled attributes for them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sInitializer != null) {
            sInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            View view = header.getView();
            view.layout(view.getLeft(), -view.getMeasuredHeight(), view.getRight(), 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean canStartRefresh() {
        return enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    private boolean canStartLoadMore() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading && !noMoreData;
    }

    /** Decides, once the finger has moved far enough, whether this layout takes the drag. */
    private void detectDrag(float y) {
        float dy = y - downY;
        View target = scrollTarget();
        if (dragMode != DRAG_NONE || target == null || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && canStartRefresh() && !target.canScrollVertically(-1)) {
            dragMode = DRAG_DOWN;
        } else if (dy < 0 && canStartLoadMore() && !target.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || target.canScrollVertically(-1))) {
            dragMode = DRAG_UP;
        }
        if (dragMode != DRAG_NONE) {
            downY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = DRAG_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev.getY());
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev.getY());
                float half = (ev.getY() - downY) / 2;
                if (dragMode == DRAG_DOWN) {
                    pulled = Math.max(0, half);
                    header.getView().setTranslationY(pulled);
                    header.onPulling(pulled >= headerHeight());
                } else if (dragMode == DRAG_UP) {
                    // Pulling up moves only the content: no footer appears below it, and on
                    // release the content springs straight back even while loading, unlike the
                    // library, whose footer follows the pull and stays shown until the load
                    // finishes.
                    pulled = Math.min(0, half);
                }
                if (content != null && dragMode != DRAG_NONE) {
                    content.setTranslationY(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == DRAG_DOWN && pulled >= headerHeight()) {
                    startRefresh();
                } else if (dragMode == DRAG_UP && -pulled >= headerHeight() / 2f) {
                    startLoadMore();
                }
                dragMode = DRAG_NONE;
                pulled = 0;
                settle();
                return true;
            default:
                return true;
        }
    }

    private int headerHeight() {
        return header.getView().getHeight();
    }

    /** Moves content and header to where they rest: header shown while refreshing, hidden otherwise. */
    private void settle() {
        float target = refreshing ? headerHeight() : 0;
        header.getView().animate().translationY(target).setDuration(250);
        if (content != null) {
            content.animate().translationY(target).setDuration(250);
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.onRefreshing();
        settle();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The refresh starts at once here, and the header only slides out through settle(), unlike the
     * library, which first animates a pull-down before it calls the listener.
     */
    public boolean autoRefresh() {
        if (!canStartRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onRefreshFinished();
            settle();
        }
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * success is ignored here and nothing changes on screen, unlike the library, whose footer
     * shows whether the load worked.
     */
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    /**
     * Only a flag is set here; the library's footer also shows that no more data is left.
     */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Whether scrolling the content to its end starts a load-more by itself. */
    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** Whether pulling up a content that does not fill the layout starts a load-more. */
    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    /** Over-scroll dragging: this layout only drags to refresh or load more, so there is nothing to set. */
    @Override
    public void setEnableOverScrollDrag(boolean enabled) {
    }

    /** Over-scroll bounce: this layout has none, so there is nothing to set. */
    @Override
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** The content always moves back up when a refresh finishes; nothing to set. */
    @Override
    public void setEnableScrollContentWhenRefreshed(boolean enabled) {
    }

    /** This layout shows no footer; nothing to set. */
    @Override
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
    }

    /** Header colours, given as colour resources: background, then text. */
    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
    }
}
