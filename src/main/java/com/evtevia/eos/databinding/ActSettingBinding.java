/*
 * Declares the typed view holder for the act_setting layout: public final references to the app
 * bar, the toolbar, the auto-login and corporate rows, their labels and the auto-login switch,
 * plus a bindable SettingViewModel slot. The static inflate overloads create R.layout.act_setting
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Overloads that take no component fill in DataBindingUtil's default component. A
 * concrete subclass supplies setSettingViewModel and decides which views observe the model.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evtevia.eos.R;
import com.evtevia.eos.app.setting.SettingViewModel;

public abstract class ActSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayoutCompat autoLoginGroup;
    @NonNull
    public final LinearLayoutCompat corporateGroup;
    @NonNull
    public final TextView labelAutoLogin;
    @NonNull
    public final TextView labelCorporate;
    @NonNull
    public final SwitchCompat switchAutoLogin;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SettingViewModel mSettingViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; ActSettingBindingImpl
     * passes 2, one per LiveData it registers.
     */
    protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayoutCompat autoLoginGroup,
        LinearLayoutCompat corporateGroup, TextView labelAutoLogin, TextView labelCorporate,
        SwitchCompat switchAutoLogin, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.autoLoginGroup = autoLoginGroup;
        this.corporateGroup = corporateGroup;
        this.labelAutoLogin = labelAutoLogin;
        this.labelCorporate = labelCorporate;
        this.switchAutoLogin = switchAutoLogin;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted, and the views then
     * receive default values on the next pass.
     */
    public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

    @Nullable
    public SettingViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: root, if given, supplies layout
        // params, and attachToRoot adds the new view to it.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the view is neither attached nor given container layout params.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
    }

    public static ActSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.act_setting inflation for the returned binding
        // to be of this type.
        return (ActSettingBinding)bind(component, view, R.layout.act_setting);
    }
}
