/*
 * Exposes the title and content text views of the item_push layout and creates the binding either
 * by inflating that layout or by attaching to a root view that is already inflated. Each inflate
 * and bind overload without a component argument forwards to its component overload with
 * DataBindingUtil's default component. Those overloads end in inflateInternal or bind with
 * R.layout.item_push.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * Holds the views of item_push, a push row with a title and its content; the layout declares no
 * variable.
 */
public abstract class ItemPushBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Receives the two text views already found in the inflated tree and passes _localFieldCount
   * through as the number of observed fields.
   */
  protected ItemPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPushBinding>inflateInternal(inflater, R.layout.item_push, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates a detached row, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ItemPushBinding>inflateInternal(inflater, R.layout.item_push, null, false, component);
  }

  public static ItemPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPushBinding)bind(component, view, R.layout.item_push);
  }
}
