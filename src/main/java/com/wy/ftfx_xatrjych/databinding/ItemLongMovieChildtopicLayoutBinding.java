/*
 * Binding for item_long_movie_childtopic_layout that holds four views of one row: a
 * RadioFrameLayout cover card, the cover image and two text views. Every inflate overload funnels
 * into inflateInternal with the layout id, and bind wraps an existing view. The deprecated forms
 * take an explicit binding component, and the other forms fill it with DataBindingUtil's default.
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

import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.app.R;

public abstract class ItemLongMovieChildtopicLayoutBinding extends ViewDataBinding {
  /**
   * Typed as RadioFrameLayout, so callers can call setRatio on the card without a cast, letting
   * its height follow its width.
   */
  @NonNull
  public final RadioFrameLayout cardCover;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNamev1;

  protected ItemLongMovieChildtopicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioFrameLayout cardCover, ImageView ivVideoCover,
      TextView tvVideoName, TextView tvVideoNamev1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoName = tvVideoName;
    this.tvVideoNamev1 = tvVideoNamev1;
  }

  @NonNull
  public static ItemLongMovieChildtopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildtopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this call to item_long_movie_childtopic_layout. The
    // type argument fixes the return type.
    return ViewDataBinding.<ItemLongMovieChildtopicLayoutBinding>inflateInternal(inflater, R.layout.item_long_movie_childtopic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongMovieChildtopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildtopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<ItemLongMovieChildtopicLayoutBinding>inflateInternal(inflater, R.layout.item_long_movie_childtopic_layout, null, false, component);
  }

  public static ItemLongMovieChildtopicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieChildtopicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id given to bind.
    return (ItemLongMovieChildtopicLayoutBinding)bind(component, view, R.layout.item_long_movie_childtopic_layout);
  }
}
