/*
 * Gives typed access to the views of the item_long_video_toppic layout: one image, one
 * RecyclerView and two text views. Instances come only from the static inflate and bind factories,
 * which pass the layout id to ViewDataBinding so that the data binding library builds the concrete
 * subclass through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wy.app.R;

public abstract class ItemLongVideoToppicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView videoListColumnMoreTv;

  @NonNull
  public final TextView videoListPanelNameTv;

  protected ItemLongVideoToppicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, RecyclerView recyclerView, TextView videoListColumnMoreTv,
      TextView videoListPanelNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.videoListColumnMoreTv = videoListColumnMoreTv;
    this.videoListPanelNameTv = videoListPanelNameTv;
  }

  @NonNull
  public static ItemLongVideoToppicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongVideoToppicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLongVideoToppicBinding>inflateInternal(inflater, R.layout.item_long_video_toppic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongVideoToppicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLongVideoToppicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater can't resolve the root view's layout_ attributes, and nothing
    // is attached, so the caller adds the returned root to a parent itself.
    return ViewDataBinding.<ItemLongVideoToppicBinding>inflateInternal(inflater, R.layout.item_long_video_toppic, null, false, component);
  }

  public static ItemLongVideoToppicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongVideoToppicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's subclass; a view that is not the
    // root of this layout ends in an exception instead.
    return (ItemLongVideoToppicBinding)bind(component, view, R.layout.item_long_video_toppic);
  }
}
