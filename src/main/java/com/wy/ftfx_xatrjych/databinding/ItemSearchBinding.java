/*
 * Gives typed access to the five views of the item_search layout: three images, a LinearLayout and
 * a text view. The static factories are the only way to get an instance; each hands
 * R.layout.item_search to ViewDataBinding, which lets the data binding library build the concrete
 * subclass, and the short forms fill in DataBindingUtil's default component.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wy.app.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the protected constructor, in the same order
   * as its parameters.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFliter;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvHomeSearch;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, ImageView ivFliter, ImageView ivHistory, LinearLayout llSearch,
      TextView tvHomeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.ivFliter = ivFliter;
    this.ivHistory = ivHistory;
    this.llSearch = llSearch;
    this.tvHomeSearch = tvHomeSearch;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view already inflated from item_search; any other view fails with an
    // exception rather than returning null.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
