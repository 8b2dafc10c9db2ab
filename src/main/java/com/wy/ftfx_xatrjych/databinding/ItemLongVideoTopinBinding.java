/*
 * Binding for item_long_video_topin that holds a CardView and two RecyclerViews of one row, so a
 * host adapter can give each inner list its own setup without looking views up. As in the sibling
 * bindings, the inflate overloads end in inflateInternal with this layout id and bind wraps an
 * existing view, using DataBindingUtil's default component unless one is passed.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wy.app.R;

public abstract class ItemLongVideoTopinBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover01;

  /**
   * One of two separate lists in the same item. Each needs its own adapter and layout manager
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewv1;

  /**
   * The views come from the inflated root and are only stored here.
   */
  protected ItemLongVideoTopinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCover01, RecyclerView recyclerView, RecyclerView recyclerViewv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover01 = cardCover01;
    this.recyclerView = recyclerView;
    this.recyclerViewv1 = recyclerViewv1;
  }

  @NonNull
  public static ItemLongVideoTopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this form and the deprecated one inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongVideoTopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongVideoTopinBinding>inflateInternal(inflater, R.layout.item_long_video_topin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongVideoTopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongVideoTopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the caller attaches the returned root itself.
    return ViewDataBinding.<ItemLongVideoTopinBinding>inflateInternal(inflater, R.layout.item_long_video_topin, null, false, component);
  }

  public static ItemLongVideoTopinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongVideoTopinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_long_video_topin, and the cast returns it as this
    // binding type.
    return (ItemLongVideoTopinBinding)bind(component, view, R.layout.item_long_video_topin);
  }
}
