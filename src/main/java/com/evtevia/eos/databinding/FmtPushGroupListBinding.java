/*
 * Declares the typed handle for the fmt_push_group_list layout: final references to its app bar,
 * collapsing toolbar, empty-state group, icon, list and toolbar, plus one bindable view model.
 * Static inflate and bind factories pass that layout resource to ViewDataBinding, which builds the
 * concrete subclass. Callers then supply the view model through the abstract setter, and the
 * getter returns only what was last stored.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtevia.eos.R;
import com.evtevia.eos.app.pushlist.group.FmtPushGroupListViewModel;

/**
 * Abstract so the concrete subclass owns view wiring and refresh; callers depend only on these
 * view fields and accessors.
 */
public abstract class FmtPushGroupListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout emptyAlarmGroup;

  @NonNull
  public final AppCompatImageView iconNoti;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setPushGroupViewModel is called; the getter returns it unchanged.
   */
  @Bindable
  protected FmtPushGroupListViewModel mPushGroupViewModel;

  protected FmtPushGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout emptyAlarmGroup, AppCompatImageView iconNoti, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyAlarmGroup = emptyAlarmGroup;
    this.iconNoti = iconNoti;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mPushGroupViewModel, because getPushGroupViewModel
   * reads that field directly.
   */
  public abstract void setPushGroupViewModel(@Nullable FmtPushGroupListViewModel pushGroupViewModel);

  @Nullable
  public FmtPushGroupListViewModel getPushGroupViewModel() {
    return mPushGroupViewModel;
  }

  @NonNull
  public static FmtPushGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPushGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FmtPushGroupListBinding>inflateInternal(inflater, R.layout.fmt_push_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPushGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPushGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the top element are not resolved against
    // one.
    return ViewDataBinding.<FmtPushGroupListBinding>inflateInternal(inflater, R.layout.fmt_push_group_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fmt_push_group_list instead of inflating a new one.
   */
  public static FmtPushGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtPushGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmtPushGroupListBinding)bind(component, view, R.layout.fmt_push_group_list);
  }
}
