/*
 * Declares the views of the item_push_group row and the ItemPushGroupViewModel the row is bound
 * to. The views are a clickable content area with title, date, last content and unread count,
 * beside a delete action container. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component, and all of them end in R.layout.item_push_group. The
 * concrete subclass supplies setItemPushGroupViewModel, which stores the model in the protected
 * field that getItemPushGroupViewModel reads back.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel;

public abstract class ItemPushGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textListMainContent;

  @NonNull
  public final TextView textListMainDate;

  @NonNull
  public final TextView textListMainTitle;

  @NonNull
  public final TextView textUnReadCnt;

  @NonNull
  public final RelativeLayout viewListMainContent;

  @NonNull
  public final LinearLayout viewListRepoActionContainer;

  @NonNull
  public final TextView viewListRepoActionDelete;

  @Bindable
  protected ItemPushGroupViewModel mItemPushGroupViewModel;

  /**
   * Receives the views already resolved from the inflated tree in this parameter order, and the
   * subclass must pass them in the same order.
   */
  protected ItemPushGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textListMainContent, TextView textListMainDate, TextView textListMainTitle,
      TextView textUnReadCnt, RelativeLayout viewListMainContent,
      LinearLayout viewListRepoActionContainer, TextView viewListRepoActionDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textListMainContent = textListMainContent;
    this.textListMainDate = textListMainDate;
    this.textListMainTitle = textListMainTitle;
    this.textUnReadCnt = textUnReadCnt;
    this.viewListMainContent = viewListMainContent;
    this.viewListRepoActionContainer = viewListRepoActionContainer;
    this.viewListRepoActionDelete = viewListRepoActionDelete;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the row's
   * texts empty on the next pass.
   */
  public abstract void setItemPushGroupViewModel(@Nullable ItemPushGroupViewModel itemPushGroupViewModel);

  @Nullable
  public ItemPushGroupViewModel getItemPushGroupViewModel() {
    return mItemPushGroupViewModel;
  }

  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPushGroupBinding>inflateInternal(inflater, R.layout.item_push_group, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root that the caller adds to a
    // container itself.
    return ViewDataBinding.<ItemPushGroupBinding>inflateInternal(inflater, R.layout.item_push_group, null, false, component);
  }

  public static ItemPushGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPushGroupBinding)bind(component, view, R.layout.item_push_group);
  }
}
