/*
 * Exposes the eight views of the item_long_movie_child_v2layout card as public final fields: a
 * rounded cover frame with its image, a sale text view, a play-count row and two name text views.
 * The static factories either inflate that layout or bind an existing view. Overloads without a
 * component take DataBindingUtil's default and delegate to deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.ftfx_xatrjych.ui.SaleTextView;
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout;
import com.wy.app.R;

public abstract class ItemLongMovieChildV2layoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioFrameLayout cardCover;

  @NonNull
  public final RelativeLayout cardCoverLinear;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Uses the app's own SaleTextView type, so the matching view in the layout must be that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final LinearLayout tvPlayCountLinear;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNamev1;

  /**
   * The subclass supplies the views in this parameter order, which differs from the slot order its
   * lookup uses, and each one is stored unchanged.
   */
  protected ItemLongMovieChildV2layoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioFrameLayout cardCover, RelativeLayout cardCoverLinear,
      ImageView ivVideoCover, SaleTextView saleText, TextView tvPlayCount,
      LinearLayout tvPlayCountLinear, TextView tvVideoName, TextView tvVideoNamev1) {
    // The base class is initialised with the root and the observed-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.cardCoverLinear = cardCoverLinear;
    this.ivVideoCover = ivVideoCover;
    this.saleText = saleText;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayCountLinear = tvPlayCountLinear;
    this.tvVideoName = tvVideoName;
    this.tvVideoNamev1 = tvVideoNamev1;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemLongMovieChildV2layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemLongMovieChildV2layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongMovieChildV2layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v2layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongMovieChildV2layoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongMovieChildV2layoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ItemLongMovieChildV2layoutBinding>inflateInternal(inflater, R.layout.item_long_movie_child_v2layout, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ItemLongMovieChildV2layoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongMovieChildV2layoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning an item_long_movie_child_v2layout binding for
    // this view.
    return (ItemLongMovieChildV2layoutBinding)bind(component, view, R.layout.item_long_movie_child_v2layout);
  }
}
