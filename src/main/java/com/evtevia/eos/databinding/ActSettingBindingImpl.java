/*
 * Connects act_setting views to a SettingViewModel. On each rebind it reads corporateAlias into a
 * text view and observes two LiveData values: autoLogin for the switch's checked state and
 * autoLoginClickable for whether the switch can be tapped. Changes arrive through
 * setSettingViewModel or through onFieldChange when an observed LiveData emits, and each ORs a bit
 * into mDirtyFlags. executeBindings takes and clears those bits under the lock and updates only
 * the views that depend on them. The switch's checked change and the corporate row's click go back
 * to onAutoLoginChecked and onCorporate, and are ignored while no model is set.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

public class ActSettingBindingImpl extends ActSettingBinding implements com.evtevia.eos.generated.callback.OnCheckedChangeListener.Listener, com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 4 to 8, after the four tagged
        // views in slots 0 to 3 (the root, corporateGroup, the alias text and the switch).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        // The toolbar id resolves through com.evtevia.eos.global.R, not this module's R.
        sViewsWithIds.put(com.evtevia.eos.global.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.labelCorporate, 6);
        sViewsWithIds.put(R.id.labelAutoLogin, 7);
        sViewsWithIds.put(R.id.autoLoginGroup, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = 4 tagged views + 5 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the autoLogin LiveData and slot 1 is autoLoginClickable,
        // matching the onFieldChange cases and the updateLiveDataRegistration indexes.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.corporateGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchAutoLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.evtevia.eos.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback4 = new com.evtevia.eos.generated.callback.OnClickListener(this, 1);
        // Runs last, so both listeners exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: every mask in executeBindings (0xc, 0xd, 0xe, 0xf) includes
                // it, so a full invalidation re-reads all values, and listener wiring runs only
                // under this bit.
                mDirtyFlags = 0x8L;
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
        // 6 is the binding id of settingViewModel
        if (com.evtevia.eos.BR.settingViewModel == variableId) {
            setSettingViewModel((com.evtevia.eos.app.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.evtevia.eos.app.setting.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new model re-reads the alias and re-registers
            // both LiveData values against it.
            mDirtyFlags |= 0x4L;
        }
        // Informs property callbacks registered on this binding; the following requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(com.evtevia.eos.BR.settingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelAutoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingViewModelAutoLoginClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingViewModelAutoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingViewModelAutoLogin, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other id returns false and triggers no
        // rebind.
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    // Example: autoLogin emits, so the flags become 0x1. 0x1 & 0xd is nonzero
                    // while 0x1 & 0xc and 0x1 & 0xe are zero, so only setChecked runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelAutoLoginClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingViewModelAutoLoginClickable, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized(this) {
                    // 0x2 only meets masks 0xe and 0xf, so only the clickable state is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change arriving during the view updates sets
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a LiveData is null; safeUnbox later turns a null Boolean
        // from getValue into false.
        java.lang.Boolean settingViewModelAutoLoginGetValue = false;
        java.lang.String settingViewModelCorporateAlias = null;
        com.evtevia.eos.app.setting.SettingViewModel settingViewModel = mSettingViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingViewModelAutoLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingViewModelAutoLoginClickable = null;
        java.lang.Boolean settingViewModelAutoLoginClickableGetValue = false;

        // 0xf covers all four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xcL) != 0)) {

                    if (settingViewModel != null) {
                        // read settingViewModel.corporateAlias()
                        settingViewModelCorporateAlias = settingViewModel.corporateAlias();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (settingViewModel != null) {
                        // read settingViewModel.autoLogin()
                        settingViewModelAutoLogin = settingViewModel.autoLogin();
                    }

                    // Points slot 0 at this LiveData and drops any previous one when the value is
                    // null or different; LiveData is only observed once a LifecycleOwner is set on
                    // the binding.
                    updateLiveDataRegistration(0, settingViewModelAutoLogin);


                    if (settingViewModelAutoLogin != null) {
                        // read settingViewModel.autoLogin().getValue()
                        settingViewModelAutoLoginGetValue = settingViewModelAutoLogin.getValue();
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                    if (settingViewModel != null) {
                        // read settingViewModel.autoLoginClickable()
                        settingViewModelAutoLoginClickable = settingViewModel.autoLoginClickable();
                    }

                    // Same registration for slot 1, so emissions reach onFieldChange with
                    // localFieldId 1.
                    updateLiveDataRegistration(1, settingViewModelAutoLoginClickable);


                    if (settingViewModelAutoLoginClickable != null) {
                        // read settingViewModel.autoLoginClickable().getValue()
                        settingViewModelAutoLoginClickableGetValue = settingViewModelAutoLoginClickable.getValue();
                    }
            }
        }
        // Listeners read mSettingViewModel when an event fires, so replacing the model needs no
        // rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.corporateGroup.setOnClickListener(mCallback4);
            // A null InverseBindingListener means no two-way binding; the switch reports changes
            // only through mCallback5.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoLogin, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback5, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, settingViewModelCorporateAlias);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Clickable false blocks taps, but setChecked below still moves the switch when the
            // model changes.
            this.switchAutoLogin.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(settingViewModelAutoLoginClickableGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoLogin, androidx.databinding.ViewDataBinding.safeUnbox(settingViewModelAutoLoginGetValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // settingViewModel != null
        boolean settingViewModelJavaLangObjectNull = false;
        com.evtevia.eos.app.setting.SettingViewModel settingViewModel = mSettingViewModel;



        // The field is read once into a local, so the null check and the call use the same
        // reference.
        settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
        if (settingViewModelJavaLangObjectNull) {




            // callbackArg_1 is the switch's new checked state.
            settingViewModel.onAutoLoginChecked(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingViewModel != null
        boolean settingViewModelJavaLangObjectNull = false;
        com.evtevia.eos.app.setting.SettingViewModel settingViewModel = mSettingViewModel;



        settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
        if (settingViewModelJavaLangObjectNull) {




            // The clicked view is not passed to the model.
            settingViewModel.onCorporate();
        }
    }
    // dirty flag: 0x1 autoLogin, 0x2 autoLoginClickable, 0x4 settingViewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
