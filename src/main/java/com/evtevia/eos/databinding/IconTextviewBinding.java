/*
 * Gives typed access to the icon and text views of the _icon_textview layout and offers static
 * ways to inflate that layout or bind an existing view of it. Each inflate or bind overload leads
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout._icon_textview. Those
 * calls return the concrete subclass, whose constructor passes the two views here.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * Base type for _icon_textview: the icon and the label of an IconTextView row. There is no
 * bindable variable.
 */
public abstract class IconTextviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconTextViewIcon;
    @NonNull
    public final AppCompatTextView iconTextViewText;

    protected IconTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconTextViewIcon, AppCompatTextView iconTextViewText) {
        // Passes the binding component, root and number of watched observables to ViewDataBinding
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTextViewIcon = iconTextViewIcon;
        this.iconTextViewText = iconTextViewText;
    }

    @NonNull
    public static IconTextviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set app-wide through DataBindingUtil; it is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconTextviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the parentless overload below; the layout id fixes
        // which subclass is built.
        return ViewDataBinding.<IconTextviewBinding>inflateInternal(inflater, R.layout._icon_textview, root, attachToRoot, component);
    }

    @NonNull
    public static IconTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconTextviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the returned root has no layout params yet and the
        // caller adds it to a container.
        return ViewDataBinding.<IconTextviewBinding>inflateInternal(inflater, R.layout._icon_textview, null, false, component);
    }

    public static IconTextviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result, so a view from another layout would not yield this type.
        return (IconTextviewBinding)bind(component, view, R.layout._icon_textview);
    }
}
