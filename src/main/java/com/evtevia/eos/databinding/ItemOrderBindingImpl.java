/*
 * Fills an item_order row from its ItemOrderViewModel and forwards taps on the row to that model.
 * The constructor maps five views by binding tag, clears those tags, creates the click callback
 * and calls invalidateAll. setItemOrderViewModel marks bit 0x1, notifies listeners and requests a
 * rebind. executeBindings reads name, date, badge text and order state from the model and writes
 * them through text and custom adapters, and it attaches the click listener only on a full
 * invalidation (bit 0x2). Clicks read the current model at tap time, so a row rebound to a new
 * model reports the new one.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one order row to its ItemOrderViewModel: state icon, patient name, date and state badge;
 * a tap on the row goes to the model's itemClick.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five slots come from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, state icon 1, name 2, date 3 and badge 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: date is slot 3, name slot 2, badge 4 and icon
        // 1; changing one side without the other fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tags are cleared on each mapped view so they are not kept after mapping.
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        this.orderName.setTag(null);
        this.orderStateBadge.setTag(null);
        this.orderStateIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation, and it is the only bit that attaches the
                // click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True after construction, or after a model is set, until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evtevia.eos.BR.itemOrderViewModel == variableId) {
            setItemOrderViewModel((com.evtevia.eos.app.order.list.ItemOrderViewModel) variable);
        }
        else {
            // Unknown variable ids are rejected with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemOrderViewModel(@Nullable com.evtevia.eos.app.order.list.ItemOrderViewModel ItemOrderViewModel) {
        // The model is stored before the dirty bit, so the pending rebind reads it.
        this.mItemOrderViewModel = ItemOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding observe itemOrderViewModel before the rebind runs.
        notifyPropertyChanged(com.evtevia.eos.BR.itemOrderViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a model set while this pass runs sets
            // its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderViewModelName = null;
        java.lang.String itemOrderViewModelDate = null;
        java.lang.String itemOrderViewModelOrderStateBadge = null;
        com.evtevia.eos.define.OrderState itemOrderViewModelOrderState = null;
        com.evtevia.eos.app.order.list.ItemOrderViewModel itemOrderViewModel = mItemOrderViewModel;

        // Example: a new model gives flags 0x1, and 0x1 & 0x3 is non-zero, so the texts are
        // rebound; 0x1 & 0x2 is zero, so the click listener from the first pass is left as is. At
        // construction the flags are 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four values null, and they are still written below.
                if (itemOrderViewModel != null) {
                    // read itemOrderViewModel.name
                    itemOrderViewModelName = itemOrderViewModel.getName();
                    // read itemOrderViewModel.date()
                    itemOrderViewModelDate = itemOrderViewModel.date();
                    // read itemOrderViewModel.orderStateBadge()
                    itemOrderViewModelOrderStateBadge = itemOrderViewModel.orderStateBadge();
                    // read itemOrderViewModel.orderState
                    itemOrderViewModelOrderState = itemOrderViewModel.getOrderState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, itemOrderViewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderName, itemOrderViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStateBadge, itemOrderViewModelOrderStateBadge);
            // The badge view gets its text from orderStateBadge() above and, through this adapter,
            // a shape chosen by the order state; the icon below uses the same state.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setOrderStateShapeDark(this.orderStateBadge, itemOrderViewModelOrderState);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.iconOfOrderState(this.orderStateIcon, itemOrderViewModelOrderState);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemOrderViewModel != null
        boolean itemOrderViewModelJavaLangObjectNull = false;
        // itemOrderViewModel
        com.evtevia.eos.app.order.list.ItemOrderViewModel itemOrderViewModel = mItemOrderViewModel;



        // The field is read once into a local, so a model swapped on another thread during the tap
        // cannot turn null between the check and the call.
        itemOrderViewModelJavaLangObjectNull = (itemOrderViewModel) != (null);
        if (itemOrderViewModelJavaLangObjectNull) {




            // The row has one listener, so sourceId is not checked; the model receives itself as
            // the clicked item.
            itemOrderViewModel.itemClick(itemOrderViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemOrderViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
