/*
 * Declares typed view handles and a view-model slot for the push chat item layout
 * item_push_saa_chat, plus the entry points that inflate or attach a binding for that layout. The
 * nine public views range from cards and images to text fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view tree. The
 * concrete subclass supplies the views through the constructor and implements the setter that
 * fills mItemPushChatViewModel.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel;

public abstract class ItemPushSaaChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnContainer;

  @NonNull
  public final CardView cardBody;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout pushCsView;

  @NonNull
  public final TextView title;

  /**
   * Holds the current chat item model. It is null until the subclass setter runs, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected ItemPushChatViewModel mItemPushChatViewModel;

  /**
   * Views arrive already found in the inflated tree and are stored once in final fields. They must
   * come in the order of this parameter list, which the subclass matches when it casts its mapped
   * array.
   */
  protected ItemPushSaaChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnContainer, CardView cardBody, CardView cardView, TextView content,
      TextView date, AppCompatImageView icon, AppCompatImageView image, LinearLayout pushCsView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.cardBody = cardBody;
    this.cardView = cardView;
    this.content = content;
    this.date = date;
    this.icon = icon;
    this.image = image;
    this.pushCsView = pushCsView;
    this.title = title;
  }

  public abstract void setItemPushChatViewModel(@Nullable ItemPushChatViewModel itemPushChatViewModel);

  @Nullable
  public ItemPushChatViewModel getItemPushChatViewModel() {
    return mItemPushChatViewModel;
  }

  @NonNull
  public static ItemPushSaaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component when the caller has none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushSaaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPushSaaChatBinding>inflateInternal(inflater, R.layout.item_push_saa_chat, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPushSaaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPushSaaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is returned detached, and its layout params
    // are not resolved against any container.
    return ViewDataBinding.<ItemPushSaaChatBinding>inflateInternal(inflater, R.layout.item_push_saa_chat, null, false, component);
  }

  public static ItemPushSaaChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushSaaChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view tree before the
    // result is cast.
    return (ItemPushSaaChatBinding)bind(component, view, R.layout.item_push_saa_chat);
  }
}
