/*
 * Binds the order detail screen to a FmtOrderDetailViewModel and to an included bottom sheet
 * binding. Four dirty bits track the purchase order LiveData, the order state LiveData,
 * replacement of the view model and a full refresh. executeBindings reads and re-observes only
 * what is dirty, then updates the state-coloured views, the title and the order number. The
 * included binding receives the same view model, lifecycle owner and invalidation, its pending
 * work counts as pending here, and its own bindings run at the end of each pass. A click on one
 * container asks the view model to open a PDF.
 */
package com.evtevia.eos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;
import com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel;

/**
 * Implements the click Listener so that the single click callback, source id 1, comes back to
 * _internalCallbackOnClick.
 */
public class FmtOrderDetailBindingImpl extends FmtOrderDetailBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 binding slots; the container at slot 2 includes bottom_sheet_order_detail, and the
        // include's binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"bottom_sheet_order_detail"}, new int[]{8}, new int[]{R.layout.bottom_sheet_order_detail});
        // Views found only by id: the toolbar, whose id comes from a separate R class, goes to
        // slot 9 and image_layer goes to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.image_layer, 10);
    }

    // views

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView2;
    /**
     * Binding of the included bottom sheet, which is fed this screen's view model during each
     * pass.
     */
    @Nullable
    private final com.evtevia.eos.databinding.BottomSheetOrderDetailBinding mboundView21;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FmtOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FmtOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData observer slots: 0 for purchaseOrderDTO and 1 for orderState.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
        this.detailRootLl.setTag(null);
        this.icon.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.evtevia.eos.databinding.BottomSheetOrderDetailBinding) bindings[8];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.mboundView21);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.orderNo.setTag(null);
        this.orderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, so every value is read and every
            // view set; the included binding is invalidated too, so it also refreshes.
            mDirtyFlags = 0x8L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.evtevia.eos.BR.orderDetailViewModel == variableId) {
            setOrderDetailViewModel((FmtOrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderDetailViewModel(@Nullable FmtOrderDetailViewModel OrderDetailViewModel) {
        this.mOrderDetailViewModel = OrderDetailViewModel;
        synchronized (this) {
            // Bit 0x4 is part of masks 0xd, 0xe and 0xc, so a new view model causes both LiveData,
            // the order number and the bottom sheet's model to be read and set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.orderDetailViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData in the bottom sheet is observed under the same
        // lifecycle.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 must match the slots used by updateLiveDataRegistration in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailViewModelPurchaseOrderDTO((androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO>) object, fieldId);
            case 1:
                return onChangeOrderDetailViewModelOrderState((androidx.lifecycle.LiveData<com.evtevia.eos.define.OrderState>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 refreshes only the title.
     */
    private boolean onChangeOrderDetailViewModelPurchaseOrderDTO(androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO> OrderDetailViewModelPurchaseOrderDTO, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes the state colours, the icon and the state label.
     */
    private boolean onChangeOrderDetailViewModelOrderState(androidx.lifecycle.LiveData<com.evtevia.eos.define.OrderState> OrderDetailViewModelOrderState, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // set new bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailViewModelOrderNoFormat = null;
        java.lang.String orderDetailViewModelOrderStateName = null;
        com.evtevia.eos.define.OrderState orderDetailViewModelOrderStateGetValue = null;
        java.lang.String orderDetailViewModelPurchaseOrderDTOTreatmentName = null;
        com.evtevia.eos.api.dto.PurchaseOrderDTO orderDetailViewModelPurchaseOrderDTOGetValue = null;
        com.evtevia.eos.api.dto.treatment.TreatmentDTO orderDetailViewModelPurchaseOrderDTOTreatment = null;
        com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel orderDetailViewModel = mOrderDetailViewModel;
        androidx.lifecycle.LiveData<com.evtevia.eos.define.OrderState> orderDetailViewModelOrderState = null;
        androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO> orderDetailViewModelPurchaseOrderDTO = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines full refresh 0x8, model 0x4 and purchase order 0x1. The title is the
            // treatment name reached through the DTO; a null LiveData, DTO or treatment gives a
            // null title instead of an exception.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read orderDetailViewModel.purchaseOrderDTO
                    orderDetailViewModelPurchaseOrderDTO = (orderDetailViewModel != null) ? orderDetailViewModel.getPurchaseOrderDTO() : null;
                    updateLiveDataRegistration(0, orderDetailViewModelPurchaseOrderDTO);

                    // read (orderDetailViewModel.getPurchaseOrderDTO()).getValue()
                    orderDetailViewModelPurchaseOrderDTOGetValue = (orderDetailViewModelPurchaseOrderDTO != null) ? orderDetailViewModelPurchaseOrderDTO.getValue() : null;
                    // read ((orderDetailViewModel.getPurchaseOrderDTO()).getValue()).treatment
                    orderDetailViewModelPurchaseOrderDTOTreatment = (orderDetailViewModelPurchaseOrderDTOGetValue != null) ? orderDetailViewModelPurchaseOrderDTOGetValue.getTreatment() : null;
                    // read (((orderDetailViewModel.getPurchaseOrderDTO()).getValue()).treatment).name
                    orderDetailViewModelPurchaseOrderDTOTreatmentName = (orderDetailViewModelPurchaseOrderDTOTreatment != null) ? orderDetailViewModelPurchaseOrderDTOTreatment.getName() : null;
            }
            // name() yields the enum constant's own name, which is shown as the state label; a
            // null state gives a null label and passes null to the state adapters.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read orderDetailViewModel.orderState
                    orderDetailViewModelOrderState = (orderDetailViewModel != null) ? orderDetailViewModel.getOrderState() : null;
                    updateLiveDataRegistration(1, orderDetailViewModelOrderState);

                    // read (orderDetailViewModel.getOrderState()).getValue()
                    orderDetailViewModelOrderStateGetValue = (orderDetailViewModelOrderState != null) ? orderDetailViewModelOrderState.getValue() : null;
                    // read ((orderDetailViewModel.getOrderState()).getValue()).name
                    orderDetailViewModelOrderStateName = (orderDetailViewModelOrderStateGetValue != null) ? orderDetailViewModelOrderStateGetValue.name() : null;
            }
            // orderNoFormat() is a plain call, not a LiveData, so it is read only when the model
            // is replaced or on a full refresh; a purchase order change (bit 0x1) leaves the order
            // number text as it was.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read orderDetailViewModel.orderNoFormat()
                    orderDetailViewModelOrderNoFormat = (orderDetailViewModel != null) ? orderDetailViewModel.orderNoFormat() : null;
            }
        }
        // For example, an orderState change sets 0x2, and 0x2 & 0xe is nonzero, so the background,
        // icon, dark shape, label text and label colour are all recomputed from that one state
        // value.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setOrderStateColorLight(this.detailRootLl, orderDetailViewModelOrderStateGetValue);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.iconOfOrderState(this.icon, orderDetailViewModelOrderStateGetValue);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setOrderStateShapeDark(this.mboundView1, orderDetailViewModelOrderStateGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDetailViewModelOrderStateName);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.textColorLightByOrderState(this.mboundView7, orderDetailViewModelOrderStateGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The model is handed to the bottom sheet before executeBindingsOn below, so the same
            // pass binds it.
            this.mboundView21.setOrderDetailViewModelVariable(orderDetailViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, orderDetailViewModelOrderNoFormat);
        }
        // The click listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, orderDetailViewModelPurchaseOrderDTOTreatmentName);
        }
        // Runs the included binding's pending work last, after it has received this pass's model.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderDetailViewModel
        com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel orderDetailViewModel = mOrderDetailViewModel;
        // orderDetailViewModel != null
        boolean orderDetailViewModelJavaLangObjectNull = false;



        orderDetailViewModelJavaLangObjectNull = (orderDetailViewModel) != (null);
        // A click from mCallback6 on the container does nothing while no view model is set.
        if (orderDetailViewModelJavaLangObjectNull) {


            orderDetailViewModel.openPDFExternal();
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderDetailViewModel.purchaseOrderDTO
        flag 1 (0x2L): orderDetailViewModel.orderState
        flag 2 (0x4L): orderDetailViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
