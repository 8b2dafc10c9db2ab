/*
 * Exposes the eight views of the item_long_movie_child_layout card (a rounded cover frame with an
 * image, play-count row, two name text views and a frame container) as public final fields. A
 * caller reaches it through the static factories. Those without a component argument supply
 * DataBindingUtil's default and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding to inflate or to wrap an existing tree.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.app.R;

public abstract class ItemLongMovieChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioFrameLayout cardCover;

  @NonNull
  public final RelativeLayout cardCoverLinear;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final LinearLayout tvPlayCountLinear;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNamev1;

  /**
   * Stores the eight views in the order received. A subclass must pass them in this parameter
   * order, whatever order its own lookup produces.
   */
  protected ItemLongMovieChildLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioFrameLayout cardCover, RelativeLayout cardCoverLinear,
      FrameLayout fragmentContainer, ImageView ivVideoCover, TextView tvPlayCount,
      LinearLayout tvPlayCountLinear, TextView tvVideoName, TextView tvVideoNamev1) {
    // The base class receives the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.cardCoverLinear = cardCoverLinear;
    this.fragmentContainer = fragmentContainer;
    this.ivVideoCover = ivVideoCover;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayCountLinear = tvPlayCountLinear;
    this.tvVideoName = tvVideoName;
    this.tvVideoNamev1 = tvVideoNamev1;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static ItemLongMovieChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * parameters, and a null root gives none.
   */
  @Deprecated
  @NonNull
  public static ItemLongMovieChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieChildLayoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_layout, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ItemLongMovieChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the result unattached; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemLongMovieChildLayoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating new views, using the default
   * component.
   */
  public static ItemLongMovieChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieChildLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class maps this view to an item_long_movie_child_layout binding.
    return (ItemLongMovieChildLayoutBinding)bind(component, view, R.layout.item_long_movie_child_layout);
  }
}
