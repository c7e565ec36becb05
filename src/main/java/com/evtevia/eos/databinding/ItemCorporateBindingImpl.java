/*
 * Pushes a CorporateDTO's locale and alias into the icon and a TextView of an item_corporate row.
 * The constructor maps the view tree into four slots, clears the lookup tags and calls
 * invalidateAll. setCorporateUrlDTO marks bit 0x1 and requests a rebind, and executeBindings later
 * reads the DTO and applies both values. Bit 0x2 stands for a full invalidation, so both the first
 * bind and any new DTO refresh both views.
 */
package com.evtevia.eos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.eos.R;

/**
 * Binds a company of the list: its flag (by locale, through the flagDrawable adapter) and its
 * alias.
 */
public class ItemCorporateBindingImpl extends ItemCorporateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root, the flag and the alias; the card has only an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners

    public ItemCorporateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds the root, icon, alias text and card in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCorporateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the lookup tags on the views found by tag so they do not stay on the views after
        // mapping.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation; executeBindings treats it like a DTO change because both bits
                // are in its 0x3 mask.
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
        // 11 is the id of corporateUrlDTO.
        if (com.evtevia.eos.BR.corporateUrlDTO == variableId) {
            setCorporateUrlDTO((com.evtevia.eos.dimension.remote.CorporateDTO) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false, so callers know the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCorporateUrlDTO(@Nullable com.evtevia.eos.dimension.remote.CorporateDTO CorporateUrlDTO) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new DTO.
        this.mCorporateUrlDTO = CorporateUrlDTO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that corporateUrlDTO changed before the rebind
        // is scheduled.
        notifyPropertyChanged(com.evtevia.eos.BR.corporateUrlDTO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a DTO set during this pass marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String corporateUrlDTOLocale = null;
        java.lang.String corporateUrlDTOCorporateAlias = null;
        com.evtevia.eos.dimension.remote.CorporateDTO corporateUrlDTO = mCorporateUrlDTO;

        // Example: after setCorporateUrlDTO the flags are 0x1, and 0x1 & 0x3 is non-zero, so both
        // values are read; after construction they are 0x2 with the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DTO both values stay null and are still passed to both adapters
                // below.
                if (corporateUrlDTO != null) {
                    // read corporateUrlDTO.locale
                    corporateUrlDTOLocale = corporateUrlDTO.getLocale();
                    // read corporateUrlDTO.corporateAlias
                    corporateUrlDTOCorporateAlias = corporateUrlDTO.getCorporateAlias();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.evtevia.eos.app.corplist.BindingAdapters.setFlagDrawable(this.icon, corporateUrlDTOLocale);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless layout passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, corporateUrlDTOCorporateAlias);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): corporateUrlDTO
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
