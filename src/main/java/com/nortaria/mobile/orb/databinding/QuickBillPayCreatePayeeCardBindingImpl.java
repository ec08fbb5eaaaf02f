/*
 * Connects the create payee card to a QuickBillPayActivityViewModel, so that a click on the card's
 * root calls onCreatePayeeButtonClick. The constructor maps the icon and text into a three-slot
 * array, creates one click callback and calls invalidateAll. executeBindings then attaches that
 * callback to the root only when flag 0x2 is set. setVariable and setViewModel store the view
 * model, which the callback reads at click time, so the model may be set before or after the
 * listener is attached. Dirty flags are read and written under the instance lock.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

/**
 * Binds the create payee card to the activity view model: a click anywhere on the card goes to
 * onCreatePayeeButtonClick.
 */
public class QuickBillPayCreatePayeeCardBindingImpl extends QuickBillPayCreatePayeeCardBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * Null because the card includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: the icon goes to index 1 and the text to
        // index 2, matching the casts in the private constructor, while index 0 holds the root
        // LinearLayout read into mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_payee_icon, 1);
        sViewsWithIds.put(R.id.create_payee_button_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QuickBillPayCreatePayeeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuickBillPayCreatePayeeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches mCallback1; the callback must
        // already exist when this runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the listener flag pending; the view model
                // needs no bit here because the callback reads it at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, since the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is recognised, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false, so the caller knows the variable was not used here.
        if (6 == variableId) {
            setViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 0x1 and requests a rebind; executeBindings does not act on this bit, so
            // that pass only clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a flag set during the pass for the next one
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call see the same
        // object; until a model is set, clicks do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked: mCallback1, created with id 1, is the only callback.
            viewModel.onCreatePayeeButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
