/*
 * Typed holder for bottom_sheet_order_detail: a NestedScrollView bottom sheet with hospital and
 * patient sections, a comment area, three icons and several IconTextView rows, all exposed as
 * public final fields, plus a bindable FmtOrderDetailViewModel slot named
 * orderDetailViewModelVariable. The constructor only stores views that the subclass has already
 * located. The static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it, using DataBindingUtil's default
 * component when none is passed. A concrete subclass supplies setOrderDetailViewModelVariable and
 * decides which views read the model.
 */
package com.evtevia.eos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.order.custom.IconTextView;
import com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel;

public abstract class BottomSheetOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView bottomSheet;
    @NonNull
    public final IconTextView comment;
    @NonNull
    public final LinearLayoutCompat commentLl;
    @NonNull
    public final AppCompatTextView hospName;
    @NonNull
    public final AppCompatImageView icAddress;
    @NonNull
    public final AppCompatImageView icEmpolyee;
    @NonNull
    public final AppCompatImageView icPhone;
    @NonNull
    public final IconTextView orderDay;
    @NonNull
    public final AppCompatTextView patientBirthDay;
    @NonNull
    public final AppCompatTextView patientName;
    @NonNull
    public final ConstraintLayout sectionHospInfo;
    @NonNull
    public final ConstraintLayout sectionPatient;
    @NonNull
    public final IconTextView subscribe;
    @NonNull
    public final TextView titleComment;
    @NonNull
    public final TextView titleCustomerInfo;
    @NonNull
    public final TextView titlePatientInfo;
    @NonNull
    public final IconTextView tooth;
    @Bindable
    protected FmtOrderDetailViewModel mOrderDetailViewModelVariable;

    /**
     * Arguments must come in exactly this order; many share a type (four IconTextView, three
     * TextView, three AppCompatImageView, three AppCompatTextView, two ConstraintLayout), so a
     * swapped argument compiles and silently attaches the wrong view to a field.
     */
    protected BottomSheetOrderDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NestedScrollView bottomSheet, IconTextView comment,
        LinearLayoutCompat commentLl, AppCompatTextView hospName, AppCompatImageView icAddress,
        AppCompatImageView icEmpolyee, AppCompatImageView icPhone, IconTextView orderDay,
        AppCompatTextView patientBirthDay, AppCompatTextView patientName,
        ConstraintLayout sectionHospInfo, ConstraintLayout sectionPatient, IconTextView subscribe,
        TextView titleComment, TextView titleCustomerInfo, TextView titlePatientInfo,
        IconTextView tooth) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.comment = comment;
        this.commentLl = commentLl;
        this.hospName = hospName;
        this.icAddress = icAddress;
        this.icEmpolyee = icEmpolyee;
        this.icPhone = icPhone;
        this.orderDay = orderDay;
        this.patientBirthDay = patientBirthDay;
        this.patientName = patientName;
        this.sectionHospInfo = sectionHospInfo;
        this.sectionPatient = sectionPatient;
        this.subscribe = subscribe;
        this.titleComment = titleComment;
        this.titleCustomerInfo = titleCustomerInfo;
        this.titlePatientInfo = titlePatientInfo;
        this.tooth = tooth;
    }

    /**
     * Abstract, so the subclass decides whether a new model marks views dirty and schedules a
     * rebind.
     */
    public abstract void setOrderDetailViewModelVariable(
        @Nullable FmtOrderDetailViewModel orderDetailViewModelVariable);

    @Nullable
    public FmtOrderDetailViewModel getOrderDetailViewModelVariable() {
        return mOrderDetailViewModelVariable;
    }

    @NonNull
    public static BottomSheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: root, if given, supplies layout
        // params, and attachToRoot adds the new sheet to it.
        return ViewDataBinding.<BottomSheetOrderDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the view is neither attached nor given container layout params.
        return ViewDataBinding.<BottomSheetOrderDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_detail, null, false, component);
    }

    public static BottomSheetOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetOrderDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an R.layout.bottom_sheet_order_detail inflation for the
        // cast to hold.
        return (BottomSheetOrderDetailBinding)bind(component, view, R.layout.bottom_sheet_order_detail);
    }
}
