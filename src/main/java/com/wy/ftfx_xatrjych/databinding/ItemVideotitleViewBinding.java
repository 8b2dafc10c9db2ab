/*
 * Declares the binding type for the item_videotitle_view layout and exposes its panel-name and
 * "more" TextViews. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those inflate or bind this layout through
 * ViewDataBinding, and the concrete implementation passes the two views to the protected
 * constructor.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wy.ftfx_xatrjych.R;

public abstract class ItemVideotitleViewBinding extends ViewDataBinding {

    public final TextView videoListColumnMoreTv;

    public final TextView videoListPanelNameTv;

    protected ItemVideotitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView videoListColumnMoreTv, TextView videoListPanelNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoListColumnMoreTv = videoListColumnMoreTv;
        this.videoListPanelNameTv = videoListPanelNameTv;
    }

    public static ItemVideotitleViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideotitleViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate: when
        // attachToRoot is true, the inflated view is added to root right away.
        return ViewDataBinding.<ItemVideotitleViewBinding>inflateInternal(inflater, R.layout.item_videotitle_view, root, attachToRoot, component);
    }

    public static ItemVideotitleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideotitleViewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a container.
        return ViewDataBinding.<ItemVideotitleViewBinding>inflateInternal(inflater, R.layout.item_videotitle_view, null, false, component);
    }

    public static ItemVideotitleViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideotitleViewBinding bind(View view, Object component) {
        return (ItemVideotitleViewBinding)bind(component, view, R.layout.item_videotitle_view);
    }
}
