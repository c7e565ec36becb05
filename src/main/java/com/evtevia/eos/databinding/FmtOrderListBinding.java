/*
 * Declares the typed handle for the fmt_order_list layout: public final references to its toolbar,
 * header totals, filter controls and list, plus two bindable view-model fields. Callers get an
 * instance from the static inflate or bind factories, which pass the layout resource to the
 * ViewDataBinding machinery and return the concrete subclass it builds. Callers then supply view
 * models through the abstract setters, whose implementation stores them and schedules a view
 * refresh. The getters only return whatever the setters last stored.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtevia.eos.R;
import com.evtevia.eos.app.order.NativeMainViewModel;
import com.evtevia.eos.app.order.list.FmtOrderListViewModel;

/**
 * Abstract so the view wiring and refresh logic live in a subclass; this type fixes the view
 * references and view-model accessors that callers depend on.
 */
public abstract class FmtOrderListBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final AppCompatImageView iconDown;

  @NonNull
  public final ConstraintLayout imageLayer;

  @NonNull
  public final View lineRightOfAll;

  @NonNull
  public final CoordinatorLayout listCoordinatorLayout;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final AppCompatTextView optionFilterLabel;

  @NonNull
  public final TextView optionOrderHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightArrowfOfInprogress;

  @NonNull
  public final AppCompatImageView rightArrowfOfReported;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalAll;

  @NonNull
  public final TextView totalGrand;

  @NonNull
  public final TextView totalInProgress;

  @NonNull
  public final TextView totalReported;

  /**
   * Written only by setOrderListViewModel; it stays null until a view model is supplied, and until
   * then the getter returns null.
   */
  @Bindable
  protected FmtOrderListViewModel mOrderListViewModel;

  @Bindable
  protected NativeMainViewModel mNativeMainViewModel;

  /**
   * The _localFieldCount argument tells the base class how many observable slots the subclass will
   * register. Each view argument is stored once, and the references never change afterwards.
   */
  protected FmtOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout htabCollapseToolbar, AppCompatImageView iconDown,
      ConstraintLayout imageLayer, View lineRightOfAll, CoordinatorLayout listCoordinatorLayout,
      AppCompatImageView menu, AppCompatTextView optionFilterLabel, TextView optionOrderHistory,
      RecyclerView recyclerView, AppCompatImageView rightArrowfOfInprogress,
      AppCompatImageView rightArrowfOfReported, Toolbar toolbar, AppCompatTextView totalAll,
      TextView totalGrand, TextView totalInProgress, TextView totalReported) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.iconDown = iconDown;
    this.imageLayer = imageLayer;
    this.lineRightOfAll = lineRightOfAll;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.menu = menu;
    this.optionFilterLabel = optionFilterLabel;
    this.optionOrderHistory = optionOrderHistory;
    this.recyclerView = recyclerView;
    this.rightArrowfOfInprogress = rightArrowfOfInprogress;
    this.rightArrowfOfReported = rightArrowfOfReported;
    this.toolbar = toolbar;
    this.totalAll = totalAll;
    this.totalGrand = totalGrand;
    this.totalInProgress = totalInProgress;
    this.totalReported = totalReported;
  }

  /**
   * Implementations must store the value in mOrderListViewModel and schedule a rebind, because
   * getOrderListViewModel reads that field directly.
   */
  public abstract void setOrderListViewModel(@Nullable FmtOrderListViewModel orderListViewModel);

  @Nullable
  public FmtOrderListViewModel getOrderListViewModel() {
    return mOrderListViewModel;
  }

  public abstract void setNativeMainViewModel(@Nullable NativeMainViewModel nativeMainViewModel);

  @Nullable
  public NativeMainViewModel getNativeMainViewModel() {
    return mNativeMainViewModel;
  }

  /**
   * Uses the process-wide default binding component; the overloads that take a component are
   * deprecated.
   */
  @NonNull
  public static FmtOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FmtOrderListBinding>inflateInternal(inflater, R.layout.fmt_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmtOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout parameters declared on the top element are not resolved against
    // any parent.
    return ViewDataBinding.<FmtOrderListBinding>inflateInternal(inflater, R.layout.fmt_order_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fmt_order_list instead of inflating a new one.
   */
  public static FmtOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmtOrderListBinding)bind(component, view, R.layout.fmt_order_list);
  }
}
