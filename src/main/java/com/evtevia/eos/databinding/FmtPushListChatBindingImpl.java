/*
 * Finds the root, toolbar, list and empty-state group of fmt_push_list_chat and keeps the view
 * model without pushing anything into the views. The constructor maps the view tree into a slot
 * array, hands slots 1 to 3 to the base constructor and then calls invalidateAll, which sets the
 * dirty flag and asks for a rebind. executeBindings only takes and clears the dirty flags under
 * the object's lock, so a rebind changes no view.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * The layout binds no expression: FmtPushListChat fills the list itself, so the view model is only
 * held here.
 */
public class FmtPushListChatBindingImpl extends FmtPushListChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills: toolbar in 1, list in 2,
        // empty group in 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pushListNormal, 2);
        sViewsWithIds.put(R.id.empty_alarm_group, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmtPushListChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FmtPushListChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false; the casts must match the slot map above or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; executeBindings clears it without acting
                // on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of pushListChatViewModel
        if (com.evtevia.eos.BR.pushListChatViewModel == variableId) {
            setPushListChatViewModel((com.evtevia.eos.app.pushlist.listchat.FmtPushListChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPushListChatViewModel(@Nullable com.evtevia.eos.app.pushlist.listchat.FmtPushListChatViewModel PushListChatViewModel) {
        // Only stores the model: no dirty bit, property notification or rebind follows, because no
        // view of the layout reads it.
        this.mPushListChatViewModel = PushListChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock keeps a flag set by another thread during
            // binding for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
