/*
 * Binds an info screen's views to an InfoViewModel: several texts, three visibilities, the server
 * change area's colors, a flag icon and four tap handlers. The views are located once by
 * mapBindings into an 18-slot array. Nine LiveData values from the view model are observed under
 * registration ids 0 to 8, and each change sets the matching bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under a lock, rereads only the values whose
 * own bit, the view-model bit 0x200 or the full bit 0x400 is set, and then writes them to the
 * views. Click and long-click wrappers carry ids 1 to 4 that come back through
 * _internalCallbackOnClick and _internalCallbackOnLongClick to view model methods.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;
import com.evtevia.eos.app.info.InfoNavigator;
import com.evtevia.eos.generated.callback.OnClickListener;
import com.evtevia.eos.generated.callback.OnLongClickListener;

/**
 * Implements both callback listener interfaces so the four listener wrappers built in the
 * constructor can hand their source ids back to this binding.
 */
public class ActInfoBindingImpl extends ActInfoBinding implements com.evtevia.eos.generated.callback.OnClickListener.Listener, com.evtevia.eos.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist here, so mapBindings receives null for them.
        sIncludes = null;
        // Views that carry an id but take no binding expression are found by id and placed in
        // slots 11 to 17, while slots 0 to 10 hold the views that do take expressions; the slot
        // count of 18 given to mapBindings has to cover the highest slot, 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        // The toolbar id is taken from the global module's R class, while every other id here
        // comes from this package's R.
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 12);
        sViewsWithIds.put(R.id.useProfileGroup, 13);
        sViewsWithIds.put(R.id.infoRow, 14);
        sViewsWithIds.put(R.id.versionCodeRow, 15);
        sViewsWithIds.put(R.id.appCorporateRow, 16);
        sViewsWithIds.put(R.id.cacheGroup, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnLongClickListener mCallback7;

    /**
     * mapBindings walks the inflated root once and returns the 18-slot array that the private
     * constructor unpacks.
     */
    public ActInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observed fields, one per LiveData registration id 0
        // to 8 used in executeBindings and onFieldChange. Each slot is cast to the view type the
        // layout puts there, in the order the parent constructor declares its parameters.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.btnClearCache.setTag(null);
        this.labelCorpName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.textView.setTag(null);
        this.tvServerChange.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnLongClickListener(this, 1);
        // Runs last, after every field and wrapper exists, so the first executeBindings pass reads
        // every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits, including the initial
                // all-ones value, and bit 0x400 alone passes every mask in executeBindings, e.g.
                // 0x400 & 0x601 = 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the view-model bit and the full-invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the infoViewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (com.evtevia.eos.BR.infoViewModel == variableId) {
            setInfoViewModel((com.evtevia.eos.app.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoViewModel(@Nullable com.evtevia.eos.app.info.InfoViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every read mask, so a new view model, or null, makes every
            // value reread and every LiveData registration redone, but the listeners, guarded by
            // 0x400 alone, are not attached again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.evtevia.eos.BR.infoViewModel);
        // Schedules a binding pass rather than running executeBindings right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateLiveDataRegistration in
        // executeBindings, so ids 0 to 8 here must stay in step with those calls; an unknown id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoViewModelUserCorpName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoViewModelVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfoViewModelUserId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoViewModelServerChangeCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInfoViewModelLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInfoViewModelLoginVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeInfoViewModelServerChangeAreaBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeInfoViewModelServerChangeAreaTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeInfoViewModelVisibleByServerType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, e.g. id 6 sets 0x40, and returns true only for a
     * whole-value change reported as BR._all; any other field id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeInfoViewModelUserCorpName(androidx.lifecycle.MutableLiveData<java.lang.String> InfoViewModelUserCorpName, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> InfoViewModelVersionName, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelUserId(androidx.lifecycle.MutableLiveData<java.lang.String> InfoViewModelUserId, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelServerChangeCount(androidx.lifecycle.MutableLiveData<java.lang.String> InfoViewModelServerChangeCount, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelLang(androidx.lifecycle.MutableLiveData<java.lang.String> InfoViewModelLang, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelLoginVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoViewModelLoginVisible, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelServerChangeAreaBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoViewModelServerChangeAreaBackgroundColor, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelServerChangeAreaTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoViewModelServerChangeAreaTextColor, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModelVisibleByServerType(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoViewModelVisibleByServerType, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when there is no view model or a LiveData is null:
        // texts are set to null, and visibility and color arguments become 0.
        java.lang.String infoViewModelUserCorpName = null;
        java.lang.String infoViewModelVersionName = null;
        java.lang.String infoViewModelUserId = null;
        java.lang.String infoViewModelServerChangeCount = null;
        java.lang.String infoViewModelLang = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoViewModelUserCorpName1 = null;
        int infoViewModelLoginVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoViewModelVersionName1 = null;
        java.lang.String infoViewModelAppCorpName = null;
        java.lang.String infoViewModelVersionCode = null;
        int infoViewModelServerChangeAreaBackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> infoViewModelLoginVisible1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> infoViewModelServerChangeAreaBackgroundColor1 = null;
        int infoViewModelServerChangeAreaTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoViewModelLang1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoViewModelUserId1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoViewModelServerChangeCount2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> infoViewModelServerChangeAreaTextColor1 = null;
        // Read once into a local so every step of this pass uses the same view model even if
        // setInfoViewModel runs meanwhile.
        com.evtevia.eos.app.info.InfoViewModel infoViewModel = mInfoViewModel;
        int infoViewModelVisibleByServerType = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> infoViewModelVisibleByServerType1 = null;

        // 0x7ff covers bits 0 to 10, every bit this binding uses.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is the own bit 0x1 plus the view-model bit 0x200 plus the full bit 0x400;
            // each block below follows the same pattern with its own bit, so a change to one
            // LiveData rereads only that value.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.userCorpName
                        infoViewModelUserCorpName1 = infoViewModel.userCorpName();
                    }
                    // Points registration 0 at the LiveData just read, which is null when there is
                    // no view model; later changes to it reach onFieldChange under id 0.
                    updateLiveDataRegistration(0, infoViewModelUserCorpName1);


                    if (infoViewModelUserCorpName1 != null) {
                        // read InfoViewModel.userCorpName.getValue()
                        infoViewModelUserCorpName = infoViewModelUserCorpName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.versionName
                        infoViewModelVersionName1 = infoViewModel.versionName();
                    }
                    updateLiveDataRegistration(1, infoViewModelVersionName1);


                    if (infoViewModelVersionName1 != null) {
                        // read InfoViewModel.versionName.getValue()
                        infoViewModelVersionName = infoViewModelVersionName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.userId
                        infoViewModelUserId1 = infoViewModel.userId();
                    }
                    updateLiveDataRegistration(2, infoViewModelUserId1);


                    if (infoViewModelUserId1 != null) {
                        // read InfoViewModel.userId.getValue()
                        infoViewModelUserId = infoViewModelUserId1.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.serverChangeCount
                        infoViewModelServerChangeCount2 = infoViewModel.getServerChangeCount();
                    }
                    updateLiveDataRegistration(3, infoViewModelServerChangeCount2);


                    if (infoViewModelServerChangeCount2 != null) {
                        // read InfoViewModel.serverChangeCount.getValue()
                        infoViewModelServerChangeCount = infoViewModelServerChangeCount2.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.lang
                        infoViewModelLang1 = infoViewModel.lang();
                    }
                    updateLiveDataRegistration(4, infoViewModelLang1);


                    if (infoViewModelLang1 != null) {
                        // read InfoViewModel.lang.getValue()
                        infoViewModelLang = infoViewModelLang1.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.loginVisible
                        infoViewModelLoginVisible1 = infoViewModel.loginVisible();
                    }
                    updateLiveDataRegistration(5, infoViewModelLoginVisible1);


                    if (infoViewModelLoginVisible1 != null) {
                        // read InfoViewModel.loginVisible.getValue()
                        infoViewModelLoginVisible = androidx.databinding.ViewDataBinding.safeUnbox(infoViewModelLoginVisible1.getValue());
                    }
            }
            // appCorpName and versionCode are plain values with no registration, so they are
            // reread only when the view model is replaced or everything is invalidated, never on a
            // LiveData change.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.appCorpName
                        infoViewModelAppCorpName = infoViewModel.appCorpName();
                        // read InfoViewModel.versionCode
                        infoViewModelVersionCode = infoViewModel.versionCode();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.serverChangeAreaBackgroundColor
                        infoViewModelServerChangeAreaBackgroundColor1 = infoViewModel.serverChangeAreaBackgroundColor();
                    }
                    updateLiveDataRegistration(6, infoViewModelServerChangeAreaBackgroundColor1);


                    if (infoViewModelServerChangeAreaBackgroundColor1 != null) {
                        // read InfoViewModel.serverChangeAreaBackgroundColor.getValue()
                        infoViewModelServerChangeAreaBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(infoViewModelServerChangeAreaBackgroundColor1.getValue());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.serverChangeAreaTextColor
                        infoViewModelServerChangeAreaTextColor1 = infoViewModel.serverChangeAreaTextColor();
                    }
                    updateLiveDataRegistration(7, infoViewModelServerChangeAreaTextColor1);


                    if (infoViewModelServerChangeAreaTextColor1 != null) {
                        // read InfoViewModel.serverChangeAreaTextColor.getValue()
                        infoViewModelServerChangeAreaTextColor = androidx.databinding.ViewDataBinding.safeUnbox(infoViewModelServerChangeAreaTextColor1.getValue());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (infoViewModel != null) {
                        // read InfoViewModel.visibleByServerType
                        infoViewModelVisibleByServerType1 = infoViewModel.visibleByServerType();
                    }
                    updateLiveDataRegistration(8, infoViewModelVisibleByServerType1);


                    if (infoViewModelVisibleByServerType1 != null) {
                        // read InfoViewModel.visibleByServerType.getValue()
                        infoViewModelVisibleByServerType = androidx.databinding.ViewDataBinding.safeUnbox(infoViewModelVisibleByServerType1.getValue());
                    }
            }
        }
        // The listener wrappers are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnClearCache.setOnClickListener(mCallback8);
            this.labelCorpName.setOnLongClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback9);
            this.tvServerChange.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The flag icon follows the lang LiveData and is updated only when bit 0x10 or a
            // view-model bit is set.
            com.evtevia.eos.util.recyclerview.BindingAdaptersKt.setFlagIcon(this.mboundView1, infoViewModelLang);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoViewModelUserId);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // One loginVisible value drives both the user id view and the corporate name view, so
            // they show and hide together; the int goes straight to setVisibility, so it must hold
            // a View visibility constant.
            this.mboundView2.setVisibility(infoViewModelLoginVisible);
            this.mboundView3.setVisibility(infoViewModelLoginVisible);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoViewModelUserCorpName);
        }
        // Both texts come from plain values, so they change only with a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoViewModelVersionCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoViewModelAppCorpName);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The button wired to source id 3 is shown or hidden by visibleByServerType.
            this.mboundView9.setVisibility(infoViewModelVisibleByServerType);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, infoViewModelVersionName);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // convertColorToDrawable wraps the int color in a drawable, so a missing color,
            // unboxed to 0, gives a fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvServerChange, androidx.databinding.adapters.Converters.convertColorToDrawable(infoViewModelServerChangeAreaBackgroundColor));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The server change area takes its background, text color and text from three separate
            // LiveData values, each redrawn only under its own bit.
            this.tvServerChange.setTextColor(infoViewModelServerChangeAreaTextColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServerChange, infoViewModelServerChangeCount);
        }
    }
    /**
     * Handles taps from the three click wrappers by source id; every case does nothing when no
     * view model is set, and an unknown id falls through with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evtevia.eos.app.info.InfoViewModel InfoViewModel = mInfoViewModel;
        boolean javaLangObjectNull = false;
        InfoNavigator infoViewModelNavigator = null;
        // InfoViewModel != null
        boolean infoViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                infoViewModelJavaLangObjectNull = (InfoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {
                    InfoViewModel.clearCache();
                }
                break;
            }
            case 3: {
                infoViewModelJavaLangObjectNull = (InfoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {


                    // Source id 3 needs both a view model and a navigator; if either is null the
                    // tap is dropped.
                    infoViewModelNavigator = InfoViewModel.getNavigator();
                    javaLangObjectNull = (infoViewModelNavigator) != (null);
                    if (javaLangObjectNull) {


                        infoViewModelNavigator.onGoPlaygroundAct();
                    }
                }
                break;
            }
            case 4: {
                infoViewModelJavaLangObjectNull = (InfoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {
                    // Each tap on the server change area adds 1 through addCount.
                    InfoViewModel.addCount(1);
                }
                break;
            }
        }
    }
    /**
     * Returns the view model's own result, so it decides whether the long click is consumed; with
     * no view model, or with a source id other than 1, it returns false and the long click is left
     * unhandled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evtevia.eos.app.info.InfoViewModel InfoViewModel = mInfoViewModel;
        // InfoViewModel.onLongClickCorpName()
        boolean infoViewModelOnLongClickCorpName = false;
        // InfoViewModel != null
        boolean infoViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                infoViewModelJavaLangObjectNull = (InfoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {
                    infoViewModelOnLongClickCorpName = InfoViewModel.onLongClickCorpName();
                    return infoViewModelOnLongClickCorpName;
                }
                break;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoViewModel.userCorpName
        flag 1 (0x2L): infoViewModel.versionName
        flag 2 (0x4L): infoViewModel.userId
        flag 3 (0x8L): infoViewModel.serverChangeCount
        flag 4 (0x10L): infoViewModel.lang
        flag 5 (0x20L): infoViewModel.loginVisible
        flag 6 (0x40L): infoViewModel.serverChangeAreaBackgroundColor
        flag 7 (0x80L): infoViewModel.serverChangeAreaTextColor
        flag 8 (0x100L): infoViewModel.visibleByServerType
        flag 9 (0x200L): infoViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
