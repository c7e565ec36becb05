/*
 * Declares the view handles and the single bindable view model for the fmt_push_list_chat layout,
 * plus static factories that either inflate that layout or bind an already inflated view. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fmt_push_list_chat, and those calls build the concrete subclass. That subclass then
 * passes the toolbar, list and empty-state group through the protected constructor. Callers set
 * the view model through the abstract setter and read it back with the getter.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.eos.R;
import com.evtevia.eos.app.pushlist.listchat.FmtPushListChatViewModel;

public abstract class FmtPushListChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyAlarmGroup;

  @NonNull
  public final RecyclerView pushListNormal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setter; getPushListChatViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected FmtPushListChatViewModel mPushListChatViewModel;

  protected FmtPushListChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyAlarmGroup, RecyclerView pushListNormal, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyAlarmGroup = emptyAlarmGroup;
    this.pushListNormal = pushListNormal;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model marks anything for
   * rebinding.
   */
  public abstract void setPushListChatViewModel(@Nullable FmtPushListChatViewModel pushListChatViewModel);

  @Nullable
  public FmtPushListChatViewModel getPushListChatViewModel() {
    return mPushListChatViewModel;
  }

  @NonNull
  public static FmtPushListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent so callers need not pass one; when
    // attachToRoot is true the inflated root is added to root, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPushListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmtPushListChatBinding>inflateInternal(inflater, R.layout.fmt_push_list_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FmtPushListChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmtPushListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FmtPushListChatBinding>inflateInternal(inflater, R.layout.fmt_push_list_chat, null, false, component);
  }

  public static FmtPushListChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtPushListChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fmt_push_list_chat layout, since the result is cast
    // to this type.
    return (FmtPushListChatBinding)bind(component, view, R.layout.fmt_push_list_chat);
  }
}
