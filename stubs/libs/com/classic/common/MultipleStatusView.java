// Stands in for com.classic.common.MultipleStatusView (the "multiple-status-view" library, not served):
// a RelativeLayout whose children from the layout are the content, and which switches between that
// content and a loading, empty or no-network view it builds itself; retry clicks and status changes
// go to the listeners.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_NO_NETWORK = 0x04;

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View noNetworkView;
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;
    private OnViewStatusChangeListener onViewStatusChangeListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the library's own layout attributes, so custom loading, empty and no-network
     * layouts set in XML are ignored and the built-in views below are used instead.
     */
    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public void setOnViewStatusChangeListener(OnViewStatusChangeListener listener) {
        onViewStatusChangeListener = listener;
    }

    public void showContent() {
        changeStatus(STATUS_CONTENT, null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addStatusView(loadingView);
        }
        changeStatus(STATUS_LOADING, loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = retryText("暂无数据");
            addStatusView(emptyView);
        }
        changeStatus(STATUS_EMPTY, emptyView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = retryText("网络异常，点击重试");
            addStatusView(noNetworkView);
        }
        changeStatus(STATUS_NO_NETWORK, noNetworkView);
    }

    private TextView retryText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
        return view;
    }

    private void addStatusView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
    }

    private void changeStatus(int newStatus, View shown) {
        for (View view : contentViews) {
            view.setVisibility(newStatus == STATUS_CONTENT ? VISIBLE : GONE);
        }
        for (View view : new View[]{loadingView, emptyView, noNetworkView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
        int oldStatus = viewStatus;
        viewStatus = newStatus;
        if (onViewStatusChangeListener != null && oldStatus != newStatus) {
            onViewStatusChangeListener.onChange(oldStatus, newStatus);
        }
    }

    public interface OnViewStatusChangeListener {
        void onChange(int oldViewStatus, int newViewStatus);
    }
}
