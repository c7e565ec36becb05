/*
 * Binds one push group row by mapping the inflated views into the base class fields. It writes the
 * view model's title text into textListMainTitle and installs a click listener on
 * viewListMainContent that forwards taps to the model. State flows through mDirtyFlags:
 * setItemPushGroupViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and both schedule a
 * rebind. The executeBindings call that follows clears the flags and applies only the work those
 * bits select. The click listener reads the model at tap time, so it is installed once on full
 * invalidation and keeps working after the model is replaced.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;

public class ItemPushGroupSingleDeleteBindingImpl extends ItemPushGroupSingleDeleteBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id. Each entry gives the
        // view's slot in the mapped array, continuing after slots 0 to 2, which hold the root, the
        // content layout and the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_list_repo_action_container, 3);
        sViewsWithIds.put(R.id.view_list_repo_action_delete, 4);
        sViewsWithIds.put(R.id.view_list_repo_action_undo, 5);
        sViewsWithIds.put(R.id.text_list_main_index, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ItemPushGroupSingleDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, cover the three expression-bound views and the four id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPushGroupSingleDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textListMainTitle.setTag(null);
        this.viewListMainContent.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback21 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every bit, but invalidateAll replaces that with
        // 0x2. Since 0x2 matches both masks in executeBindings, the first pass sets the title and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any variable id other than itemPushGroupViewModel, so callers can tell
        // that this layout does not declare the variable.
        if (com.evtevia.eos.BR.itemPushGroupViewModel == variableId) {
            setItemPushGroupViewModel((com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPushGroupViewModel(@Nullable com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel ItemPushGroupViewModel) {
        // The field is written before the dirty bit is raised, so the rebind that follows reads
        // the new model.
        this.mItemPushGroupViewModel = ItemPushGroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.itemPushGroupViewModel);
        super.requestRebind();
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
        java.lang.String itemPushGroupViewModelTitleDisplay = null;
        com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel itemPushGroupViewModel = mItemPushGroupViewModel;

        // Mask 0x3 matches both a model change (0x1) and full invalidation (0x2). With a null
        // model the title stays null and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemPushGroupViewModel != null) {
                    // read itemPushGroupViewModel.getTitleDisplay()
                    itemPushGroupViewModelTitleDisplay = itemPushGroupViewModel.getTitleDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textListMainTitle, itemPushGroupViewModelTitleDisplay);
        }
        // Only full invalidation installs the listener: mCallback21 never changes, so setting a
        // new model alone needs no reinstall.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewListMainContent.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemPushGroupViewModel != null
        boolean itemPushGroupViewModelJavaLangObjectNull = false;
        // itemPushGroupViewModel
        com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel itemPushGroupViewModel = mItemPushGroupViewModel;



        // A tap before any model is set, or after the model is set to null, does nothing. sourceId
        // is ignored because this binding has only one click callback.
        itemPushGroupViewModelJavaLangObjectNull = (itemPushGroupViewModel) != (null);
        if (itemPushGroupViewModelJavaLangObjectNull) {




            // The model is passed to its own onClickItem, so the handler receives the row's model
            // as its argument.
            itemPushGroupViewModel.onClickItem(itemPushGroupViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
