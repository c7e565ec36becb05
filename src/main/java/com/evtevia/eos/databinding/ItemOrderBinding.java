/*
 * Provides typed handles for the date, name, state badge and state icon of the item_order layout,
 * plus the bindable ItemOrderViewModel and static helpers to inflate or bind that layout. Every
 * helper resolves to ViewDataBinding with R.layout.item_order, which builds the concrete subclass.
 * That subclass passes the four views into the protected constructor and implements
 * setItemOrderViewModel.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.order.list.ItemOrderViewModel;

/**
 * Holds the views of one item_order row and its ItemOrderViewModel. The subclass fills the views
 * from the model.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView orderDate;

  @NonNull
  public final AppCompatTextView orderName;

  @NonNull
  public final AppCompatTextView orderStateBadge;

  @NonNull
  public final AppCompatImageView orderStateIcon;

  /**
   * Read by the getter and by the subclass when binding and on row clicks; stays null until a
   * model is set.
   */
  @Bindable
  protected ItemOrderViewModel mItemOrderViewModel;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView orderDate, AppCompatTextView orderName, AppCompatTextView orderStateBadge,
      AppCompatImageView orderStateIcon) {
    // The views are stored after the base constructor, which receives the component, root and
    // watched-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderStateBadge = orderStateBadge;
    this.orderStateIcon = orderStateIcon;
  }

  /**
   * Null is allowed; the row is then bound with null values and clicks do nothing.
   */
  public abstract void setItemOrderViewModel(@Nullable ItemOrderViewModel itemOrderViewModel);

  @Nullable
  public ItemOrderViewModel getItemOrderViewModel() {
    return mItemOrderViewModel;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_order determines the concrete class; root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root, and its layout params come
    // from that parent.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
