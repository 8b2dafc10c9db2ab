/*
 * Data-binding class for the item_long_movie_child_v4layout layout. It holds direct references to
 * four views of one inflated row, a cover image and three text views, so adapters can fill them
 * without looking views up by id. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind attaches a binding to a view inflated elsewhere. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wy.app.R;

/**
 * Abstract: the object returned by inflate or bind is a concrete subclass that the data binding
 * library creates for this layout.
 */
public abstract class ItemLongMovieChildV4layoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNamev1;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The four views arrive already found
   * under _root and are only stored here.
   */
  protected ItemLongMovieChildV4layoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoCover, TextView tvNumber, TextView tvVideoName,
      TextView tvVideoNamev1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvNumber = tvNumber;
    this.tvVideoName = tvVideoName;
    this.tvVideoNamev1 = tvVideoNamev1;
  }

  @NonNull
  public static ItemLongMovieChildV4layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view is not added
    // to it, which is what a RecyclerView adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildV4layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieChildV4layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v4layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongMovieChildV4layoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params take effect only once the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildV4layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieChildV4layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v4layout, null, false, component);
  }

  public static ItemLongMovieChildV4layoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieChildV4layoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLongMovieChildV4layoutBinding)bind(component, view, R.layout.item_long_movie_child_v4layout);
  }
}
