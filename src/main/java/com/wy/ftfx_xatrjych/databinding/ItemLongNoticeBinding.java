/*
 * Binding for item_long_notice that holds one view, a ViewFlipper, so an adapter can add children
 * to it and control its flipping without a lookup. The inflate overloads reach inflateInternal
 * with the layout id and either the default or a given component, and bind wraps a view inflated
 * elsewhere.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wy.app.R;

public abstract class ItemLongNoticeBinding extends ViewDataBinding {
  /**
   * Typed as ViewFlipper, so flipping between its children is started and stopped through that
   * class's own methods, such as startFlipping.
   */
  @NonNull
  public final ViewFlipper marqueeView;

  protected ItemLongNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
  }

  @NonNull
  public static ItemLongNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component and keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongNoticeBinding>inflateInternal(inflater, R.layout.item_long_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: a null root and no attaching, so the caller places the returned view
    // itself.
    return ViewDataBinding.<ItemLongNoticeBinding>inflateInternal(inflater, R.layout.item_long_notice, null, false, component);
  }

  public static ItemLongNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view using this layout's id, and the cast gives the caller the typed
    // binding.
    return (ItemLongNoticeBinding)bind(component, view, R.layout.item_long_notice);
  }
}
