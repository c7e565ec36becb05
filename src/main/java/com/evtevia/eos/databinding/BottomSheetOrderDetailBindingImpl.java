/*
 * Binds an order-detail bottom sheet to a FmtOrderDetailViewModel: remark and treatment birth
 * date, purchase-order customer name, phone and patient name, customer address, contact name and a
 * comment list. Setting the view model and each observed LiveData change set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of those bits and clears them, reads
 * only the values whose bits are set, re-registers LiveData observers in slots 0–3, and writes the
 * results into the views. mDirtyFlags is the only shared state, and every read or write of it is
 * done under synchronized(this).
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;

public class BottomSheetOrderDetailBindingImpl extends BottomSheetOrderDetailBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that are held by the binding but have no expression to their slot in
        // the bindings array; they take indices 9–19, after the expression-bound views at 0–8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlePatientInfo, 9);
        sViewsWithIds.put(R.id.sectionPatient, 10);
        sViewsWithIds.put(R.id.patientBirthDay, 11);
        sViewsWithIds.put(R.id.tooth, 12);
        sViewsWithIds.put(R.id.subscribe, 13);
        sViewsWithIds.put(R.id.titleCustomerInfo, 14);
        sViewsWithIds.put(R.id.sectionHospInfo, 15);
        sViewsWithIds.put(R.id.icPhone, 16);
        sViewsWithIds.put(R.id.icAddress, 17);
        sViewsWithIds.put(R.id.icEmpolyee, 18);
        sViewsWithIds.put(R.id.titleComment, 19);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public BottomSheetOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the size of the bindings array (indices 0–19) that mapBindings fills by
        // walking the view tree from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching LiveData slots 0–3 used by
        // updateLiveDataRegistration and onFieldChange; each cast index must match the layout's
        // slot for that view.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.evtevia.eos.app.order.custom.IconTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.evtevia.eos.app.order.custom.IconTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.evtevia.eos.app.order.custom.IconTextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.evtevia.eos.app.order.custom.IconTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate bound views.
        this.bottomSheet.setTag(null);
        this.comment.setTag(null);
        this.commentLl.setTag(null);
        this.hospName.setTag(null);
        // Views 5–7 are bound but have no id, so they are held here instead of as superclass
        // fields.
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.orderDay.setTag(null);
        this.patientName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 lies inside every mask executeBindings tests (0x30, 0x31, 0x32, 0x34,
                // 0x38), so this one bit forces every read and write; it replaces any bits already
                // set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so bindings are pending until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; any other id returns false without changing state.
        if (com.evtevia.eos.BR.orderDetailViewModelVariable == variableId) {
            setOrderDetailViewModelVariable((com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailViewModelVariable(@Nullable com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel OrderDetailViewModelVariable) {
        this.mOrderDetailViewModelVariable = OrderDetailViewModelVariable;
        synchronized(this) {
            // 0x10 is part of every section mask, so a new view model re-reads all values and
            // re-registers all four LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.orderDetailViewModelVariable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot n sets dirty bit 1 <<
        // n, and an unknown slot returns false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailViewModelVariableCustomerContactName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderDetailViewModelVariablePurchaseOrderDTO((androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO>) object, fieldId);
            case 2 :
                return onChangeOrderDetailViewModelVariableCommentVMs((androidx.lifecycle.LiveData<java.util.List<com.evtevia.eos.api.vm.CommentVM>>) object, fieldId);
            case 3 :
                return onChangeOrderDetailViewModelVariableCustomerAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailViewModelVariableCustomerContactName(androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelVariableCustomerContactName, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailViewModelVariablePurchaseOrderDTO(androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO> OrderDetailViewModelVariablePurchaseOrderDTO, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailViewModelVariableCommentVMs(androidx.lifecycle.LiveData<java.util.List<com.evtevia.eos.api.vm.CommentVM>> OrderDetailViewModelVariableCommentVMs, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailViewModelVariableCustomerAddress(androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelVariableCustomerAddress, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String treatmentBirthDate = null;
        java.lang.String customerContactName = null;
        java.lang.String purchaseOrderDTOCustomerPrimaryPhone = null;
        androidx.lifecycle.LiveData<java.util.List<com.evtevia.eos.api.vm.CommentVM>> OrderDetailViewModelCommentVMs = null;
        androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelCustomerAddress = null;
        java.lang.String remark = null;
        java.lang.String purchaseOrderDTOCustomerName = null;
        androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelCustomerContactName = null;
        java.lang.String orderDetailViewModelCustomerAddressGetValue = null;
        com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel orderDetailViewModel = mOrderDetailViewModelVariable;
        androidx.lifecycle.LiveData<com.evtevia.eos.api.dto.PurchaseOrderDTO> OrderDetailViewModelPurchaseOrderDTO = null;
        java.lang.String purchaseOrderDTOTreatmentPatientName = null;
        com.evtevia.eos.api.dto.PurchaseOrderDTO purchaseOrderDTO = null;
        com.evtevia.eos.api.dto.customer.CustomerDTO purchaseOrderDTOCustomer = null;
        com.evtevia.eos.api.dto.treatment.TreatmentDTO purchaseOrderDTOTreatment = null;
        java.util.List<com.evtevia.eos.api.vm.CommentVM> orderDetailViewModelCommentVMsGetValue = null;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                        if (orderDetailViewModel != null) {
                            // read OrderDetailViewModel.treatmentBirthDate()
                            treatmentBirthDate = orderDetailViewModel.treatmentBirthDate();
                            // read OrderDetailViewModel.remark()
                            remark = orderDetailViewModel.remark();
                        }
                }
                // Example: if only the contact-name LiveData emits, dirtyFlags is 0x1; 0x1 & 0x31
                // is nonzero while 0x1 & 0x32, 0x34 and 0x38 are zero, so only mboundView7 is
                // rewritten.
                if ((dirtyFlags & 0x31L) != 0) {
                        //read OrderDetailViewModel.customerContactName
                        if (orderDetailViewModel != null) {
                            OrderDetailViewModelCustomerContactName = orderDetailViewModel.customerContactName();
                        }
                        // Called even with null so that the observer on a previous LiveData in
                        // slot 0 is dropped when the view model or its LiveData is null.
                        updateLiveDataRegistration(0, OrderDetailViewModelCustomerContactName);
                        if(OrderDetailViewModelCustomerContactName != null) {
                            customerContactName = OrderDetailViewModelCustomerContactName.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        //read OrderDetailViewModel.purchaseOrderDTO
                        if (orderDetailViewModel != null) {
                            OrderDetailViewModelPurchaseOrderDTO = orderDetailViewModel.getPurchaseOrderDTO();
                        }
                        updateLiveDataRegistration(1, OrderDetailViewModelPurchaseOrderDTO);

                        //read OrderDetailViewModel.purchaseOrderDTO.getValue()
                        if(OrderDetailViewModelPurchaseOrderDTO != null) {
                            purchaseOrderDTO = OrderDetailViewModelPurchaseOrderDTO.getValue();
                        }


                        // Each step of the chain is null-checked; a missing order, customer or
                        // treatment leaves the derived strings null, and their views receive null
                        // text.
                        if(purchaseOrderDTO != null) {
                            //read OrderDetailViewModel.purchaseOrderDTO.getValue().getCustomer()
                            purchaseOrderDTOCustomer = purchaseOrderDTO.getCustomer();

                            //read OrderDetailViewModel.purchaseOrderDTO.getValue().getTreatment()
                            purchaseOrderDTOTreatment = purchaseOrderDTO.getTreatment();

                        }


                        if(purchaseOrderDTOCustomer != null) {
                            purchaseOrderDTOCustomerPrimaryPhone = purchaseOrderDTOCustomer.getPrimaryPhone();
                            purchaseOrderDTOCustomerName = purchaseOrderDTOCustomer.getName();
                        }

                        if(purchaseOrderDTOTreatment != null) {
                            purchaseOrderDTOTreatmentPatientName = purchaseOrderDTOTreatment.getPatientName();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        //read OrderDetailViewModel.commentVMs
                        if (orderDetailViewModel != null) {
                            OrderDetailViewModelCommentVMs = orderDetailViewModel.getCommentVMs();
                        }
                        updateLiveDataRegistration(2, OrderDetailViewModelCommentVMs);
                        if (OrderDetailViewModelCommentVMs != null) {
                            orderDetailViewModelCommentVMsGetValue = OrderDetailViewModelCommentVMs.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (orderDetailViewModel != null) {
                            //read OrderDetailViewModel.customerAddress
                            OrderDetailViewModelCustomerAddress = orderDetailViewModel.customerAddress();
                        }
                        updateLiveDataRegistration(3, OrderDetailViewModelCustomerAddress);
                        if(OrderDetailViewModelCustomerAddress != null) {
                            orderDetailViewModelCustomerAddressGetValue = OrderDetailViewModelCustomerAddress.getValue();
                        }
                }
        }
        // Remark and birth date are plain method results rather than LiveData, so they refresh
        // only when the view model is set or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.comment.setTextLabel(remark);
            // orderDay receives the treatmentBirthDate value.
            this.orderDay.setTextLabel(treatmentBirthDate);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The LiveData object itself, not its current value, is passed to setComments.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setComments(this.commentLl, OrderDetailViewModelCommentVMs);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // hospName shows the customer name and mboundView5 the customer's primary phone, both
            // taken from the purchase order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospName, purchaseOrderDTOCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, purchaseOrderDTOCustomerPrimaryPhone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientName, purchaseOrderDTOTreatmentPatientName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView6 shows the customer address value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderDetailViewModelCustomerAddressGetValue);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // mboundView7 shows the contact name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, customerContactName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OrderDetailViewModel.customerContactName
        flag 1 (0x2L): OrderDetailViewModel.purchaseOrderDTO
        flag 2 (0x4L): OrderDetailViewModel.commentVMs
        flag 3 (0x8L): OrderDetailViewModel.customerAddress
        flag 4 (0x10L): OrderDetailViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
