/*
 * Binds the login screen's views to a FmtLoginViewModel and sends the user's input back to it.
 * Each of the view model's five LiveData values owns one bit in the mDirtyFlags word.
 * setLoginViewModel, invalidateAll and LiveData change notices set bits and request a rebind.
 * executeBindings later reads only the values whose bits are set, re-registers their observers and
 * writes them into the views. Checkbox, text-field and button events go through four callback
 * objects, each carrying a source id back into the matching _internalCallback method, which
 * forwards the event to the current view model.
 */
package com.evtevia.eos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.R;

/**
 * Implements the three callback Listener interfaces so that one instance receives every widget
 * event, told apart by the source id each callback object was built with.
 */
public class FmtLoginBindingImpl extends FmtLoginBinding implements com.evtevia.eos.generated.callback.OnCheckedChangeListener.Listener, com.evtevia.eos.generated.callback.OnTextChanged.Listener, com.evtevia.eos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included here, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array after slots 0 to 5, which hold the root and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.fieldIdLayout, 7);
        sViewsWithIds.put(R.id.fieldPwLayout, 8);
    }

    // views

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 3: checkbox changes go to _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    /**
     * Source id 1: text changes in the id field.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    /**
     * Source id 4: clicks on the login button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 2: text changes in the password field.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback12;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FmtLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its descendants into a 9-slot array, finding the unbound views
        // through sViewsWithIds, and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FmtLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching localFieldId 0 to 4 in
        // onFieldChange; each cast relies on the slot order fixed by the layout tags and
        // sViewsWithIds.
        super(bindingComponent, root, 5
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
        // Clears the binding tag that mapBindings used to locate each bound view.
        this.checkboxAutoLogin.setTag(null);
        this.errMessage.setTag(null);
        this.fieldId.setTag(null);
        this.fieldPw.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback13 = new com.evtevia.eos.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback11 = new com.evtevia.eos.generated.callback.OnTextChanged(this, 1);
        mCallback14 = new com.evtevia.eos.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.evtevia.eos.generated.callback.OnTextChanged(this, 2);
        // Sets only the full-refresh bit; no view is touched until the rebind runs
        // executeBindings, which then also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them: 0x80 is part of every mask in
            // executeBindings, so it alone forces every value to be read and every view and
            // listener to be set.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.evtevia.eos.BR.onTextChanged == variableId) {
            setOnTextChanged((androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) variable);
        } else if (com.evtevia.eos.BR.loginViewModel == variableId) {
            setLoginViewModel((com.evtevia.eos.app.login.FmtLoginViewModel) variable);
        } else {
            // An unknown variable id is ignored, and returning false tells the caller so.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnTextChanged(@Nullable androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged OnTextChanged) {
        this.mOnTextChanged = OnTextChanged;
    }

    @Override
    public void setLoginViewModel(@Nullable com.evtevia.eos.app.login.FmtLoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized (this) {
            // Bit 0x40 is part of all five LiveData masks, so the next pass re-reads and
            // re-registers every LiveData of the new model, replacing the observers held on the
            // old one.
            mDirtyFlags |= 0x40L;
        }
        // Reports the property change to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(com.evtevia.eos.BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case here
        // must stay in step with the registration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLoginViewModelErrMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeLoginViewModelLoginEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeLoginViewModelIsAutoLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeLoginViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BR._all) sets the username bit 0x1 and returns true to ask for a
     * rebind; any other field id returns false.
     */
    private boolean onChangeLoginViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelUsername, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes only the error text.
     */
    private boolean onChangeLoginViewModelErrMessage(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelErrMessage, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes only the login button's enabled state.
     */
    private boolean onChangeLoginViewModelLoginEnable(androidx.lifecycle.LiveData<java.lang.Boolean> LoginViewModelLoginEnable, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes only the checkbox state.
     */
    private boolean onChangeLoginViewModelIsAutoLogin(androidx.lifecycle.LiveData<java.lang.Boolean> LoginViewModelIsAutoLogin, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes only the password field text.
     */
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == com.evtevia.eos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelUsernameGetValue = null;
        java.lang.String loginViewModelErrMessageGetValue = null;
        // Reads the view model once; if it is null, every LiveData and value below stays null, the
        // texts are set to null and both booleans become false.
        com.evtevia.eos.app.login.FmtLoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelPasswordGetValue = null;
        boolean loginViewModelLoginEnableGetValueBoolean0 = false;
        boolean loginViewModelIsAutoLoginGetValueBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelUsername = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginViewModelLoginEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginViewModelIsAutoLogin = null;
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelErrMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelPassword = null;

        // 0xdf is every bit except 0x20, so a change to the onTextChanged variable alone never
        // enters this block.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 combines full refresh 0x80, a new view model 0x40 and username 0x1. For
            // example, a username change sets only 0x1, so only this block and the fieldId text
            // write below run, and the other four values are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read loginViewModel.username
                    loginViewModelUsername = (loginViewModel != null) ? loginViewModel.getUsername() : null;
                    // Points observer slot 0 at the current LiveData, replacing any earlier
                    // registration; a null LiveData leaves the slot unobserved.
                    updateLiveDataRegistration(0, loginViewModelUsername);

                    // read loginViewModel.username.getValue()
                    loginViewModelUsernameGetValue = (loginViewModelUsername != null) ? loginViewModelUsername.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read loginViewModel.errMessage
                    loginViewModelErrMessage = (loginViewModel != null) ? loginViewModel.getErrMessage() : null;
                    updateLiveDataRegistration(1, loginViewModelErrMessage);

                    // read loginViewModel.errMessage.getValue()
                    loginViewModelErrMessageGetValue = (loginViewModelErrMessage != null) ? loginViewModelErrMessage.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read loginViewModel.loginEnable
                    loginViewModelLoginEnable = (loginViewModel != null) ? loginViewModel.getLoginEnable() : null;
                    // safeUnbox turns a null Boolean into false, so an unset loginEnable leaves
                    // the button disabled.
                    updateLiveDataRegistration(2, loginViewModelLoginEnable);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.loginEnable.getValue())
                    loginViewModelLoginEnableGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox((loginViewModelLoginEnable != null) ? loginViewModelLoginEnable.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read loginViewModel.isAutoLogin
                    loginViewModelIsAutoLogin = (loginViewModel != null) ? loginViewModel.isAutoLogin() : null;
                    updateLiveDataRegistration(3, loginViewModelIsAutoLogin);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isAutoLogin.getValue())
                    loginViewModelIsAutoLoginGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox((loginViewModelIsAutoLogin != null) ? loginViewModelIsAutoLogin.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read loginViewModel.password
                    loginViewModelPassword = (loginViewModel != null) ? loginViewModel.getPassword() : null;
                    updateLiveDataRegistration(4, loginViewModelPassword);

                    // read loginViewModel.password.getValue()
                    loginViewModelPasswordGetValue = (loginViewModelPassword != null) ? loginViewModelPassword.getValue() : null;
            }
        }
        // Views are written only for the bits that were dirty, using the values just read in the
        // matching blocks above.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAutoLogin, loginViewModelIsAutoLoginGetValueBoolean0);
        }
        // The callback objects never change after construction, so they are attached only on the
        // full-refresh pass.
        if ((dirtyFlags & 0x80L) != 0) {

            // The null InverseBindingListener means the checked state is not written back into a
            // LiveData; the change reaches the view model only through mCallback13.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAutoLogin, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback13, (androidx.databinding.InverseBindingListener)null);
            // Only the onTextChanged hook is set; the before-change and after-change hooks stay
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fieldId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback11, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fieldPw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback12, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.login.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errMessage, loginViewModelErrMessageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed, so
            // echoing the typed value back leaves the field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldId, loginViewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldPw, loginViewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.login.setEnabled(loginViewModelLoginEnableGetValueBoolean0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // loginViewModel
        com.evtevia.eos.app.login.FmtLoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        // The event is dropped while no view model is set; only the new checked state is passed
        // on, not the button.
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.onAutoLoginCheckedChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // loginViewModel
        com.evtevia.eos.app.login.FmtLoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        // 1 is the id field (mCallback11) and 2 is the password field (mCallback12); any other
        // source id does nothing.
        switch(sourceId) {
            case 1: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    // Passes the TextWatcher arguments through unchanged: the text, the start, the
                    // count before and the count after.
                    loginViewModel.onUserNameChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
            case 2: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onPasswordChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        com.evtevia.eos.app.login.FmtLoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        // A login-button click is dropped while no view model is set.
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.tryLogin();
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginViewModel.username
        flag 1 (0x2L): loginViewModel.errMessage
        flag 2 (0x4L): loginViewModel.loginEnable
        flag 3 (0x8L): loginViewModel.isAutoLogin
        flag 4 (0x10L): loginViewModel.password
        flag 5 (0x20L): onTextChanged
        flag 6 (0x40L): loginViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
