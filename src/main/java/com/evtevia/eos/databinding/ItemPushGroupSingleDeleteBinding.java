/*
 * Declares typed view handles and a view-model slot for the push group row layout
 * item_push_group_single_delete, along with the entry points that build or attach a binding for
 * that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind wraps a view tree already inflated from it. The concrete subclass passes in the six
 * views through the constructor and implements the setter. That setter writes
 * mItemPushGroupViewModel, which the getter here reads.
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

public abstract class ItemPushGroupSingleDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView textListMainIndex;

  @NonNull
  public final TextView textListMainTitle;

  @NonNull
  public final RelativeLayout viewListMainContent;

  @NonNull
  public final LinearLayout viewListRepoActionContainer;

  @NonNull
  public final TextView viewListRepoActionDelete;

  @NonNull
  public final TextView viewListRepoActionUndo;

  /**
   * Holds the row's current view model. The subclass setter writes this field, and the getter
   * returns it unchanged, so it is null before any model is set.
   */
  @Bindable
  protected ItemPushGroupViewModel mItemPushGroupViewModel;

  /**
   * Receives each view already found in the inflated tree, so the fields are final and set once.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemPushGroupSingleDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textListMainIndex, TextView textListMainTitle, RelativeLayout viewListMainContent,
      LinearLayout viewListRepoActionContainer, TextView viewListRepoActionDelete,
      TextView viewListRepoActionUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textListMainIndex = textListMainIndex;
    this.textListMainTitle = textListMainTitle;
    this.viewListMainContent = viewListMainContent;
    this.viewListRepoActionContainer = viewListRepoActionContainer;
    this.viewListRepoActionDelete = viewListRepoActionDelete;
    this.viewListRepoActionUndo = viewListRepoActionUndo;
  }

  public abstract void setItemPushGroupViewModel(@Nullable ItemPushGroupViewModel itemPushGroupViewModel);

  @Nullable
  public ItemPushGroupViewModel getItemPushGroupViewModel() {
    return mItemPushGroupViewModel;
  }

  @NonNull
  public static ItemPushGroupSingleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, so callers without a custom component need only the
    // inflater, parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushGroupSingleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPushGroupSingleDeleteBinding>inflateInternal(inflater, R.layout.item_push_group_single_delete, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPushGroupSingleDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushGroupSingleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container itself.
    return ViewDataBinding.<ItemPushGroupSingleDeleteBinding>inflateInternal(inflater, R.layout.item_push_group_single_delete, null, false, component);
  }

  public static ItemPushGroupSingleDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushGroupSingleDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for this view tree before the result
    // is cast to this type.
    return (ItemPushGroupSingleDeleteBinding)bind(component, view, R.layout.item_push_group_single_delete);
  }
}
