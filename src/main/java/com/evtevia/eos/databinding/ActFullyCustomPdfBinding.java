/*
 * Gives callers typed ways to create or attach the act_fully_custom_pdf binding. The overloads
 * without a component forward to their deprecated twins with DataBindingUtil's default component.
 * Those twins hand the layout id to ViewDataBinding, which picks the concrete binding class
 * through the app's mapper.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * Base type for act_fully_custom_pdf. No view of it has an id and there is no bindable variable.
 */
public abstract class ActFullyCustomPdfBinding extends ViewDataBinding {
    /**
     * Passes the number of observable slots up to ViewDataBinding; the concrete binding supplies
     * it.
     */
    protected ActFullyCustomPdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActFullyCustomPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is empty because all binding adapters are static.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActFullyCustomPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the result is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.<ActFullyCustomPdfBinding>inflateInternal(inflater, R.layout.act_fully_custom_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static ActFullyCustomPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, without a parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActFullyCustomPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent here, so the root view gets no layout params from a container.
        return ViewDataBinding.<ActFullyCustomPdfBinding>inflateInternal(inflater, R.layout.act_fully_custom_pdf, null, false, component);
    }

    /**
     * The view must be the root of an act_fully_custom_pdf layout, since that layout's binding is
     * requested.
     */
    public static ActFullyCustomPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActFullyCustomPdfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the shared bind helper returns a general binding type.
        return (ActFullyCustomPdfBinding)bind(component, view, R.layout.act_fully_custom_pdf);
    }
}
