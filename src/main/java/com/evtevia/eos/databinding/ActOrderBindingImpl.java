/*
 * Concrete act_order binding: it collects the layout's views into a four-slot array and hands them
 * to the parent, but binds no expressions. Setting the NativeMainViewModel only stores it, and
 * executeBindings only clears the pending bits. invalidateAll still sets a bit, so
 * hasPendingBindings reports true until the next pass clears it.
 */
package com.evtevia.eos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.global.R;

public class ActOrderBindingImpl extends ActOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids come from com.evtevia.eos.global.R. Slot 0 is the root and slot 1 is the tagged
        // drawer, so 4 slots are needed.
        sViewsWithIds.put(R.id.rightDrawerContainer, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots from the inflated root before the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. Slot 3 is the fragment container, 1 the drawer and 2 the right drawer container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mDrawerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; with no expressions its one effect is to make
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNativeMainViewModel(@Nullable com.evtevia.eos.app.order.NativeMainViewModel NativeMainViewModel) {
        // Only the field changes: no dirty bit is set, no property change is sent and no rebind is
        // requested.
        this.mNativeMainViewModel = NativeMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No registration ids exist, so every field change is reported as not dirtying the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the bits under the lock is the whole pass, since there are no expressions to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
