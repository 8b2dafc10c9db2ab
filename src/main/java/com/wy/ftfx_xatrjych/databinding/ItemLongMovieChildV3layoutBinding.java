/*
 * Exposes the three views of the item_long_movie_child_v3layout section (a RecyclerView and two
 * text views) as public final fields, and offers static factories that inflate that layout or bind
 * an existing view. Overloads without a component argument take DataBindingUtil's default and
 * delegate to deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wy.app.R;

public abstract class ItemLongMovieChildV3layoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the RecyclerView and the two text views in the order passed; the subclass must follow
   * this parameter order.
   */
  protected ItemLongMovieChildV3layoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default binding component.
   */
  @NonNull
  public static ItemLongMovieChildV3layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemLongMovieChildV3layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieChildV3layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v3layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongMovieChildV3layoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildV3layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, so its root must be added to a container by the caller.
    return ViewDataBinding.<ItemLongMovieChildV3layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v3layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemLongMovieChildV3layoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieChildV3layoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class mapping the view to an item_long_movie_child_v3layout
    // binding.
    return (ItemLongMovieChildV3layoutBinding)bind(component, view, R.layout.item_long_movie_child_v3layout);
  }
}
