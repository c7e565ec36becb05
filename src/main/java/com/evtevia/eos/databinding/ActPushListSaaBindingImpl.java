/*
 * Binds a layout whose only mapped view is its root FrameLayout, exposed as fragmentContainer, and
 * holds an ActPushRootModel variable that no view expression reads. The constructor locates that
 * one view, clears its tag and calls invalidateAll, which sets the dirty bit and schedules a
 * rebind. executeBindings then only clears the flags, because nothing depends on them. setVariable
 * routes just the pushRootModel id to its setter.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActPushListSaaBindingImpl extends ActPushListSaaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActPushListSaaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 1 slot; with no includes and no id map,
        // only the tagged root lands in it, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActPushListSaaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to react to here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit set anywhere in this class; executeBindings clears it without
                // reading it.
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
        // 12 is the binding id of pushRootModel
        if (com.evtevia.eos.BR.pushRootModel == variableId) {
            // A value that is not an ActPushRootModel makes this cast throw ClassCastException.
            setPushRootModel((com.evtevia.eos.app.pushlist.ActPushRootModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPushRootModel(@Nullable com.evtevia.eos.app.pushlist.ActPushRootModel PushRootModel) {
        // Stores the model without marking anything dirty or requesting a rebind; executeBindings
        // reads no variable, so there is nothing to refresh.
        this.mPushRootModel = PushRootModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
