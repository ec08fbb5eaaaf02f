/*
 * Keeps the sort ChipGroup's checked chip in step with the activity view model's selected sort
 * option and reports chip selections back to that model. Setting the model sets bit 0x2, and a
 * change in selectedPayeeSortOptionLiveData sets bit 0x1; either one requests a rebind.
 * executeBindings clears the flags, reads the LiveData again and registers it again in slot 0,
 * then passes the unboxed value to setCheckedChip. Only full invalidation, bit 0x4, attaches the
 * checked-change listener, which calls onCheckChanged on the current model with the id that is now
 * checked.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

public class QuickBillPaySortPayeeBottomSheetBindingImpl extends QuickBillPaySortPayeeBottomSheetBinding implements com.nortaria.mobile.orb.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array indices 2 to 8 so mapBindings can find the title and the chips by
        // id. Index 0 (root) and index 1 (group) are found by binding tag, which is why only those
        // two get setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_bill_pay_sort_payee_bottom_sheet_title, 2);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_alpha_a_z, 3);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_alpha_z_a, 4);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_last_paid_desc, 5);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_last_paid_asc, 6);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_date_due_asc, 7);
        sViewsWithIds.put(R.id.quick_bill_pay_chip_sort_date_due_desc, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;
    // variables
    private final com.google.android.material.chip.ChipGroup.OnCheckedChangeListener onCheckedChangeCallback;

    public QuickBillPaySortPayeeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root, the group, the title and the six chips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuickBillPaySortPayeeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is reserved. The chips are passed in constructor order, not index
        // order: AZ comes from 3, ZA from 4, DateDueAsc from 7, DateDueDesc from 8, LastPaidAsc
        // from 6 and LastPaidDesc from 5, matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            );
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.sortChipGroup.setTag(null);
        setRootTag(root);
        // listeners
        onCheckedChangeCallback = new com.nortaria.mobile.orb.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets 0x4, which passes the 0x7 test, so the first pass reads the option, checks a chip
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; since 0x4 falls inside every 0x7 test, all bindings
                // still run.
                mDirtyFlags = 0x4L;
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
        // 1 is the variable id for activityViewModel, matching notifyPropertyChanged(1); any other
        // id returns false.
        if (1 == variableId) {
            setActivityViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel ActivityViewModel) {
        // The field is written before the 0x2 flag is set, so the rebind reads the new model; a
        // null model drops the observer and sends 0 to setCheckedChip.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelSelectedPayeeSortOptionLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelSelectedPayeeSortOptionLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ActivityViewModelSelectedPayeeSortOptionLiveData, int fieldId) {
        // Only the whole-value change (fieldId 0) sets 0x1.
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
        // Snapshot and clear under the lock, so a change that lands during this pass triggers a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewModel = mActivityViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> activityViewModelSelectedPayeeSortOptionLiveData = null;
        java.lang.Integer activityViewModelSelectedPayeeSortOptionLiveDataGetValue = null;
        int activityViewModelSelectedPayeeSortOptionLiveDataGetValueViewModelSelectedPayeeSortOptionLiveDataGetDisplayValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Uses the same mask as the outer test, so every flag, including 0x4 alone, reads the
            // option again.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (activityViewModel != null) {
                        // read activityViewModel.selectedPayeeSortOptionLiveData
                        activityViewModelSelectedPayeeSortOptionLiveData = activityViewModel.getSelectedPayeeSortOptionLiveData();
                    }
                    // Slot 0 follows the current model's LiveData, or is emptied when the model is
                    // null.
                    updateLiveDataRegistration(0, activityViewModelSelectedPayeeSortOptionLiveData);


                    // A missing model, LiveData or value leaves null, which safeUnbox then turns
                    // into 0.
                    if (activityViewModelSelectedPayeeSortOptionLiveData != null) {
                        // read activityViewModel.selectedPayeeSortOptionLiveData.getValue()
                        activityViewModelSelectedPayeeSortOptionLiveDataGetValue = activityViewModelSelectedPayeeSortOptionLiveData.getValue();
                    }


                    // read safeUnbox(activityViewModel.selectedPayeeSortOptionLiveData.getValue())
                    activityViewModelSelectedPayeeSortOptionLiveDataGetValueViewModelSelectedPayeeSortOptionLiveDataGetDisplayValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelSelectedPayeeSortOptionLiveDataGetValue);
            }
        }
        // For example, if the LiveData posts 5, the flags become 0x1, 0x1 & 0x7 is nonzero, and
        // setCheckedChip receives the group and 5.
        if ((dirtyFlags & 0x7L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setCheckedChip(this.sortChipGroup, activityViewModelSelectedPayeeSortOptionLiveDataGetValueViewModelSelectedPayeeSortOptionLiveDataGetDisplayValue);
        }
        // Attached once, on full invalidation; the callback reads mActivityViewModel at event
        // time, so a model swap needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnCheckedChangeListener(this.sortChipGroup, this.onCheckedChangeCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.google.android.material.chip.ChipGroup callbackArg_0, int callbackArg_1) {
        // activityViewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewModel = mActivityViewModel;
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;



        activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        // A selection made while no model is set is ignored.
        if (activityViewModelJavaLangObjectNull) {




            // callbackArg_1 is the checked id reported by the ChipGroup listener and is forwarded
            // unchanged.
            activityViewModel.onCheckChanged(callbackArg_1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.selectedPayeeSortOptionLiveData
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
