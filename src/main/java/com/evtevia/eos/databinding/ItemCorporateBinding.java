/*
 * Exposes the card and flag icon of the item_corporate layout, a bindable CorporateDTO, and static
 * factories that inflate the layout or bind an existing instance. Inflation and binding go through
 * ViewDataBinding with R.layout.item_corporate, which constructs the concrete subclass. That
 * subclass fills the views from the DTO once it is set through setCorporateUrlDTO.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.dimension.remote.CorporateDTO;

/**
 * Base type for the item_corporate layout: the card the list listens on, its flag icon and the
 * bindable company.
 */
public abstract class ItemCorporateBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Set only through the subclass setter, which also schedules a rebind; getCorporateUrlDTO
     * returns null before any DTO is set.
     */
    @Bindable
    protected CorporateDTO mCorporateUrlDTO;

    protected ItemCorporateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
    }

    /**
     * Null is allowed; the views are then bound with a null locale and alias.
     */
    public abstract void setCorporateUrlDTO(@Nullable CorporateDTO corporateUrlDTO);

    @Nullable
    public CorporateDTO getCorporateUrlDTO() {
        return mCorporateUrlDTO;
    }

    @NonNull
    public static ItemCorporateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCorporateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects item_corporate; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<ItemCorporateBinding>inflateInternal(inflater, R.layout.item_corporate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCorporateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCorporateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Unattached inflation: the returned root has no parent yet.
        return ViewDataBinding.<ItemCorporateBinding>inflateInternal(inflater, R.layout.item_corporate, null, false, component);
    }

    public static ItemCorporateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCorporateBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that is the root of an item_corporate layout.
        return (ItemCorporateBinding)bind(component, view, R.layout.item_corporate);
    }
}
