/*
 * Gives typed access to the views of the item_video_topic_in layout: one image and four text
 * views. It matches the item_video_topic_in_2 binding except that tvMessage takes the place of
 * tvContans. Instances come from the static factories, which pass the layout id to ViewDataBinding
 * so the data binding library makes the concrete subclass.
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

public abstract class ItemVideoTopicInBinding extends ViewDataBinding {
  /**
   * Each field holds one view, assigned once by the protected constructor and never null.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  protected ItemVideoTopicInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv01, TextView tvComment, TextView tvMessage, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv01 = iv01;
    this.tvComment = tvComment;
    this.tvMessage = tvMessage;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVideoTopicInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTopicInBinding>inflateInternal(inflater, R.layout.item_video_topic_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTopicInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTopicInBinding>inflateInternal(inflater, R.layout.item_video_topic_in, null, false, component);
  }

  public static ItemVideoTopicInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTopicInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the layout id makes it this class's subclass, and a view not
    // inflated from item_video_topic_in ends in an exception.
    return (ItemVideoTopicInBinding)bind(component, view, R.layout.item_video_topic_in);
  }
}
