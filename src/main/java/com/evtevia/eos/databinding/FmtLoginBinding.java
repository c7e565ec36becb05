/*
 * Declares the binding type for the fmt_login layout: it holds the layout's views as final fields
 * and two bindable variables, a FmtLoginViewModel and a text-change callback. The setters are
 * abstract and left to a concrete binding class; the getters here return what those setters
 * stored. The static inflate and bind overloads without a component use DataBindingUtil's default
 * component, then pass the fmt_login layout id to the base-class factory methods.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evtevia.eos.app.login.FmtLoginViewModel;

public abstract class FmtLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkboxAutoLogin;

  @NonNull
  public final AppCompatTextView errMessage;

  @NonNull
  public final TextInputEditText fieldId;

  @NonNull
  public final TextInputLayout fieldIdLayout;

  @NonNull
  public final TextInputEditText fieldPw;

  @NonNull
  public final TextInputLayout fieldPwLayout;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Stays null until the concrete setter assigns it; getLoginViewModel returns this field
   * unchanged.
   */
  @Bindable
  protected FmtLoginViewModel mLoginViewModel;

  /**
   * Callback passed to the layout for text changes; it is null until setOnTextChanged runs.
   */
  @Bindable
  protected TextViewBindingAdapter.OnTextChanged mOnTextChanged;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the view
   * arguments are assigned to the public fields in the order given.
   */
  protected FmtLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkboxAutoLogin, AppCompatTextView errMessage,
      TextInputEditText fieldId, TextInputLayout fieldIdLayout, TextInputEditText fieldPw,
      TextInputLayout fieldPwLayout, MaterialButton login, AppCompatImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAutoLogin = checkboxAutoLogin;
    this.errMessage = errMessage;
    this.fieldId = fieldId;
    this.fieldIdLayout = fieldIdLayout;
    this.fieldPw = fieldPw;
    this.fieldPwLayout = fieldPwLayout;
    this.login = login;
    this.logo = logo;
  }

  public abstract void setLoginViewModel(@Nullable FmtLoginViewModel loginViewModel);

  @Nullable
  public FmtLoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setOnTextChanged(@Nullable TextViewBindingAdapter.OnTextChanged onTextChanged);

  @Nullable
  public TextViewBindingAdapter.OnTextChanged getOnTextChanged() {
    return mOnTextChanged;
  }

  /**
   * The root is inflated without a parent, so the caller must attach binding.getRoot() to a
   * container.
   */
  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmtLoginBinding>inflateInternal(inflater, com.evtevia.eos.R.layout.fmt_login, null, false, bindingComponent);
  }

  /**
   * With attachToParent false, parent supplies layout parameters but the root is not added to it.
   */
  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmtLoginBinding>inflateInternal(inflater, com.evtevia.eos.R.layout.fmt_login, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds an already inflated view; the cast in the two-argument overload assumes the view was
   * inflated from fmt_login.
   */
  public static FmtLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmtLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FmtLoginBinding)bind(bindingComponent, view, com.evtevia.eos.R.layout.fmt_login);
  }
}
