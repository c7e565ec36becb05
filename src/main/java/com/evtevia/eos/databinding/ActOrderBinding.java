/*
 * Declares the typed binding for the act_order layout, with public handles to its fragment
 * container, drawer layout and right drawer container, and a bindable NativeMainViewModel whose
 * setter a subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_order, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtevia.eos.R;
import com.evtevia.eos.app.order.NativeMainViewModel;

public abstract class ActOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final View rightDrawerContainer;

  @Bindable
  protected NativeMainViewModel mNativeMainViewModel;

  /**
   * Stores views the subclass has already looked up; _localFieldCount is the number of observed
   * fields the subclass registers.
   */
  protected ActOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, DrawerLayout mDrawerLayout, View rightDrawerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mDrawerLayout = mDrawerLayout;
    this.rightDrawerContainer = rightDrawerContainer;
  }

  public abstract void setNativeMainViewModel(@Nullable NativeMainViewModel nativeMainViewModel);

  @Nullable
  public NativeMainViewModel getNativeMainViewModel() {
    // Returns the model last passed to the setter, or null before any call.
    return mNativeMainViewModel;
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the same view tree.
    return ViewDataBinding.<ActOrderBinding>inflateInternal(inflater, R.layout.act_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActOrderBinding>inflateInternal(inflater, R.layout.act_order, null, false, component);
  }

  public static ActOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from act_order instead of inflating a new one.
    return (ActOrderBinding)bind(component, view, R.layout.act_order);
  }
}
