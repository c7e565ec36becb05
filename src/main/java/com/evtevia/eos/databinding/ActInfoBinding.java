/*
 * Abstract binding for act_info: the concrete binding resolves each view with an id and passes it
 * to the constructor, which stores them in public final fields. It also holds the bindable
 * InfoViewModel, whose setter is left to the concrete binding while the getter reads the shared
 * protected field. The static inflate and bind overloads forward, with the default component, to
 * ViewDataBinding's helpers for this layout.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evtevia.eos.R;
import com.evtevia.eos.app.info.InfoViewModel;

/**
 * Base type for the act_info layout: the views that have ids and the bindable InfoViewModel.
 */
public abstract class ActInfoBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor from the concrete binding; the field names
     * follow the view ids in act_info.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout appCorporateRow;
    @NonNull
    public final Button btnClearCache;
    @NonNull
    public final LinearLayout cacheGroup;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final TextView labelCorpName;
    /**
     * Bound to the view whose id is textView, a generic id left as it stands.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvServerChange;
    @NonNull
    public final LinearLayout useProfileGroup;
    @NonNull
    public final LinearLayout versionCodeRow;
    @Bindable
    protected InfoViewModel mInfoViewModel;

    /**
     * The concrete binding must pass the views in this parameter order; a mismatch would put the
     * wrong view into a field.
     */
    protected ActInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayout appCorporateRow, Button btnClearCache,
        LinearLayout cacheGroup, LinearLayout infoRow, TextView labelCorpName, TextView textView,
        Toolbar toolbar, TextView tvServerChange, LinearLayout useProfileGroup,
        LinearLayout versionCodeRow) {
        // Passes the observable slot count up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appCorporateRow = appCorporateRow;
        this.btnClearCache = btnClearCache;
        this.cacheGroup = cacheGroup;
        this.infoRow = infoRow;
        this.labelCorpName = labelCorpName;
        this.textView = textView;
        this.toolbar = toolbar;
        this.tvServerChange = tvServerChange;
        this.useProfileGroup = useProfileGroup;
        this.versionCodeRow = versionCodeRow;
    }

    /**
     * Implemented by the concrete binding, which also takes care of the rebind that follows.
     */
    public abstract void setInfoViewModel(@Nullable InfoViewModel infoViewModel);

    @Nullable
    public InfoViewModel getInfoViewModel() {
        // Returns null until a view model has been set.
        return mInfoViewModel;
    }

    @NonNull
    public static ActInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the deprecated overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates act_info and lets the mapper create the concrete binding for it.
        return ViewDataBinding.<ActInfoBinding>inflateInternal(inflater, R.layout.act_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating without a parent; it forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false means no parent layout params are applied.
        return ViewDataBinding.<ActInfoBinding>inflateInternal(inflater, R.layout.act_info, null, false, component);
    }

    public static ActInfoBinding bind(@NonNull View view) {
        // The view must be an act_info root for the layout-id lookup to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general result of the layout-id bind to this type.
        return (ActInfoBinding)bind(component, view, R.layout.act_info);
    }
}
