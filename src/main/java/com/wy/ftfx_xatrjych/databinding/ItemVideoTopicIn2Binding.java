/*
 * Gives typed access to the views of the item_video_topic_in_2 layout: one image and four text
 * views. Callers get instances from the static inflate and bind methods, which give the layout id
 * to ViewDataBinding so the data binding library creates the concrete subclass. The two overloads
 * without a component pass DataBindingUtil's default component and otherwise do the same.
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

public abstract class ItemVideoTopicIn2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContans;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  protected ItemVideoTopicIn2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv01, TextView tvComment, TextView tvContans, TextView tvNumber, TextView tvTitle) {
    // The base class receives the binding component, the root and the count of observed local
    // fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv01 = iv01;
    this.tvComment = tvComment;
    this.tvContans = tvContans;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVideoTopicIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTopicIn2Binding>inflateInternal(inflater, R.layout.item_video_topic_in_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTopicIn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTopicIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, so the root's layout_ attributes stay unresolved until the
    // caller adds it to a parent.
    return ViewDataBinding.<ItemVideoTopicIn2Binding>inflateInternal(inflater, R.layout.item_video_topic_in_2, null, false, component);
  }

  public static ItemVideoTopicIn2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTopicIn2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoTopicIn2Binding)bind(component, view, R.layout.item_video_topic_in_2);
  }
}
