/*
 * Typed holder for activity_act_pdf_editor: the root FrameLayout pdfEditorRoot, an inner
 * FrameLayout fragmentContainer and a ProgressBar, with no bindable variables. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

public abstract class ActivityActPdfEditorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout pdfEditorRoot;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0, since it
     * observes nothing.
     */
    protected ActivityActPdfEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer, FrameLayout pdfEditorRoot, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.pdfEditorRoot = pdfEditorRoot;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityActPdfEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityActPdfEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: root, if given, supplies layout
        // params, and attachToRoot adds the view to it.
        return ViewDataBinding.<ActivityActPdfEditorBinding>inflateInternal(inflater, R.layout.activity_act_pdf_editor, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActPdfEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityActPdfEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the view is neither attached nor given container layout params.
        return ViewDataBinding.<ActivityActPdfEditorBinding>inflateInternal(inflater, R.layout.activity_act_pdf_editor, null, false, component);
    }

    public static ActivityActPdfEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActPdfEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.activity_act_pdf_editor inflation for the cast
        // to hold.
        return (ActivityActPdfEditorBinding)bind(component, view, R.layout.activity_act_pdf_editor);
    }
}
