/*
 * Holds typed references to the four views of the item_banner_view layout (two banner widgets, a
 * pager and a frame container) and offers static factories that either inflate that layout or bind
 * a view that is already inflated. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands the
 * layout id to the ViewDataBinding base class, and callers then reach the views through the public
 * final fields.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.donkingliang.banner.CustomBanner;
import com.mobile.ftfx_xatrjych.ui.adapter.BannerViewPager;
import com.wy.app.R;

public abstract class ItemBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final BGABanner mBanner;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observed fields to
   * track, and each view argument is stored exactly as passed.
   */
  protected ItemBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBanner banner, BannerViewPager bannerPager, FrameLayout expressContainer,
      BGABanner mBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerPager = bannerPager;
    this.expressContainer = expressContainer;
    this.mBanner = mBanner;
  }

  /**
   * Same as the four-argument form, with the default binding component filled in.
   */
  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
   * tree is also added to the parent.
   */
  @Deprecated
  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerViewBinding>inflateInternal(inflater, R.layout.item_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and gets no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBannerViewBinding>inflateInternal(inflater, R.layout.item_banner_view, null, false, component);
  }

  public static ItemBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the base class producing an item_banner_view binding for the given view.
   */
  @Deprecated
  public static ItemBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerViewBinding)bind(component, view, R.layout.item_banner_view);
  }
}
