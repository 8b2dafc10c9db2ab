/*
 * Declares the data-binding type for the item_videolist_view layout and exposes its loading and
 * title containers, its RecyclerView and two TextViews as final fields. Each inflate and bind
 * overload without a component argument passes DataBindingUtil's default component to the matching
 * deprecated overload. That overload asks ViewDataBinding to inflate or bind this layout and
 * returns the concrete subclass instance.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wy.ftfx_xatrjych.R;

public abstract class ItemVideolistViewBinding extends ViewDataBinding {

    public final LinearLayout linearLoding;

    public final LinearLayout linearTitle;

    public final RecyclerView recyclerView;

    public final TextView videoListColumnMoreTv;

    public final TextView videoListPanelNameTv;

    /**
     * A subclass calls this with the views it has already looked up in the layout; the constructor
     * stores them in the order given and passes the root and the local field count up to
     * ViewDataBinding.
     */
    protected ItemVideolistViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLoding, LinearLayout linearTitle, RecyclerView recyclerView,
        TextView videoListColumnMoreTv, TextView videoListPanelNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLoding = linearLoding;
        this.linearTitle = linearTitle;
        this.recyclerView = recyclerView;
        this.videoListColumnMoreTv = videoListColumnMoreTv;
        this.videoListPanelNameTv = videoListPanelNameTv;
    }

    public static ItemVideolistViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideolistViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemVideolistViewBinding>inflateInternal(inflater, R.layout.item_videolist_view, root, attachToRoot, component);
    }

    public static ItemVideolistViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideolistViewBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the inflated root gets no layout params
        // from a parent and the caller must add it to one.
        return ViewDataBinding.<ItemVideolistViewBinding>inflateInternal(inflater, R.layout.item_videolist_view, null, false, component);
    }

    public static ItemVideolistViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideolistViewBinding bind(View view, Object component) {
        return (ItemVideolistViewBinding)bind(component, view, R.layout.item_videolist_view);
    }
}
