/*
 * Binds one push chat item by mapping the inflated views and filling title, content, date, company
 * icon, image and three action buttons from ItemPushChatViewModel. It also wires a click and a
 * long click on one container to the model. mDirtyFlags drives the work: setItemPushChatViewModel
 * sets 0x1, invalidateAll sets 0x2, and each schedules a rebind. The executeBindings pass that
 * follows snapshots and clears the flags under the lock, reads every model value once and then
 * applies them. Listeners are installed only on full invalidation because both callbacks look up
 * the current model when the event fires.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;

public class ItemPushSaaChatBindingImpl extends ItemPushSaaChatBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener, com.evtevia.eos.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id because they carry no binding expression. Their
        // slots, 11 to 13, follow the expression-bound slots 0 to 10.
        sViewsWithIds.put(R.id.cardBody, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.btnContainer, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ItemPushSaaChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, hold the eleven expression-bound views and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPushSaaChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, slot 0 is the
        // root LinearLayout pushCsView and slot 10 is the date text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.content.setTag(null);
        this.date.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        // Views 3, 4, 7, 8 and 9 have no public field, so they are kept privately here for
        // executeBindings and the listener setup.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.pushCsView.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.evtevia.eos.generated.callback.OnLongClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first pass fills every view and
        // installs both listeners.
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
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare that variable.
        if (com.evtevia.eos.BR.itemPushChatViewModel == variableId) {
            setItemPushChatViewModel((com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPushChatViewModel(@Nullable com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel ItemPushChatViewModel) {
        // The model is stored before the 0x1 bit is raised, so the scheduled rebind reads the new
        // value.
        this.mItemPushChatViewModel = ItemPushChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.itemPushChatViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock. A setter call that lands during this
        // pass therefore raises a fresh bit for the next pass instead of having it cleared by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, 0 and null, are what gets bound when the model is null. A cleared model
        // therefore gives null to every text view and passes company id 0 to the icon adapter.
        long itemPushChatViewModelCompanyId = 0;
        java.lang.String itemPushChatViewModelContent = null;
        kotlin.jvm.functions.Function1<com.evtevia.eos.db.entity.PushBtnEntity,kotlin.Unit> itemPushChatViewModelBtnClick = null;
        java.lang.String itemPushChatViewModelImageUrl = null;
        java.lang.String itemPushChatViewModelTitle = null;
        com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel itemPushChatViewModel = mItemPushChatViewModel;
        java.lang.String itemPushChatViewModelReceivedDate = null;
        java.util.List<com.evtevia.eos.db.entity.PushBtnEntity> itemPushChatViewModelButtons = null;

        // Each getter is read once per pass, so the content string, for example, feeds both
        // content and mboundView3 without a second call.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemPushChatViewModel != null) {
                    // read itemPushChatViewModel.getCompanyId()
                    itemPushChatViewModelCompanyId = itemPushChatViewModel.getCompanyId();
                    // read itemPushChatViewModel.getContent()
                    itemPushChatViewModelContent = itemPushChatViewModel.getContent();
                    // read itemPushChatViewModel.getBtnClick()
                    itemPushChatViewModelBtnClick = itemPushChatViewModel.getBtnClick();
                    // read itemPushChatViewModel.getImageUrl()
                    itemPushChatViewModelImageUrl = itemPushChatViewModel.getImageUrl();
                    // read itemPushChatViewModel.getTitle()
                    itemPushChatViewModelTitle = itemPushChatViewModel.getTitle();
                    // read itemPushChatViewModel.getButtons()
                    itemPushChatViewModelButtons = itemPushChatViewModel.getButtons();
                    // read itemPushChatViewModel.receivedDate()
                    itemPushChatViewModelReceivedDate = itemPushChatViewModel.receivedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemPushChatViewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemPushChatViewModelReceivedDate);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setCompanyIcon(this.icon, itemPushChatViewModelCompanyId);
            // The image receives the same URL twice, first through isNotNullVisible and then
            // through setImg, in that order.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.isNotNullVisible(this.image, itemPushChatViewModelImageUrl);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setImg(this.image, itemPushChatViewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPushChatViewModelContent);
            // The three buttons share one list and one click function and differ only in the
            // position passed: 0, 1 and 2. The adapter is called with position 2 even when the
            // list is shorter or null.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.visibleBindByPushEntity(this.mboundView7, 0, itemPushChatViewModelButtons, itemPushChatViewModelBtnClick);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.visibleBindByPushEntity(this.mboundView8, 1, itemPushChatViewModelButtons, itemPushChatViewModelBtnClick);
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.visibleBindByPushEntity(this.mboundView9, 2, itemPushChatViewModelButtons, itemPushChatViewModelBtnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemPushChatViewModelTitle);
        }
        // Only full invalidation installs the listeners, because mCallback23 and mCallback24 are
        // fixed objects that read the model at event time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView4.setOnLongClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemPushChatViewModel != null
        boolean itemPushChatViewModelJavaLangObjectNull = false;
        // itemPushChatViewModel
        com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel itemPushChatViewModel = mItemPushChatViewModel;



        // With no model set, the tap is ignored.
        itemPushChatViewModelJavaLangObjectNull = (itemPushChatViewModel) != (null);
        if (itemPushChatViewModelJavaLangObjectNull) {




            // The model is handed to its own onClickItem as the argument.
            itemPushChatViewModel.onClickItem(itemPushChatViewModel);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // itemPushChatViewModel != null
        boolean itemPushChatViewModelJavaLangObjectNull = false;
        // itemPushChatViewModel.onLongClickItem(itemPushChatViewModel)
        boolean itemPushChatViewModelOnLongClickItemItemPushChatViewModel = false;
        // itemPushChatViewModel
        com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel itemPushChatViewModel = mItemPushChatViewModel;



        itemPushChatViewModelJavaLangObjectNull = (itemPushChatViewModel) != (null);
        // Without a model the method returns false, so the long click is not consumed and the view
        // treats it as unhandled.
        if (itemPushChatViewModelJavaLangObjectNull) {




            itemPushChatViewModelOnLongClickItemItemPushChatViewModel = itemPushChatViewModel.onLongClickItem(itemPushChatViewModel);
        }
        // Whatever onLongClickItem returns is passed back as the consumed flag for the long click.
        return itemPushChatViewModelOnLongClickItemItemPushChatViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
