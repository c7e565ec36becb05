/*
 * Wires the order-list screen's views to two view models. It maps the inflated views into fixed
 * slots and observes two LiveData values from the order-list view model. It copies their contents
 * into the filter label and the four header totals, and routes six click targets to filter, drawer
 * and filter-dialog actions. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits and updates just the views they
 * cover. Clicks go through shared OnClickListener instances that call back into
 * _internalCallbackOnClick with a numeric source id, and each handler reads the current view-model
 * field at click time.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

public class FmtOrderListBindingImpl extends FmtOrderListBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to slots 8 through 16 of the bindings
     * array; slots 0 to 7 hold the views found through binding tags, as the constructor's casts
     * show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 8);
        sViewsWithIds.put(R.id.image_layer, 9);
        sViewsWithIds.put(R.id.lineRightOfAll, 10);
        sViewsWithIds.put(R.id.rightArrowfOfReported, 11);
        sViewsWithIds.put(R.id.rightArrowfOfInprogress, 12);
        // The toolbar and recyclerView ids come from com.evtevia.eos.global.R, not this module's R.
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 13);
        sViewsWithIds.put(R.id.optionOrderHistory, 14);
        sViewsWithIds.put(R.id.iconDown, 15);
        sViewsWithIds.put(com.evtevia.eos.global.R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    /**
     * The array size 17 covers slots 0 to 16; adding a view to either group means growing it and
     * shifting the constructor's indexes to match.
     */
    public FmtOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FmtOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to find these views. mboundView6 has no public
        // field and is held here only so its click listener can be attached.
        this.listCoordinatorLayout.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.menu.setTag(null);
        this.optionFilterLabel.setTag(null);
        this.totalAll.setTag(null);
        this.totalGrand.setTag(null);
        this.totalInProgress.setTag(null);
        this.totalReported.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.evtevia.eos.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id its handler switches on: 1 totalAll, 2
        // totalReported, 3 totalInProgress, 4 totalGrand, 5 menu, 6 mboundView6, as attached in
        // executeBindings.
        mCallback15 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.evtevia.eos.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.evtevia.eos.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.evtevia.eos.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.evtevia.eos.generated.callback.OnClickListener(this, 4);
        // Starts with only bit 0x10 set, so the first executeBindings attaches the listeners.
        // Because 0x10 is in every mask, that first pass also reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evtevia.eos.BR.nativeMainViewModel == variableId) {
            setNativeMainViewModel((com.evtevia.eos.app.order.NativeMainViewModel) variable);
        }
        else if (com.evtevia.eos.BR.orderListViewModel == variableId) {
            setOrderListViewModel((com.evtevia.eos.app.order.list.FmtOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests, so no view is redrawn; the drawer
     * click handler simply reads mNativeMainViewModel when it fires.
     */
    public void setNativeMainViewModel(@Nullable com.evtevia.eos.app.order.NativeMainViewModel NativeMainViewModel) {
        this.mNativeMainViewModel = NativeMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.nativeMainViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes executeBindings
     * re-read and re-register both LiveData values.
     */
    public void setOrderListViewModel(@Nullable com.evtevia.eos.app.order.list.FmtOrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.orderListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderListViewModelFilterStateName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderListViewModelStateHeaderVM((androidx.lifecycle.LiveData<com.evtevia.eos.app.order.list.vm.StateHeaderVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderListViewModelFilterStateName(androidx.lifecycle.LiveData<java.lang.String> OrderListViewModelFilterStateName, int fieldId) {
        // Only a whole-value change, reported as BR._all, sets bit 0x1; any other field id is
        // ignored and causes no rebind.
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderListViewModelStateHeaderVM(androidx.lifecycle.LiveData<com.evtevia.eos.app.order.list.vm.StateHeaderVM> OrderListViewModelStateHeaderVM, int fieldId) {
        // Follows the same rule as slot 0, but sets bit 0x2 so that only the header totals are
        // refreshed.
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtevia.eos.app.order.NativeMainViewModel nativeMainViewModel = mNativeMainViewModel;
        com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
        androidx.lifecycle.LiveData<java.lang.String> orderListViewModelFilterStateName = null;
        java.lang.String orderListViewModelFilterStateNameValue = null;
        androidx.lifecycle.LiveData<com.evtevia.eos.app.order.list.vm.StateHeaderVM> orderListViewModelStateHeaderVM = null;
        com.evtevia.eos.app.order.list.vm.StateHeaderVM orderListViewModelStateHeaderVMValue = null;
        java.lang.String orderListViewModelStateHeaderVMGranted = null;
        java.lang.String orderListViewModelStateHeaderVMAll = null;
        java.lang.String orderListViewModelStateHeaderVMReported = null;
        java.lang.String orderListViewModelStateHeaderVMProgress = null;

        // Bits: 0x1 means the filter name changed, 0x2 the header changed, 0x8 a new order-list
        // model, 0x10 a full refresh. Example: the filter-name LiveData emits and onFieldChange
        // sets 0x1. Here 0x1 & 0x1b and 0x1 & 0x19 are nonzero but 0x1 & 0x1a is 0, so only
        // optionFilterLabel is re-read and set.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (orderListViewModel != null) {
                    // read orderListViewModel.filterStateName()
                    orderListViewModelFilterStateName = orderListViewModel.filterStateName();
                }
                // Registering even a null reference keeps slot 0 pointed at the current view
                // model's LiveData, so updates from a replaced model no longer reach
                // onFieldChange.
                updateLiveDataRegistration(0, orderListViewModelFilterStateName);
                if (orderListViewModelFilterStateName != null) {
                    // With no view model, or a LiveData that holds no value yet, the label text
                    // stays null.
                    orderListViewModelFilterStateNameValue = orderListViewModelFilterStateName.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (orderListViewModel != null) {
                    // read orderListViewModel.getStateHeaderVM()
                    orderListViewModelStateHeaderVM = orderListViewModel.getStateHeaderVM();
                }
                updateLiveDataRegistration(1, orderListViewModelStateHeaderVM);
                if (orderListViewModelStateHeaderVM != null) {
                    orderListViewModelStateHeaderVMValue = orderListViewModelStateHeaderVM.getValue();
                }
                // A null header value leaves all four totals null, so their texts are cleared
                // rather than kept from the previous state.
                if (orderListViewModelStateHeaderVMValue != null) {
                    // read orderListViewModelStateHeaderVMValue.granted()
                    orderListViewModelStateHeaderVMGranted = orderListViewModelStateHeaderVMValue.granted();
                    // read orderListViewModelStateHeaderVMValue.all()
                    orderListViewModelStateHeaderVMAll = orderListViewModelStateHeaderVMValue.all();
                    // read orderListViewModelStateHeaderVMValue.reported()
                    orderListViewModelStateHeaderVMReported = orderListViewModelStateHeaderVMValue.reported();
                    // read orderListViewModelStateHeaderVMValue.progress()
                    orderListViewModelStateHeaderVMProgress = orderListViewModelStateHeaderVMValue.progress();
                }
            }
        }
        // The callbacks never change, so they are attached only when bit 0x10 is set, never on
        // ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView6.setOnClickListener(mCallback20);
            this.menu.setOnClickListener(mCallback19);
            this.totalAll.setOnClickListener(mCallback15);
            this.totalGrand.setOnClickListener(mCallback18);
            this.totalInProgress.setOnClickListener(mCallback17);
            this.totalReported.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionFilterLabel, orderListViewModelFilterStateNameValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The header fields map to views as follows: all to totalAll, granted to totalGrand,
            // progress to totalInProgress and reported to totalReported.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAll, orderListViewModelStateHeaderVMAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalGrand, orderListViewModelStateHeaderVMGranted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalInProgress, orderListViewModelStateHeaderVMProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalReported, orderListViewModelStateHeaderVMReported);
        }
    }
    // callback impls
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback17;
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback15;
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback19;
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback20;
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback16;
    private final com.evtevia.eos.generated.callback.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1, totalAll, selects OrderFilterType.ALL on the order-list view model.
            case 1:
                {
                    // localize variables for thread safety
                    // orderListViewModel
                    com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
                    // orderListViewModel != null
                    boolean orderListViewModelJavaLangObjectNull = false;



                    orderListViewModelJavaLangObjectNull = (orderListViewModel) != (null);
                    if (orderListViewModelJavaLangObjectNull) {


                        orderListViewModel.updateSelectedFilterType(com.evtevia.eos.define.OrderFilterType.ALL);
                    }
                    break;
                }
            // Sources 2 to 4 follow the same pattern for totalReported, totalInProgress and
            // totalGrand, each with its own filter type.
            case 2:
                {
                    // localize variables for thread safety
                    // orderListViewModel
                    com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
                    // orderListViewModel != null
                    boolean orderListViewModelJavaLangObjectNull = false;



                    orderListViewModelJavaLangObjectNull = (orderListViewModel) != (null);
                    if (orderListViewModelJavaLangObjectNull) {


                        orderListViewModel.updateSelectedFilterType(com.evtevia.eos.define.OrderFilterType.DESIGN_REPORTED);
                    }
                    break;
                }
            case 3:
                {
                    // localize variables for thread safety
                    // orderListViewModel
                    com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
                    // orderListViewModel != null
                    boolean orderListViewModelJavaLangObjectNull = false;



                    orderListViewModelJavaLangObjectNull = (orderListViewModel) != (null);
                    if (orderListViewModelJavaLangObjectNull) {


                        orderListViewModel.updateSelectedFilterType(com.evtevia.eos.define.OrderFilterType.DESIGN_PROGRESS);
                    }
                    break;
                }
            case 4:
                {
                    // localize variables for thread safety
                    // orderListViewModel
                    com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
                    // orderListViewModel != null
                    boolean orderListViewModelJavaLangObjectNull = false;



                    orderListViewModelJavaLangObjectNull = (orderListViewModel) != (null);
                    if (orderListViewModelJavaLangObjectNull) {


                        orderListViewModel.updateSelectedFilterType(com.evtevia.eos.define.OrderFilterType.DESIGN_GRANTED);
                    }
                    break;
                }
            // Source 5, the menu icon, uses the other view model, so it works even when no
            // order-list model is set.
            case 5:
                {
                    // localize variables for thread safety
                    // nativeMainViewModel
                    com.evtevia.eos.app.order.NativeMainViewModel nativeMainViewModel = mNativeMainViewModel;
                    // nativeMainViewModel != null
                    boolean nativeMainViewModelJavaLangObjectNull = false;



                    nativeMainViewModelJavaLangObjectNull = (nativeMainViewModel) != (null);
                    if (nativeMainViewModelJavaLangObjectNull) {


                        nativeMainViewModel.toggleDrawer();
                    }
                    break;
                }
            // Source 6 is the container mboundView6, which calls clickFilter.
            case 6:
                {
                    // localize variables for thread safety
                    // orderListViewModel
                    com.evtevia.eos.app.order.list.FmtOrderListViewModel orderListViewModel = mOrderListViewModel;
                    // orderListViewModel != null
                    boolean orderListViewModelJavaLangObjectNull = false;



                    orderListViewModelJavaLangObjectNull = (orderListViewModel) != (null);
                    if (orderListViewModelJavaLangObjectNull) {


                        orderListViewModel.clickFilter();
                    }
                    break;
                }
        }
    }
}
