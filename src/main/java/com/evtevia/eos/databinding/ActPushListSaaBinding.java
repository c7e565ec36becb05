/*
 * Declares the typed binding for the act_push_list_saa layout, exposing its fragment container and
 * a bindable ActPushRootModel that a subclass sets. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which call
 * inflateInternal or bind with R.layout.act_push_list_saa.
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

import com.evtevia.eos.R;
import com.evtevia.eos.app.pushlist.ActPushRootModel;

public abstract class ActPushListSaaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected ActPushRootModel mPushRootModel;

  /**
   * Keeps the fragment container the subclass found; _localFieldCount is the number of observed
   * fields that subclass registers.
   */
  protected ActPushListSaaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setPushRootModel(@Nullable ActPushRootModel pushRootModel);

  @Nullable
  public ActPushRootModel getPushRootModel() {
    // Returns the model last passed to the setter, or null before any call.
    return mPushRootModel;
  }

  @NonNull
  public static ActPushListSaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActPushListSaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPushListSaaBinding>inflateInternal(inflater, R.layout.act_push_list_saa, root, attachToRoot, component);
  }

  @NonNull
  public static ActPushListSaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActPushListSaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActPushListSaaBinding>inflateInternal(inflater, R.layout.act_push_list_saa, null, false, component);
  }

  public static ActPushListSaaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPushListSaaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from act_push_list_saa instead of inflating a
    // new one.
    return (ActPushListSaaBinding)bind(component, view, R.layout.act_push_list_saa);
  }
}
