/*
 * Keeps the quick bill pay amount bottom sheet in step with an AmountBottomSheetViewModel, in both
 * directions. Eleven MutableLiveData values from the view model drive what the sheet shows: which
 * amount chips are visible, the chip texts, the entered amount, the error message, whether the
 * confirm button shows and the toolbar elevation. Eight listener objects send chip clicks, confirm
 * clicks, numpad presses and scroll events back to view-model methods. Bits 0–10 of the shared
 * mDirtyFlags belong to these LiveData, bit 11 to the view model and bit 12 to a full refresh.
 * setViewModel and onFieldChange set bits, and executeBindings reads them, clears them, refetches
 * what is marked and updates only the matching views.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;

/**
 * Implements the three callback Listener interfaces so that each callback object built in the
 * constructor can call back into one of the _internalCallbackOn methods below, passing the source
 * id it was created with.
 */
public class QuickBillPayAmountBottomSheetBindingImpl extends QuickBillPayAmountBottomSheetBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener, com.nortaria.mobile.orb.generated.callback.OnScroll.Listener, com.nortaria.mobile.orb.generated.callback.OnPress.Listener {

    /**
     * Stays null because the layout includes no other layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the views that have no binding expressions to their slots in the bindings
     * array (12, 13 and 14). mapBindings finds the views in slots 0–11 from their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout in slot 0. The base class has no field for it, so it is kept here and
     * its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener with source id 5. It is set on the fifty chip, and a click calls
     * onChipClick(FIFTY). The number in the field name is not the source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Scroll listener with source id 1, attached to amountScrollView through setOnScrollListener.
     * Its boolean argument goes straight to viewModel.onScroll.
     */
    @Nullable
    private final com.nortaria.mobile.common.ui.OnScroll mCallback55;
    /**
     * Click listener with source id 8, set on the confirm button; a click calls
     * onConfirmAmountButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Click listener with source id 2, set on the amount-due chip; a click calls
     * onChipClick(AMOUNT_DUE).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Click listener with source id 3, set on the last-paid chip; a click calls
     * onChipClick(LAST_PAID).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Click listener with source id 6, set on the hundred chip; a click calls
     * onChipClick(HUNDRED).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Click listener with source id 4, set on the twenty chip; a click calls onChipClick(TWENTY).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Press listener with source id 7, attached to the numpad through setOnNumPressListener. Each
     * pressed NumpadButton goes to viewModel.onNumPress.
     */
    @Nullable
    private final com.nortaria.mobile.common.ui.OnPress mCallback61;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_bill_pay_amount_bottom_sheet_title, 12);
        sViewsWithIds.put(R.id.amount_chip_scroll_view, 13);
        sViewsWithIds.put(R.id.amount_chip_group, 14);
    }

    /**
     * mapBindings walks the root view and fills an array of 15 view slots (0–14), using tags and
     * sViewsWithIds. The private constructor then reads views from that array by slot number.
     */
    public QuickBillPayAmountBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuickBillPayAmountBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of local observable fields. It matches the registration
        // ids 0–10 used by updateLiveDataRegistration and onFieldChange. The casts must follow the
        // base constructor's parameter order, so reordering either side swaps views.
        super(bindingComponent, root, 11
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.zennolor.android.iris.numpad.IrisNumpadView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            );
        // Once mapBindings has found the tagged views, their tags are no longer needed, so they
        // are cleared here, root included.
        this.amountErrorMsg.setTag(null);
        this.amountNumPad.setTag(null);
        this.amountScrollView.setTag(null);
        this.amountTextView.setTag(null);
        this.confirmAmountButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickBillAmountPayToolbar.setTag(null);
        this.quickBillPayAmountDueChip.setTag(null);
        this.quickBillPayFiftyChip.setTag(null);
        this.quickBillPayHundredChip.setTag(null);
        this.quickBillPayLastPaidAmountChip.setTag(null);
        this.quickBillPayTwentyChip.setTag(null);
        // Stores this binding on the root view, so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback59 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 5);
        // Source ids 1–8 pick the case handled in the _internalCallbackOn methods. The click ids
        // 2, 3, 4, 5, 6 and 8 must stay distinct, because _internalCallbackOnClick switches on
        // them.
        mCallback55 = new com.nortaria.mobile.orb.generated.callback.OnScroll(this, 1);
        mCallback62 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 8);
        mCallback56 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 6);
        mCallback58 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.nortaria.mobile.orb.generated.callback.OnPress(this, 7);
        // Called last so that every view field and listener object exists before the first rebind.
        // It is what causes the listeners to be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules a call to executeBindings; the views are not updated synchronously here.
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
        if (6 == variableId) {
            setViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        // The listeners are not reinstalled here, because they read mViewModel only when an event
        // arrives.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChipTwentyVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChipLastPaidVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChipFiftyVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbarElevationLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelShowConfirmButtonLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelChipAmountDueVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelChipLastPaidAmountTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelChipHundredVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelChipAmountDueTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAmountErrorMsgTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler follows the same pattern: it sets its single bit only when fieldId is
     * 0 and returns true to request a rebind. Any other fieldId returns false and leaves the flags
     * unchanged. This handler owns bit 0 (0x1).
     */
    private boolean onChangeViewModelChipTwentyVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChipTwentyVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipLastPaidVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChipLastPaidVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipFiftyVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChipFiftyVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10), which leads only to re-reading the elevation and calling setElevation on
     * the toolbar.
     */
    private boolean onChangeViewModelToolbarElevationLiveData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelToolbarElevationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConfirmButtonLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowConfirmButtonLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipAmountDueVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChipAmountDueVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipLastPaidAmountTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChipLastPaidAmountTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipHundredVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChipHundredVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipAmountDueTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChipAmountDueTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is the highest LiveData bit. Bits 11 and 12 are set only by setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelAmountErrorMsgTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountErrorMsgTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the same lock the setters use. A change
        // that arrives during this pass then sets a fresh bit and requests another pass instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null (and 0f). A block that is skipped leaves its value null, but
        // the view update for that value uses the same mask, so the null is never applied.
        java.lang.Boolean viewModelChipTwentyVisibleValue = null;
        java.lang.String viewModelAmountTextValue = null;
        java.lang.Float viewModelToolbarElevationValue = null;
        float viewModelToolbarElevationValueUnbox = 0f;
        java.lang.Boolean viewModelChipFiftyVisibleValue = null;
        java.lang.Boolean viewModelShowConfirmButtonValue = null;
        java.lang.String viewModelChipAmountDueTextValue = null;
        java.lang.Boolean viewModelChipLastPaidVisibleValue = null;
        java.lang.Boolean viewModelChipAmountDueVisibleValue = null;
        java.lang.String viewModelAmountErrorMsgTextValue = null;
        java.lang.String viewModelChipLastPaidAmountTextValue = null;
        java.lang.Boolean viewModelChipHundredVisibleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChipTwentyVisibleLiveData = null;
        // Reads mViewModel once, so the whole pass works on a single view model even if
        // setViewModel runs in the meantime.
        com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChipLastPaidVisibleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountTextLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChipFiftyVisibleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelToolbarElevationLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowConfirmButtonLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChipAmountDueVisibleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChipLastPaidAmountTextLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChipHundredVisibleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChipAmountDueTextLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountErrorMsgTextLiveData = null;

        // 0x1fff covers bits 0–12. When no bit is set, every read block is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 combines bit 0 with bits 11 and 12. The twenty-chip value is refetched when
            // that LiveData emits, when the view model is replaced, or after invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipTwentyVisibleLiveData
                        viewModelChipTwentyVisibleLiveData = viewModel.getChipTwentyVisibleLiveData();
                    }
                    // Moves observer slot 0 onto the LiveData instance just read, or removes it
                    // when that instance is null. The slot number must match case 0 in
                    // onFieldChange, or updates would set the wrong bit.
                    updateLiveDataRegistration(0, viewModelChipTwentyVisibleLiveData);


                    // With no view model or no LiveData the value stays null, and null is what
                    // gets passed to setVisibleOrGone.
                    if (viewModelChipTwentyVisibleLiveData != null) {
                        // read viewModel.chipTwentyVisibleLiveData.getValue()
                        viewModelChipTwentyVisibleValue = viewModelChipTwentyVisibleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipLastPaidVisibleLiveData
                        viewModelChipLastPaidVisibleLiveData = viewModel.getChipLastPaidVisibleLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelChipLastPaidVisibleLiveData);


                    if (viewModelChipLastPaidVisibleLiveData != null) {
                        // read viewModel.chipLastPaidVisibleLiveData.getValue()
                        viewModelChipLastPaidVisibleValue = viewModelChipLastPaidVisibleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amountTextLiveData
                        viewModelAmountTextLiveData = viewModel.getAmountTextLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelAmountTextLiveData);


                    if (viewModelAmountTextLiveData != null) {
                        // read viewModel.amountTextLiveData.getValue()
                        viewModelAmountTextValue = viewModelAmountTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipFiftyVisibleLiveData
                        viewModelChipFiftyVisibleLiveData = viewModel.getChipFiftyVisibleLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelChipFiftyVisibleLiveData);


                    if (viewModelChipFiftyVisibleLiveData != null) {
                        // read viewModel.chipFiftyVisibleLiveData.getValue()
                        viewModelChipFiftyVisibleValue = viewModelChipFiftyVisibleLiveData.getValue();
                    }
            }
            // Unlike the other values, the elevation is unboxed. A missing view model, a missing
            // LiveData or a null value therefore gives 0f, which flattens the toolbar.
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolbarElevationLiveData
                        viewModelToolbarElevationLiveData = viewModel.getToolbarElevationLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelToolbarElevationLiveData);


                    if (viewModelToolbarElevationLiveData != null) {
                        // read viewModel.toolbarElevationLiveData.getValue()
                        viewModelToolbarElevationValue = viewModelToolbarElevationLiveData.getValue();
                    }


                    // unbox viewModel.toolbarElevationLiveData.getValue(), null becomes 0
                    viewModelToolbarElevationValueUnbox = ViewDataBinding.safeUnbox(viewModelToolbarElevationValue);
            }
            // The confirm button's visibility is refreshed on bit 5 together with bits 11 and 12.
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showConfirmButtonLiveData
                        viewModelShowConfirmButtonLiveData = viewModel.getShowConfirmButtonLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelShowConfirmButtonLiveData);


                    if (viewModelShowConfirmButtonLiveData != null) {
                        // read viewModel.showConfirmButtonLiveData.getValue()
                        viewModelShowConfirmButtonValue = viewModelShowConfirmButtonLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipAmountDueVisibleLiveData
                        viewModelChipAmountDueVisibleLiveData = viewModel.getChipAmountDueVisibleLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelChipAmountDueVisibleLiveData);


                    if (viewModelChipAmountDueVisibleLiveData != null) {
                        // read viewModel.chipAmountDueVisibleLiveData.getValue()
                        viewModelChipAmountDueVisibleValue = viewModelChipAmountDueVisibleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipLastPaidAmountTextLiveData
                        viewModelChipLastPaidAmountTextLiveData = viewModel.getChipLastPaidAmountTextLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelChipLastPaidAmountTextLiveData);


                    if (viewModelChipLastPaidAmountTextLiveData != null) {
                        // read viewModel.chipLastPaidAmountTextLiveData.getValue()
                        viewModelChipLastPaidAmountTextValue = viewModelChipLastPaidAmountTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipHundredVisibleLiveData
                        viewModelChipHundredVisibleLiveData = viewModel.getChipHundredVisibleLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelChipHundredVisibleLiveData);


                    if (viewModelChipHundredVisibleLiveData != null) {
                        // read viewModel.chipHundredVisibleLiveData.getValue()
                        viewModelChipHundredVisibleValue = viewModelChipHundredVisibleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chipAmountDueTextLiveData
                        viewModelChipAmountDueTextLiveData = viewModel.getChipAmountDueTextLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelChipAmountDueTextLiveData);


                    if (viewModelChipAmountDueTextLiveData != null) {
                        // read viewModel.chipAmountDueTextLiveData.getValue()
                        viewModelChipAmountDueTextValue = viewModelChipAmountDueTextLiveData.getValue();
                    }
            }
            // 0x1c00 is bit 10 together with bits 11 and 12. Its view update below uses the same
            // mask.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amountErrorMsgTextLiveData
                        viewModelAmountErrorMsgTextLiveData = viewModel.getAmountErrorMsgTextLiveData();
                    }
                    updateLiveDataRegistration(10, viewModelAmountErrorMsgTextLiveData);


                    if (viewModelAmountErrorMsgTextLiveData != null) {
                        // read viewModel.amountErrorMsgTextLiveData.getValue()
                        viewModelAmountErrorMsgTextValue = viewModelAmountErrorMsgTextLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountErrorMsg, viewModelAmountErrorMsgTextValue);
        }
        // Only bit 12 installs the listeners, so they are set on the first pass and again after
        // each invalidateAll. A new view model needs no reinstall.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnNumPressListener(this.amountNumPad, mCallback61);
            // The numpad and the scroll view get their listeners through binding adapters; the
            // chips and the confirm button use the standard View.setOnClickListener.
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnScrollListener(this.amountScrollView, mCallback55);
            this.confirmAmountButton.setOnClickListener(mCallback62);
            this.quickBillPayAmountDueChip.setOnClickListener(mCallback56);
            this.quickBillPayFiftyChip.setOnClickListener(mCallback59);
            this.quickBillPayHundredChip.setOnClickListener(mCallback60);
            this.quickBillPayLastPaidAmountChip.setOnClickListener(mCallback57);
            this.quickBillPayTwentyChip.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelAmountTextValue);
        }
        // The confirm button goes through setVisible, while every amount chip below goes through
        // setVisibleOrGone.
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.confirmAmountButton, viewModelShowConfirmButtonValue);
        }
        // The elevation is read at any API level but applied only on API 21 or later. On older
        // builds the toolbar keeps its layout elevation.
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.quickBillAmountPayToolbar.setElevation(viewModelToolbarElevationValueUnbox);
            }
        }
        // The amount-due chip has two separate bits: bit 9 for its text and bit 6 for its
        // visibility. Either one can update without the other.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickBillPayAmountDueChip, viewModelChipAmountDueTextValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayAmountDueChip, viewModelChipAmountDueVisibleValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayFiftyChip, viewModelChipFiftyVisibleValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayHundredChip, viewModelChipHundredVisibleValue);
        }
        // The last-paid chip likewise has bit 7 for its text and bit 1 for its visibility. The
        // fifty, hundred and twenty chips are bound only for visibility.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickBillPayLastPaidAmountChip, viewModelChipLastPaidAmountTextValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayLastPaidAmountChip, viewModelChipLastPaidVisibleValue);
        }
        // The twenty chip's visibility comes from bit 0, the last bit handled in a pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayTwentyChip, viewModelChipTwentyVisibleValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor. For example, a tap
        // on the hundred chip arrives through mCallback60 as id 6 and calls onChipClick(HUNDRED).
        // Ids 1 and 7 never reach this switch, and any other id does nothing.
        switch(sourceId) {
            case 5: {
                // A click made while no view model is set is dropped without an error. Every case
                // repeats this check.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChipClick(com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel.AmountChip.FIFTY);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onChipClick(com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel.AmountChip.AMOUNT_DUE);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onChipClick(com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel.AmountChip.LAST_PAID);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel.onConfirmAmountButtonClick();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {


                    viewModel.onChipClick(com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel.AmountChip.HUNDRED);
                }
                break;
            }
            // The twenty chip's case declares its own null-check flag, but the result is the same
            // as in the other cases: onChipClick(TWENTY) runs only when a view model is present.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;



                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.onChipClick(com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel.AmountChip.TWENTY);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnScroll(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onScroll(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnPress(int sourceId , com.zennolor.android.iris.numpad.NumpadButton callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNumPress(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.chipTwentyVisibleLiveData
        flag 1 (0x2L): viewModel.chipLastPaidVisibleLiveData
        flag 2 (0x4L): viewModel.amountTextLiveData
        flag 3 (0x8L): viewModel.chipFiftyVisibleLiveData
        flag 4 (0x10L): viewModel.toolbarElevationLiveData
        flag 5 (0x20L): viewModel.showConfirmButtonLiveData
        flag 6 (0x40L): viewModel.chipAmountDueVisibleLiveData
        flag 7 (0x80L): viewModel.chipLastPaidAmountTextLiveData
        flag 8 (0x100L): viewModel.chipHundredVisibleLiveData
        flag 9 (0x200L): viewModel.chipAmountDueTextLiveData
        flag 10 (0x400L): viewModel.amountErrorMsgTextLiveData
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
