/*
 * Binding for item_long_movie_toppics that declares no view fields, so callers reach its views
 * only through the root from getRoot. Inflation and binding follow the same pattern as the other
 * bindings: each overload delegates to inflateInternal or bind with this layout id.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wy.app.R;

public abstract class ItemLongMovieToppicsBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view references to store.
   */
  protected ItemLongMovieToppicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLongMovieToppicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieToppicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieToppicsBinding>inflateInternal(inflater, R.layout.item_long_movie_toppics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongMovieToppicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieToppicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller must add the returned root to a container.
    return ViewDataBinding.<ItemLongMovieToppicsBinding>inflateInternal(inflater, R.layout.item_long_movie_toppics, null, false, component);
  }

  public static ItemLongMovieToppicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieToppicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating it again.
    return (ItemLongMovieToppicsBinding)bind(component, view, R.layout.item_long_movie_toppics);
  }
}
