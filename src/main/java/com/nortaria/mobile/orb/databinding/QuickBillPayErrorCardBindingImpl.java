/*
 * Keeps the payee error card's visibility and click in step with QuickBillPayActivityViewModel
 * through a bit set of dirty flags. setViewModel and LiveData changes set flags and request a
 * rebind. executeBindings later swaps the flags out under the lock, re-reads
 * showPayeeErrorCardLiveDataAction, re-registers it as observed field 0 and applies the
 * visibility. The click listener is attached once, on the first pass, and forwards clicks to
 * onPayeeErrorViewClick only while a view model is present.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the payee error card to the activity view model: the card shows while
 * showPayeeErrorCardLiveDataAction is true, and a click on it goes to onPayeeErrorViewClick.
 */
public class QuickBillPayErrorCardBindingImpl extends QuickBillPayErrorCardBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QuickBillPayErrorCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 1 collects a single view, the root LinearLayout at index 0; nothing
        // else is mapped because sIncludes and sViewsWithIds are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuickBillPayErrorCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching the single LiveData slot registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the bound root before setRootTag marks it as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to run both branches, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x4 alone passes both the 0x7 mask (4 & 7 = 4) and the 0x4
                // check, so visibility and listener are both applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id, the same id setViewModel notifies; any other id returns
        // false so callers know the variable is not part of this layout.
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
            // OR-ing keeps a pending LiveData flag; 0x2 is inside the 0x7 mask, so the next pass
            // reads the LiveData from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the LiveData registered in executeBindings, is observed; a
                // true result asks for a rebind.
                return onChangeViewModelShowPayeeErrorCardLiveDataAction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPayeeErrorCardLiveDataAction(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPayeeErrorCardLiveDataAction, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; other ids are ignored and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a flag set after this point
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPayeeErrorCardLiveDataAction = null;
        java.lang.Boolean viewModelShowPayeeErrorCardLiveDataActionGetValue = null;

        // Any of the three flags can make the visibility stale: a new view model (0x2) changes
        // which LiveData is read, an update (0x1) changes its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPayeeErrorCardLiveDataAction
                    viewModelShowPayeeErrorCardLiveDataAction = viewModel.getShowPayeeErrorCardLiveDataAction();
                }
                // Called with null too, so moving to a null view model, or to one without the
                // LiveData, stops observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelShowPayeeErrorCardLiveDataAction);


                if (viewModelShowPayeeErrorCardLiveDataAction != null) {
                    // read viewModel.showPayeeErrorCardLiveDataAction.getValue()
                    viewModelShowPayeeErrorCardLiveDataActionGetValue = viewModelShowPayeeErrorCardLiveDataAction.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.mboundView0, viewModelShowPayeeErrorCardLiveDataActionGetValue);
        }
        // Only the initial 0x4 pass attaches the listener; a later view model swap needs no new
        // one because the click reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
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



        // Read at click time, so a click after setViewModel(null) does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPayeeErrorViewClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPayeeErrorCardLiveDataAction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
