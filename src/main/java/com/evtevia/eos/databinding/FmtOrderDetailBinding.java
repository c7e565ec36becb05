/*
 * Declares the typed view fields and the view model slot for the fmt_order_detail layout. It also
 * offers static inflate and bind entry points that create the binding through the data binding
 * library, using the default binding component unless one is given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel;

/**
 * The view fields are fixed once the constructor runs; subclasses supply setOrderDetailViewModel
 * and the view updates.
 */
public abstract class FmtOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailRootLl;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout imageLayer;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderTitle;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected FmtOrderDetailViewModel mOrderDetailViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FmtOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailRootLl, AppCompatImageView icon, ConstraintLayout imageLayer, TextView orderNo, TextView orderTitle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailRootLl = detailRootLl;
        this.icon = icon;
        this.imageLayer = imageLayer;
        this.orderNo = orderNo;
        this.orderTitle = orderTitle;
        this.toolbar = toolbar;
    }

    @Nullable
    public FmtOrderDetailViewModel getOrderDetailViewModel() {
        return mOrderDetailViewModel;
    }

    public abstract void setOrderDetailViewModel(@Nullable FmtOrderDetailViewModel orderDetailViewModel);

    @NonNull
    public static FmtOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmtOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ((FmtOrderDetailBinding) (androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fmt_order_detail, root, attachToParent, component)));
    }

    @NonNull
    public static FmtOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmtOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FmtOrderDetailBinding) (androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fmt_order_detail, null, false, component)));
    }

    /**
     * For a view already inflated from fmt_order_detail; the cast relies on the view having that
     * layout.
     */
    public static FmtOrderDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmtOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FmtOrderDetailBinding) bind(component, view, R.layout.fmt_order_detail);
    }
}
