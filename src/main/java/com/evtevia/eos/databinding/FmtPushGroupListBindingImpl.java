/*
 * Concrete push-group-list binding that tracks what needs rebinding with three dirty bits.
 * setPushGroupViewModel sets 0x2, a change of the watched group-list LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the bits under the
 * lock, re-registers slot 0 on the view model's current list LiveData, and then calls replaceAll
 * with that list's value. The constructor maps seven views from the layout and ends with
 * invalidateAll, so the first frame binds once.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * Hands the view model's group list (observed LiveData) to the RecyclerView through the
 * replaceAll binding adapter.
 */
public class FmtPushGroupListBindingImpl extends FmtPushGroupListBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view to its index in the bindings array used by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        // This toolbar id comes from another module's R class, not the app's.
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.empty_alarm_group, 5);
        sViewsWithIds.put(R.id.iconNoti, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FmtPushGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is the RecyclerView, and 2 to 6 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FmtPushGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: the group list.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The root CoordinatorLayout is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the RecyclerView; the view stays reachable
        // through the inherited field.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; executeBindings masks with 0x7, so this alone
                // forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any of the three bits is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only if the id matches; any other id returns false.
        boolean variableSet = true;
        // 5 is the id of pushGroupViewModel
        if (com.evtevia.eos.BR.pushGroupViewModel == variableId) {
            // Any object other than this view model type throws ClassCastException here.
            setPushGroupViewModel((com.evtevia.eos.app.pushlist.group.FmtPushGroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPushGroupViewModel(@Nullable com.evtevia.eos.app.pushlist.group.FmtPushGroupListViewModel PushGroupViewModel) {
        // Stored before the flag is raised, so the next pass reads the new model.
        this.mPushGroupViewModel = PushGroupViewModel;
        synchronized(this) {
            // Marks the view-model bit, which makes executeBindings re-read the list LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.pushGroupViewModel);
        // Schedules executeBindings rather than running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, matching the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangePushGroupViewModelItemPushGroupList((androidx.lifecycle.MutableLiveData<java.util.List<com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushGroupViewModelItemPushGroupList(androidx.lifecycle.MutableLiveData<java.util.List<com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel>> PushGroupViewModelItemPushGroupList, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks the list as dirty.
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals stay null when there is no view model or no LiveData.
        androidx.lifecycle.MutableLiveData<java.util.List<com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel>> pushGroupViewModelItemPushGroupList = null;
        java.util.List<com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel> pushGroupViewModelItemPushGroupListGetValue = null;
        // Reads the field once, so the whole pass uses one model even if a setter runs meanwhile.
        com.evtevia.eos.app.pushlist.group.FmtPushGroupListViewModel pushGroupViewModel = mPushGroupViewModel;

        // Covers all three bits: for example, a LiveData update sets 0x1, and 0x1 & 0x7 is 1, so
        // the list is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, which unregisters slot 0 below.
                if (pushGroupViewModel != null) {
                    // read pushGroupViewModel.itemPushGroupList()
                    pushGroupViewModelItemPushGroupList = pushGroupViewModel.itemPushGroupList();
                }
                // Must run before reading the value so that later posts to this LiveData call
                // onFieldChange; a different LiveData replaces the old registration.
                updateLiveDataRegistration(0, pushGroupViewModelItemPushGroupList);


                // getValue may still be null if the LiveData has never been set.
                if (pushGroupViewModelItemPushGroupList != null) {
                    // read pushGroupViewModel.itemPushGroupList().getValue()
                    pushGroupViewModelItemPushGroupListGetValue = pushGroupViewModelItemPushGroupList.getValue();
                }
        }
        // The same mask is used, so replaceAll runs on every pass that has any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            // May receive null when there is no view model, no LiveData or no value yet.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.replaceAll(this.recyclerView, pushGroupViewModelItemPushGroupListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
