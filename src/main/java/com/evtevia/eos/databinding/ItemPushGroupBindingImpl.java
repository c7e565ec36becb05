/*
 * Concrete binding for item_push_group. The constructor maps the inflated tree into eight slots,
 * clears the tags of the bound views, creates two click callbacks and flags a full rebind. Setting
 * the view model, directly or through setVariable, sets a dirty bit and schedules a rebind.
 * executeBindings then copies the model's texts and unread visibility into the views, and it
 * attaches the click callbacks only on a full rebind. Clicks come back through
 * _internalCallbackOnClick, which reads the current model at click time.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;

/**
 * Binds a group row: channel name, last message, its date and the unread count (shown only when
 * above 0). A tap on the content opens the group; the delete action behind it deletes it.
 */
public class ItemPushGroupBindingImpl extends ItemPushGroupBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the action container is located by id, into slot 7. The constructor reads slot 0 as
        // the root FrameLayout and slots 1 to 6 as the delete text, content area, title, date,
        // content and unread count.
        sViewsWithIds.put(R.id.view_list_repo_action_container, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemPushGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPushGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textListMainContent.setTag(null);
        this.textListMainDate.setTag(null);
        this.textListMainTitle.setTag(null);
        this.textUnReadCnt.setTag(null);
        this.viewListMainContent.setTag(null);
        this.viewListRepoActionDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.evtevia.eos.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 a new view model. invalidateAll replaces
                // the flags with 0x2, which makes executeBindings reattach the click listeners as
                // well.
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
        // Only the itemPushGroupViewModel id is accepted. Any other id returns false and changes
        // nothing, and a value of another type makes the cast throw ClassCastException.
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
        this.mItemPushGroupViewModel = ItemPushGroupViewModel;
        synchronized(this) {
            // Sets only the model bit, so the next executeBindings refreshes the texts and keeps
            // the listeners already attached.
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
        // Takes and clears the flags under the lock, so a change made while the views are being
        // updated sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPushGroupViewModelTitleDisplay = null;
        java.lang.String itemPushGroupViewModelGetlastContentDisplay = null;
        java.lang.String itemPushGroupViewModelLastMesssageDate = null;
        java.lang.String itemPushGroupViewModelUnReadCntDisplay = null;
        boolean itemPushGroupViewModelUnReadCntVisible = false;
        com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel itemPushGroupViewModel = mItemPushGroupViewModel;

        // Mask 0x3 covers both bits. After setItemPushGroupViewModel the flags are 0x1, 0x1 & 0x3
        // is nonzero, and the texts refresh. With a null model the five locals keep null and
        // false, so every text is set to null and false goes to isVisible.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemPushGroupViewModel != null) {
                    // read itemPushGroupViewModel.getTitleDisplay()
                    itemPushGroupViewModelTitleDisplay = itemPushGroupViewModel.getTitleDisplay();
                    // read itemPushGroupViewModel.getlastContentDisplay()
                    itemPushGroupViewModelGetlastContentDisplay = itemPushGroupViewModel.getlastContentDisplay();
                    // read itemPushGroupViewModel.lastMesssageDate()
                    itemPushGroupViewModelLastMesssageDate = itemPushGroupViewModel.lastMesssageDate();
                    // read itemPushGroupViewModel.getUnReadCntDisplay()
                    itemPushGroupViewModelUnReadCntDisplay = itemPushGroupViewModel.getUnReadCntDisplay();
                    // read itemPushGroupViewModel.isUnReadCntVisible()
                    itemPushGroupViewModelUnReadCntVisible = itemPushGroupViewModel.isUnReadCntVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textListMainContent, itemPushGroupViewModelGetlastContentDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textListMainDate, itemPushGroupViewModelLastMesssageDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textListMainTitle, itemPushGroupViewModelTitleDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnReadCnt, itemPushGroupViewModelUnReadCntDisplay);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.isVisible(this.textUnReadCnt, itemPushGroupViewModelUnReadCntVisible);
        }
        // Only a full rebind sets the listeners: with flags 0x1, 0x1 & 0x2 is 0 and this block is
        // skipped. The listeners can stay as they are because the callbacks read
        // mItemPushGroupViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewListMainContent.setOnClickListener(mCallback25);
            this.viewListRepoActionDelete.setOnClickListener(mCallback26);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field on each click, so the model set last is used, and while it is null a
        // click does nothing. Each handler receives the model itself as its argument.
        switch(sourceId) {
            case 1: {
                // itemPushGroupViewModel
                com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel itemPushGroupViewModel = mItemPushGroupViewModel;
                // itemPushGroupViewModel != null
                boolean itemPushGroupViewModelJavaLangObjectNull = false;



                itemPushGroupViewModelJavaLangObjectNull = (itemPushGroupViewModel) != (null);
                if (itemPushGroupViewModelJavaLangObjectNull) {




                    itemPushGroupViewModel.onClickItem(itemPushGroupViewModel);
                }
                break;
            }
            case 2: {
                // itemPushGroupViewModel
                com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel itemPushGroupViewModel = mItemPushGroupViewModel;
                // itemPushGroupViewModel != null
                boolean itemPushGroupViewModelJavaLangObjectNull = false;



                itemPushGroupViewModelJavaLangObjectNull = (itemPushGroupViewModel) != (null);
                if (itemPushGroupViewModelJavaLangObjectNull) {




                    itemPushGroupViewModel.onDelete(itemPushGroupViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
