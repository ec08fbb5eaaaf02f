/*
 * Keeps a payee card layout in step with a PayeeViewModel by observing thirty-four of its LiveData
 * values and pushing their current values into the card's views. Each observed LiveData owns one
 * bit of a 64-bit dirty mask: a change sets its bit and requests a rebind, and executeBindings
 * later re-reads only the values whose bit, the view-model bit or the full-rebind bit is set. The
 * visibility of four sub texts and one button goes through extra branch bits set on a local copy
 * of the mask. Seven clickable views call back into view-model handlers, and memo edits are
 * written back into the memo LiveData.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel;
import com.nortaria.mobile.common.ui.BindingAdaptersKt;
import com.nortaria.mobile.orb.R;

/**
 * Implements the click-callback listener interface so the seven per-view listeners built in the
 * constructor can hand their numeric source id back to _internalCallbackOnClick. The view fields
 * and mViewModel are not declared here; they come from the base class through the super
 * constructor call. This class decides which views change when each observed value changes, and in
 * what order.
 */
public class QuickBillPayPayeeCardBindingImpl extends QuickBillPayPayeeCardBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so null is passed through to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expressions to their slots in the bindings
     * array, so mapBindings can place them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 33 and 34 sit past the tagged views in slots 0 to 32; the constructor passes them
        // on as an ImageView and a ProgressBar, and this class does not touch either of them
        // again.
        sViewsWithIds.put(R.id.payment_method_error_view_icon, 33);
        sViewsWithIds.put(R.id.payee_card_progress, 34);
    }
    /**
     * Slot 0 of the bindings array; it is kept only so the card-wide click listener can be
     * attached to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The seven click listeners are final and built once in the constructor; each carries a fixed
     * source id from 1 to 7 that _internalCallbackOnClick maps to one view-model handler, so none
     * of them holds the view model itself.
     */
    private final android.view.View.OnClickListener cardClickListener;
    private final android.view.View.OnClickListener successViewClickListener;
    private final android.view.View.OnClickListener viewActivityClickListener;
    private final android.view.View.OnClickListener editAmountClickListener;
    private final android.view.View.OnClickListener submitPaymentClickListener;
    private final android.view.View.OnClickListener editMethodAndDateClickListener;
    private final android.view.View.OnClickListener scheduleAnotherPaymentClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener payeePaymentMemoActionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the memo edit text changes, through the text watcher attached during the
        // full-rebind pass; it copies the view's current text into the view model's memo LiveData,
        // the write-back half of the memo binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.payeePaymentActionMemoTextLiveData.getValue()
            java.lang.String payeePaymentMemoActionEditTextandroidTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(payeePaymentMemoActionEditText);
            // viewModel
            com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.payeePaymentActionMemoTextLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayeePaymentActionMemoTextLiveData = null;



            // The view model is read once into a local; with no view model set, or with a null
            // memo LiveData below, the typed text is dropped and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Fetches the same MutableLiveData that executeBindings observes in slot 3, so the
                // write below comes back to this binding as a slot-3 change.
                viewModelPayeePaymentActionMemoTextLiveData = viewModel.getPayeePaymentActionMemoTextLiveData();

                boolean viewModelPayeePaymentActionMemoTextLiveDataJavaLangObjectNull = false;
                viewModelPayeePaymentActionMemoTextLiveDataJavaLangObjectNull = (viewModelPayeePaymentActionMemoTextLiveData) != (null);
                if (viewModelPayeePaymentActionMemoTextLiveDataJavaLangObjectNull) {


                    // setValue must run on the main thread, which holds because text watchers are
                    // called there; it notifies active observers, which sets bit 0x8 and schedules
                    // a pass that writes the text back into the edit text.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the round trip ends there.
                    viewModelPayeePaymentActionMemoTextLiveData.setValue(((java.lang.String) (payeePaymentMemoActionEditTextandroidTextValue)));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated tree under root and fills a 35-element
     * array, slot 0 for the root layout, 1 to 32 for tagged views and 33 and 34 for the views
     * listed in sViewsWithIds; that array goes to the private constructor.
     */
    public QuickBillPayPayeeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private QuickBillPayPayeeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 34 is the number of observable slots this binding can register, matching local field
        // ids 0 to 33 in onFieldChange. The casts must follow the parameter order of the base
        // constructor; a view of another type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 34
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tag each view carried for mapBindings, so once mapping is done the views'
        // tags are free for other use.
        this.payeeAccountName.setTag(null);
        this.payeeAccountNumber.setTag(null);
        this.payeeCardErrorMsg.setTag(null);
        this.payeeCardExpandedLoading.setTag(null);
        this.payeeCardSuccessImg.setTag(null);
        this.payeeCardSuccessTitle.setTag(null);
        this.payeeCardSuccessView.setTag(null);
        this.payeePaymentAmount.setTag(null);
        this.payeePaymentAmountActionIcon.setTag(null);
        this.payeePaymentAmountActionSubText.setTag(null);
        this.payeePaymentAmountActionText.setTag(null);
        this.payeePaymentDateActionIcon.setTag(null);
        this.payeePaymentDateActionSubText.setTag(null);
        this.payeePaymentDateActionText.setTag(null);
        this.payeePaymentDateHeader.setTag(null);
        this.payeePaymentMemoActionCharCount.setTag(null);
        this.payeePaymentMemoActionEditText.setTag(null);
        this.payeePaymentMemoActionIcon.setTag(null);
        this.payeePaymentMemoActionSubText.setTag(null);
        this.payeePaymentMethodActionIcon.setTag(null);
        this.payeePaymentMethodActionSubTextFee.setTag(null);
        this.payeePaymentMethodActionText.setTag(null);
        this.payeePaymentMethodHeader.setTag(null);
        this.payeePaymentSubText.setTag(null);
        this.payeePaymentSubTextIcon.setTag(null);
        this.payeeScheduleAnotherPaymentButton.setTag(null);
        this.payeeSubmitPaymentButton.setTag(null);
        this.payeeViewActivityButton.setTag(null);
        this.paymentAmountActionClickArea.setTag(null);
        this.paymentMethodAndDateActionClickArea.setTag(null);
        this.paymentMethodErrorView.setTag(null);
        this.paymentMethodErrorViewMsg.setTag(null);
        // Only the root layout is read from slot 0 here; the other slots were handed to the base
        // class above.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        editMethodAndDateClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 3);
        // Each number is the sourceId that _internalCallbackOnClick switches on: 1 card, 2 edit
        // amount, 3 edit method and date, 4 submit, 5 schedule another, 6 view activity, 7 success
        // view. Changing a number here without the matching case sends the click to a different
        // handler.
        successViewClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 7);
        viewActivityClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 6);
        cardClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        submitPaymentClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 4);
        editAmountClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        scheduleAnotherPaymentClickListener = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 5);
        // Runs last so the listeners exist before the first pass; bit 35 makes that pass attach
        // them and read every observed value.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Bit 35 alone is enough because every value mask in executeBindings
     * includes 0xc00000000, bits 34 and 35; for example the payee-name check gives 0xc00800000 &
     * 0x800000000 = 0x800000000, which is non-zero. Bit 35 is also the only bit that attaches the
     * click listeners and the memo text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced; nothing is lost, since
                // bit 35 already selects every update. It also replaces the all-ones value
                // mDirtyFlags holds before the constructor calls this.
                mDirtyFlags = 0x800000000L;
        }
        // Schedules the pass outside the lock; the pass itself snapshots and clears the mask.
        requestRebind();
    }

    /**
     * True while any bit of mDirtyFlags is set; a mask just cleared by executeBindings reads as
     * false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the same id setViewModel notifies with; any other id returns
     * false so the caller can tell the variable does not belong to this layout. A value of the
     * wrong type for id 6 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 34, which, like bit 35, is part of every value mask, so
     * the next pass fetches each LiveData again from the new model and registers observers on it.
     */
    @Override
    public void setViewModel(com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel ViewModel) {
        // The field is written before the flag is set, so a pass started by the flag sees the new
        // model. A null model is accepted; the next pass then reads null LiveData, so text values
        // become null and unboxed values false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        // Tells observers of this binding that its view-model property changed, using the same id
        // setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData in slot localFieldId changes; each slot
     * maps to one handler that ORs bit 1 << localFieldId into mDirtyFlags. For example a change in
     * slot 23, the payee name, sets 0x800000. Returning true tells the base class a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayeePaymentActionMethodTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitPaymentButtonEnabledLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPayeePaymentActionShowMemoSubText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPayeePaymentActionMemoTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPayeePaymentMemoCharLimitTextColorResIdLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPayeeCardExpandedScheduledPaymentOptionsLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPayeePaymentActionIsElectronic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPayeePaymentAmountTextColorResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPayeePaymentActionDateHeaderLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPayeeCardShowSuccessViewLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPayeePaymentSubTextColorResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelPayeePaymentSubTextIconTintResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelPayeeCardSuccessViewIconResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPayeePaymentActionMemoCharCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelPayeePaymentSubTextIconResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelPayeeCardShowNoPaymentMethodsViewLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPayeePaymentActionMemoCharLimit((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelPayeeCardShowLoadingViewLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelPaymentSubTextIconVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelPayeePaymentSubTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelPayeeCardSuccessViewTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelPayeeCardSuccessViewIconColorResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelPayeePaymentActionMethodSubTextFeeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelPayeeNameTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelPayeePaymentActionAmountSubTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelPayeePaymentActionDateSubTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelPayeeCardSuccessViewMessageLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelPayeeAccountNumberTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelPayeePaymentActionAmountTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelPayeePaymentActionDateSubTextColorResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 30 :
                return onChangeViewModelPayeePaymentActionDateTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelPayeeCardExpandedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeViewModelPayeePaymentMethodsErrorViewMessageLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeViewModelPayeePaymentAmountTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot is ignored and requests no rebind.
        return false;
    }
    /**
     * Every handler follows the same rule: only fieldId 0, the whole-value change a LiveData
     * reports, marks the bit; any other id returns false and leaves the mask alone. Slot 0 is bit
     * 0x1, read back by the 0xc00000001 checks for the payment-method text.
     */
    private boolean onChangeViewModelPayeePaymentActionMethodTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionMethodTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The mask is changed under the same lock executeBindings uses for its
                    // snapshot, so a bit set during a pass survives for the next one.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the submit button's enabled state.
     */
    private boolean onChangeViewModelSubmitPaymentButtonEnabledLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitPaymentButtonEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 has no read block of its own: it is part of the card-expanded mask 0xc83400004, and
     * the show-memo value is only fetched when that block finds the card expanded.
     */
    private boolean onChangeViewModelPayeePaymentActionShowMemoSubText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeePaymentActionShowMemoSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also set as the user types, since the inverse listener writes into this LiveData.
     */
    private boolean onChangeViewModelPayeePaymentActionMemoTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionMemoTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the pass resolve the char-count colour again.
     */
    private boolean onChangeViewModelPayeePaymentMemoCharLimitTextColorResIdLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPayeePaymentMemoCharLimitTextColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the view-activity button directly and, through mask 0xc00000060 shared with
     * bit 0x40, the schedule-another button.
     */
    private boolean onChangeViewModelPayeeCardExpandedScheduledPaymentOptionsLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeeCardExpandedScheduledPaymentOptionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-enters the scheduled-options block, which sets branch bit 41 only when options
     * are expanded; only then is this value fetched.
     */
    private boolean onChangeViewModelPayeePaymentActionIsElectronic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPayeePaymentActionIsElectronic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentAmountTextColorResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeePaymentAmountTextColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentActionDateHeaderLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionDateHeaderLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardShowSuccessViewLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeeCardShowSuccessViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Colour bits such as 0x400 carry resource ids; they are turned into colour ints during the
     * pass, not here.
     */
    private boolean onChangeViewModelPayeePaymentSubTextColorResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeePaymentSubTextColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentSubTextIconTintResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeePaymentSubTextIconTintResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardSuccessViewIconResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeeCardSuccessViewIconResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 carries a ready-made char-count string; the binding does no counting of its own.
     */
    private boolean onChangeViewModelPayeePaymentActionMemoCharCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelPayeePaymentActionMemoCharCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentSubTextIconResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeePaymentSubTextIconResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardShowNoPaymentMethodsViewLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeeCardShowNoPaymentMethodsViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 updates the memo edit text's maximum length.
     */
    private boolean onChangeViewModelPayeePaymentActionMemoCharLimit(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPayeePaymentActionMemoCharLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardShowLoadingViewLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeeCardShowLoadingViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentSubTextIconVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSubTextIconVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentSubTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentSubTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardSuccessViewTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeeCardSuccessViewTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardSuccessViewIconColorResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeeCardSuccessViewIconColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 is read in two places: once for the fee text, and again through the
     * card-expanded block to decide whether the fee sub text is shown.
     */
    private boolean onChangeViewModelPayeePaymentActionMethodSubTextFeeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionMethodSubTextFeeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeNameTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeeNameTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1000000 and, in the next handler, 0x2000000 play the same double role for the amount
     * and date sub texts.
     */
    private boolean onChangeViewModelPayeePaymentActionAmountSubTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionAmountSubTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentActionDateSubTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionDateSubTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeCardSuccessViewMessageLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeeCardSuccessViewMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeeAccountNumberTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeeAccountNumberTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentActionAmountTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionAmountTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentActionDateSubTextColorResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPayeePaymentActionDateSubTextColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayeePaymentActionDateTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentActionDateTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 reaches furthest: it reruns the card-expanded block, which decides all four
     * sub-text branches again, and it feeds fourteen setVisibleOrGone calls on the action views.
     */
    private boolean onChangeViewModelPayeeCardExpandedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayeeCardExpandedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 is checked with mask 0xd00000000, that is bits 32, 34 and 35.
     */
    private boolean onChangeViewModelPayeePaymentMethodsErrorViewMessageLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentMethodsErrorViewMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 is checked with mask 0xe00000000, bits 33, 34 and 35.
     */
    private boolean onChangeViewModelPayeePaymentAmountTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayeePaymentAmountTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two stages. First, for each dirty value, it fetches the LiveData
     * from the view model again, registers it in its slot and reads its value; then it writes only
     * the views whose masks meet the snapshot. In between, branch bits 36 to 45 are set on the
     * local copy to pick which conditional values to read, and derived booleans are forced false
     * when their condition does not hold.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, so a LiveData change arriving while
        // views are being written sets a fresh bit and gets another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model even if setViewModel
        // runs meanwhile; that call sets bit 34 and gets its own pass.
        PayeeViewModel viewModel = mViewModel;
        // All locals start as null, false or 0. Each view write below is guarded by a mask that
        // matches the block supplying its value, so a default is never written over a view whose
        // source did not change.
        MutableLiveData<String> viewModelPayeePaymentActionMethodTextLiveData = null;
        String viewModelPayeePaymentActionMethodTextLiveDataValue = null;
        MutableLiveData<Boolean> viewModelSubmitPaymentButtonEnabledLiveData = null;
        boolean submitPaymentButtonEnabled = false;
        MutableLiveData<String> viewModelPayeePaymentActionMemoTextLiveData = null;
        String viewModelPayeePaymentActionMemoTextLiveDataValue = null;
        LiveData<Integer> viewModelPayeePaymentMemoCharLimitTextColorResIdLiveData = null;
        int memoCharLimitTextColor = 0;
        MutableLiveData<Boolean> viewModelPayeeCardExpandedScheduledPaymentOptionsLiveData = null;
        Boolean viewModelPayeeCardExpandedScheduledPaymentOptionsLiveDataValue = null;
        boolean scheduledPaymentOptionsExpanded = false;
        MutableLiveData<Integer> viewModelPayeePaymentAmountTextColorResIdLiveData = null;
        int paymentAmountTextColor = 0;
        MutableLiveData<String> viewModelPayeePaymentActionDateHeaderLiveData = null;
        String viewModelPayeePaymentActionDateHeaderLiveDataValue = null;
        MutableLiveData<Boolean> viewModelPayeeCardShowSuccessViewLiveData = null;
        Boolean viewModelPayeeCardShowSuccessViewLiveDataValue = null;
        MutableLiveData<Integer> viewModelPayeePaymentSubTextColorResIdLiveData = null;
        int paymentSubTextColor = 0;
        MutableLiveData<Integer> viewModelPayeePaymentSubTextIconTintResIdLiveData = null;
        int paymentSubTextIconTint = 0;
        MutableLiveData<Integer> viewModelPayeeCardSuccessViewIconResIdLiveData = null;
        Integer viewModelPayeeCardSuccessViewIconResIdLiveDataValue = null;
        LiveData<String> viewModelPayeePaymentActionMemoCharCount = null;
        String viewModelPayeePaymentActionMemoCharCountLiveDataValue = null;
        MutableLiveData<Integer> viewModelPayeePaymentSubTextIconResIdLiveData = null;
        Integer viewModelPayeePaymentSubTextIconResIdLiveDataValue = null;
        MutableLiveData<Boolean> viewModelPayeeCardShowNoPaymentMethodsViewLiveData = null;
        Boolean viewModelPayeeCardShowNoPaymentMethodsViewLiveDataValue = null;
        LiveData<Integer> viewModelPayeePaymentActionMemoCharLimit = null;
        int memoCharLimit = 0;
        MutableLiveData<Boolean> viewModelPayeeCardShowLoadingViewLiveData = null;
        Boolean viewModelPayeeCardShowLoadingViewLiveDataValue = null;
        MutableLiveData<Boolean> viewModelPaymentSubTextIconVisibleLiveData = null;
        Boolean viewModelPaymentSubTextIconVisibleLiveDataValue = null;
        MutableLiveData<String> viewModelPayeePaymentSubTextLiveData = null;
        String viewModelPayeePaymentSubTextLiveDataValue = null;
        boolean paymentSubTextNotEmpty = false;
        MutableLiveData<String> viewModelPayeeCardSuccessViewTitleLiveData = null;
        String viewModelPayeeCardSuccessViewTitleLiveDataValue = null;
        MutableLiveData<Integer> viewModelPayeeCardSuccessViewIconColorResIdLiveData = null;
        int successViewIconColor = 0;
        MutableLiveData<String> viewModelPayeePaymentActionMethodSubTextFeeLiveData = null;
        String viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue = null;
        MutableLiveData<String> viewModelPayeeNameTextLiveData = null;
        String viewModelPayeeNameTextLiveDataValue = null;
        MutableLiveData<String> viewModelPayeePaymentActionAmountSubTextLiveData = null;
        String viewModelPayeePaymentActionAmountSubTextLiveDataValue = null;
        MutableLiveData<String> viewModelPayeePaymentActionDateSubTextLiveData = null;
        String viewModelPayeePaymentActionDateSubTextLiveDataValue = null;
        MutableLiveData<String> viewModelPayeeCardSuccessViewMessageLiveData = null;
        String viewModelPayeeCardSuccessViewMessageLiveDataValue = null;
        MutableLiveData<String> viewModelPayeeAccountNumberTextLiveData = null;
        String viewModelPayeeAccountNumberTextLiveDataValue = null;
        MutableLiveData<String> viewModelPayeePaymentActionAmountTextLiveData = null;
        String viewModelPayeePaymentActionAmountTextLiveDataValue = null;
        MutableLiveData<Integer> viewModelPayeePaymentActionDateSubTextColorResIdLiveData = null;
        int dateSubTextColor = 0;
        MutableLiveData<String> viewModelPayeePaymentActionDateTextLiveData = null;
        String viewModelPayeePaymentActionDateTextLiveDataValue = null;
        MutableLiveData<Boolean> viewModelPayeeCardExpandedLiveData = null;
        Boolean viewModelPayeeCardExpandedLiveDataValue = null;
        boolean viewModelCardExpanded = false;
        MutableLiveData<String> viewModelPayeePaymentMethodsErrorViewMessageLiveData = null;
        String viewModelPayeePaymentMethodsErrorViewMessageLiveDataValue = null;
        MutableLiveData<String> viewModelPayeePaymentAmountTextLiveData = null;
        String viewModelPayeePaymentAmountTextLiveDataValue = null;
        MutableLiveData<Boolean> viewModelPayeePaymentActionShowMemoSubText = null;
        boolean showMemoSubText = false;
        LiveData<Boolean> viewModelPayeePaymentActionIsElectronic = null;
        boolean notElectronic = false;
        boolean methodSubTextFeeNotEmpty = false;
        boolean amountSubTextNotEmpty = false;
        boolean dateSubTextNotEmpty = false;

        // 0xfffffffff covers bits 0 to 35, every value bit plus the view-model and full-rebind
        // bits; with none of them set, no LiveData is fetched or read.
        if ((dirtyFlags & 0xfffffffffL) != 0) {


            // Example: a method-text change sets 0x1; 0x1 & 0xc00000001 is non-zero, and no other
            // read block includes bit 0, so this block and the method-text write are the only
            // per-value steps that run.
            if ((dirtyFlags & 0xc00000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionMethodTextLiveData
                        viewModelPayeePaymentActionMethodTextLiveData = viewModel.getPayeePaymentActionMethodTextLiveData();
                    }
                    // Registers the observer for slot 0 on the LiveData the model now returns,
                    // replacing an earlier one; a null LiveData leaves the slot unobserved.
                    // Observation through a binding only starts once a lifecycle owner is set on
                    // it.
                    updateLiveDataRegistration(0, viewModelPayeePaymentActionMethodTextLiveData);


                    // A null LiveData and a null value both leave the method text null.
                    if (viewModelPayeePaymentActionMethodTextLiveData != null) {
                        // read viewModel.payeePaymentActionMethodTextLiveData.getValue()
                        viewModelPayeePaymentActionMethodTextLiveDataValue = viewModelPayeePaymentActionMethodTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitPaymentButtonEnabledLiveData
                        viewModelSubmitPaymentButtonEnabledLiveData = viewModel.getSubmitPaymentButtonEnabledLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSubmitPaymentButtonEnabledLiveData);


                    // safeUnbox turns a missing LiveData or a null value into false, so the submit
                    // button stays disabled until the model supplies true.
                    submitPaymentButtonEnabled = ViewDataBinding.safeUnbox(viewModelSubmitPaymentButtonEnabledLiveData != null ? viewModelSubmitPaymentButtonEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc00000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionMemoTextLiveData
                        viewModelPayeePaymentActionMemoTextLiveData = viewModel.getPayeePaymentActionMemoTextLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelPayeePaymentActionMemoTextLiveData);


                    if (viewModelPayeePaymentActionMemoTextLiveData != null) {
                        // read viewModel.payeePaymentActionMemoTextLiveData.getValue()
                        viewModelPayeePaymentActionMemoTextLiveDataValue = viewModelPayeePaymentActionMemoTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentMemoCharLimitTextColorResIdLiveData
                        viewModelPayeePaymentMemoCharLimitTextColorResIdLiveData = viewModel.getPayeePaymentMemoCharLimitTextColorResIdLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPayeePaymentMemoCharLimitTextColorResIdLiveData);


                    memoCharLimitTextColor = ViewDataBinding.safeUnbox(viewModelPayeePaymentMemoCharLimitTextColorResIdLiveData != null ? viewModelPayeePaymentMemoCharLimitTextColorResIdLiveData.getValue() : null);
            }
            // Mask 0xc00000060 reruns this block when the scheduled-options flag (bit 5) or the
            // electronic flag (bit 6) changes, because the electronic value only matters when
            // options are expanded, and this block is where that is decided.
            if ((dirtyFlags & 0xc00000060L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardExpandedScheduledPaymentOptionsLiveData
                        viewModelPayeeCardExpandedScheduledPaymentOptionsLiveData = viewModel.getPayeeCardExpandedScheduledPaymentOptionsLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelPayeeCardExpandedScheduledPaymentOptionsLiveData);


                    if (viewModelPayeeCardExpandedScheduledPaymentOptionsLiveData != null) {
                        // read viewModel.payeeCardExpandedScheduledPaymentOptionsLiveData.getValue()
                        viewModelPayeeCardExpandedScheduledPaymentOptionsLiveDataValue = viewModelPayeeCardExpandedScheduledPaymentOptionsLiveData.getValue();
                    }


                    // A null value unboxes to false, which selects the collapsed branch.
                    scheduledPaymentOptionsExpanded = ViewDataBinding.safeUnbox(viewModelPayeeCardExpandedScheduledPaymentOptionsLiveDataValue);
            if(scheduledPaymentOptionsExpanded) {
                // Branch bit 41 (0x20000000000) makes the stage after this batch fetch the
                // electronic flag.
                dirtyFlags |= 0x20000000000L;
            }
            else {
                dirtyFlags |= 0x10000000000L;
            }
            }
            if ((dirtyFlags & 0xc00000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentAmountTextColorResIdLiveData
                        viewModelPayeePaymentAmountTextColorResIdLiveData = viewModel.getPayeePaymentAmountTextColorResIdLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelPayeePaymentAmountTextColorResIdLiveData);


                    // Colour LiveData hold resource ids; the id is unboxed and then resolved by
                    // ContextCompat.getColor against the root view's context into the colour int
                    // passed to setTextColor.
                    int paymentAmountTextColorResId = ViewDataBinding.safeUnbox(viewModelPayeePaymentAmountTextColorResIdLiveData != null ? viewModelPayeePaymentAmountTextColorResIdLiveData.getValue() : null);
                paymentAmountTextColor = ContextCompat.getColor(getRoot().getContext(), paymentAmountTextColorResId);
            }
            if ((dirtyFlags & 0xc00000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionDateHeaderLiveData
                        viewModelPayeePaymentActionDateHeaderLiveData = viewModel.getPayeePaymentActionDateHeaderLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelPayeePaymentActionDateHeaderLiveData);


                    if (viewModelPayeePaymentActionDateHeaderLiveData != null) {
                        // read viewModel.payeePaymentActionDateHeaderLiveData.getValue()
                        viewModelPayeePaymentActionDateHeaderLiveDataValue = viewModelPayeePaymentActionDateHeaderLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardShowSuccessViewLiveData
                        viewModelPayeeCardShowSuccessViewLiveData = viewModel.getPayeeCardShowSuccessViewLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelPayeeCardShowSuccessViewLiveData);


                    if (viewModelPayeeCardShowSuccessViewLiveData != null) {
                        // read viewModel.payeeCardShowSuccessViewLiveData.getValue()
                        viewModelPayeeCardShowSuccessViewLiveDataValue = viewModelPayeeCardShowSuccessViewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentSubTextColorResIdLiveData
                        viewModelPayeePaymentSubTextColorResIdLiveData = viewModel.getPayeePaymentSubTextColorResIdLiveData();
                    }
                    updateLiveDataRegistration(10, viewModelPayeePaymentSubTextColorResIdLiveData);


                    int paymentSubTextColorResId = ViewDataBinding.safeUnbox(viewModelPayeePaymentSubTextColorResIdLiveData != null ? viewModelPayeePaymentSubTextColorResIdLiveData.getValue() : null);
                paymentSubTextColor = ContextCompat.getColor(getRoot().getContext(), paymentSubTextColorResId);
            }
            if ((dirtyFlags & 0xc00000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentSubTextIconTintResIdLiveData
                        viewModelPayeePaymentSubTextIconTintResIdLiveData = viewModel.getPayeePaymentSubTextIconTintResIdLiveData();
                    }
                    updateLiveDataRegistration(11, viewModelPayeePaymentSubTextIconTintResIdLiveData);


                    int paymentSubTextIconTintResId = ViewDataBinding.safeUnbox(viewModelPayeePaymentSubTextIconTintResIdLiveData != null ? viewModelPayeePaymentSubTextIconTintResIdLiveData.getValue() : null);
                // The tint is resolved here but only applied on API 21 and up.
                paymentSubTextIconTint = ContextCompat.getColor(getRoot().getContext(), paymentSubTextIconTintResId);
            }
            if ((dirtyFlags & 0xc00001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardSuccessViewIconResIdLiveData
                        viewModelPayeeCardSuccessViewIconResIdLiveData = viewModel.getPayeeCardSuccessViewIconResIdLiveData();
                    }
                    updateLiveDataRegistration(12, viewModelPayeeCardSuccessViewIconResIdLiveData);


                    // The icon id stays boxed and reaches setImageResource as an Integer, null
                    // included.
                    if (viewModelPayeeCardSuccessViewIconResIdLiveData != null) {
                        // read viewModel.payeeCardSuccessViewIconResIdLiveData.getValue()
                        viewModelPayeeCardSuccessViewIconResIdLiveDataValue = viewModelPayeeCardSuccessViewIconResIdLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionMemoCharCountLiveData
                        viewModelPayeePaymentActionMemoCharCount = viewModel.getPayeePaymentActionMemoCharCountLiveData();
                    }
                    updateLiveDataRegistration(13, viewModelPayeePaymentActionMemoCharCount);


                    if (viewModelPayeePaymentActionMemoCharCount != null) {
                        // read viewModel.payeePaymentActionMemoCharCountLiveData.getValue()
                        viewModelPayeePaymentActionMemoCharCountLiveDataValue = viewModelPayeePaymentActionMemoCharCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentSubTextIconResIdLiveData
                        viewModelPayeePaymentSubTextIconResIdLiveData = viewModel.getPayeePaymentSubTextIconResIdLiveData();
                    }
                    updateLiveDataRegistration(14, viewModelPayeePaymentSubTextIconResIdLiveData);


                    if (viewModelPayeePaymentSubTextIconResIdLiveData != null) {
                        // read viewModel.payeePaymentSubTextIconResIdLiveData.getValue()
                        viewModelPayeePaymentSubTextIconResIdLiveDataValue = viewModelPayeePaymentSubTextIconResIdLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardShowNoPaymentMethodsViewLiveData
                        viewModelPayeeCardShowNoPaymentMethodsViewLiveData = viewModel.getPayeeCardShowNoPaymentMethodsViewLiveData();
                    }
                    updateLiveDataRegistration(15, viewModelPayeeCardShowNoPaymentMethodsViewLiveData);


                    if (viewModelPayeeCardShowNoPaymentMethodsViewLiveData != null) {
                        // read viewModel.payeeCardShowNoPaymentMethodsViewLiveData.getValue()
                        viewModelPayeeCardShowNoPaymentMethodsViewLiveDataValue = viewModelPayeeCardShowNoPaymentMethodsViewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionMemoCharLimit
                        viewModelPayeePaymentActionMemoCharLimit = viewModel.getPayeePaymentActionMemoCharLimit();
                    }
                    updateLiveDataRegistration(16, viewModelPayeePaymentActionMemoCharLimit);


                    memoCharLimit = ViewDataBinding.safeUnbox(viewModelPayeePaymentActionMemoCharLimit != null ? viewModelPayeePaymentActionMemoCharLimit.getValue() : null);
            }
            if ((dirtyFlags & 0xc00020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardShowLoadingViewLiveData
                        viewModelPayeeCardShowLoadingViewLiveData = viewModel.getPayeeCardShowLoadingViewLiveData();
                    }
                    updateLiveDataRegistration(17, viewModelPayeeCardShowLoadingViewLiveData);


                    if (viewModelPayeeCardShowLoadingViewLiveData != null) {
                        // read viewModel.payeeCardShowLoadingViewLiveData.getValue()
                        viewModelPayeeCardShowLoadingViewLiveDataValue = viewModelPayeeCardShowLoadingViewLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentSubTextIconVisibleLiveData
                        viewModelPaymentSubTextIconVisibleLiveData = viewModel.getPaymentSubTextIconVisibleLiveData();
                    }
                    updateLiveDataRegistration(18, viewModelPaymentSubTextIconVisibleLiveData);


                    if (viewModelPaymentSubTextIconVisibleLiveData != null) {
                        // read viewModel.paymentSubTextIconVisibleLiveData.getValue()
                        viewModelPaymentSubTextIconVisibleLiveDataValue = viewModelPaymentSubTextIconVisibleLiveData.getValue();
                    }
            }
            // The payment sub text has no branch bit: its text and its visibility both come from
            // this one value. Visibility is true unless the value is the empty string, so a null
            // value counts as not empty; null or any non-empty string gives true, and "" gives
            // false.
            if ((dirtyFlags & 0xc00080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentSubTextLiveData
                        viewModelPayeePaymentSubTextLiveData = viewModel.getPayeePaymentSubTextLiveData();
                    }
                    updateLiveDataRegistration(19, viewModelPayeePaymentSubTextLiveData);


                    if (viewModelPayeePaymentSubTextLiveData != null) {
                        // read viewModel.payeePaymentSubTextLiveData.getValue()
                        viewModelPayeePaymentSubTextLiveDataValue = viewModelPayeePaymentSubTextLiveData.getValue();
                    }


                    // read !viewModel.payeePaymentSubTextLiveData.getValue().isEmpty()
                    paymentSubTextNotEmpty = !(viewModelPayeePaymentSubTextLiveDataValue != null ? viewModelPayeePaymentSubTextLiveDataValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0xc00100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardSuccessViewTitleLiveData
                        viewModelPayeeCardSuccessViewTitleLiveData = viewModel.getPayeeCardSuccessViewTitleLiveData();
                    }
                    updateLiveDataRegistration(20, viewModelPayeeCardSuccessViewTitleLiveData);


                    if (viewModelPayeeCardSuccessViewTitleLiveData != null) {
                        // read viewModel.payeeCardSuccessViewTitleLiveData.getValue()
                        viewModelPayeeCardSuccessViewTitleLiveDataValue = viewModelPayeeCardSuccessViewTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardSuccessViewIconColorResIdLiveData
                        viewModelPayeeCardSuccessViewIconColorResIdLiveData = viewModel.getPayeeCardSuccessViewIconColorResIdLiveData();
                    }
                    updateLiveDataRegistration(21, viewModelPayeeCardSuccessViewIconColorResIdLiveData);


                    int successViewIconColorResId = ViewDataBinding.safeUnbox(viewModelPayeeCardSuccessViewIconColorResIdLiveData != null ? viewModelPayeeCardSuccessViewIconColorResIdLiveData.getValue() : null);
                successViewIconColor = ContextCompat.getColor(getRoot().getContext(), successViewIconColorResId);
            }
            if ((dirtyFlags & 0xc00400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionMethodSubTextFeeLiveData
                        viewModelPayeePaymentActionMethodSubTextFeeLiveData = viewModel.getPayeePaymentActionMethodSubTextFeeLiveData();
                    }
                    updateLiveDataRegistration(22, viewModelPayeePaymentActionMethodSubTextFeeLiveData);


                    if (viewModelPayeePaymentActionMethodSubTextFeeLiveData != null) {
                        // read viewModel.payeePaymentActionMethodSubTextFeeLiveData.getValue()
                        viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue = viewModelPayeePaymentActionMethodSubTextFeeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeNameTextLiveData
                        viewModelPayeeNameTextLiveData = viewModel.getPayeeNameTextLiveData();
                    }
                    updateLiveDataRegistration(23, viewModelPayeeNameTextLiveData);


                    if (viewModelPayeeNameTextLiveData != null) {
                        // read viewModel.payeeNameTextLiveData.getValue()
                        viewModelPayeeNameTextLiveDataValue = viewModelPayeeNameTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc01000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionAmountSubTextLiveData
                        viewModelPayeePaymentActionAmountSubTextLiveData = viewModel.getPayeePaymentActionAmountSubTextLiveData();
                    }
                    updateLiveDataRegistration(24, viewModelPayeePaymentActionAmountSubTextLiveData);


                    if (viewModelPayeePaymentActionAmountSubTextLiveData != null) {
                        // read viewModel.payeePaymentActionAmountSubTextLiveData.getValue()
                        viewModelPayeePaymentActionAmountSubTextLiveDataValue = viewModelPayeePaymentActionAmountSubTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionDateSubTextLiveData
                        viewModelPayeePaymentActionDateSubTextLiveData = viewModel.getPayeePaymentActionDateSubTextLiveData();
                    }
                    updateLiveDataRegistration(25, viewModelPayeePaymentActionDateSubTextLiveData);


                    if (viewModelPayeePaymentActionDateSubTextLiveData != null) {
                        // read viewModel.payeePaymentActionDateSubTextLiveData.getValue()
                        viewModelPayeePaymentActionDateSubTextLiveDataValue = viewModelPayeePaymentActionDateSubTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardSuccessViewMessageLiveData
                        viewModelPayeeCardSuccessViewMessageLiveData = viewModel.getPayeeCardSuccessViewMessageLiveData();
                    }
                    updateLiveDataRegistration(26, viewModelPayeeCardSuccessViewMessageLiveData);


                    if (viewModelPayeeCardSuccessViewMessageLiveData != null) {
                        // read viewModel.payeeCardSuccessViewMessageLiveData.getValue()
                        viewModelPayeeCardSuccessViewMessageLiveDataValue = viewModelPayeeCardSuccessViewMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeAccountNumberTextLiveData
                        viewModelPayeeAccountNumberTextLiveData = viewModel.getPayeeAccountNumberTextLiveData();
                    }
                    updateLiveDataRegistration(27, viewModelPayeeAccountNumberTextLiveData);


                    if (viewModelPayeeAccountNumberTextLiveData != null) {
                        // read viewModel.payeeAccountNumberTextLiveData.getValue()
                        viewModelPayeeAccountNumberTextLiveDataValue = viewModelPayeeAccountNumberTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionAmountTextLiveData
                        viewModelPayeePaymentActionAmountTextLiveData = viewModel.getPayeePaymentActionAmountTextLiveData();
                    }
                    updateLiveDataRegistration(28, viewModelPayeePaymentActionAmountTextLiveData);


                    if (viewModelPayeePaymentActionAmountTextLiveData != null) {
                        // read viewModel.payeePaymentActionAmountTextLiveData.getValue()
                        viewModelPayeePaymentActionAmountTextLiveDataValue = viewModelPayeePaymentActionAmountTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionDateSubTextColorResIdLiveData
                        viewModelPayeePaymentActionDateSubTextColorResIdLiveData = viewModel.getPayeePaymentActionDateSubTextColorResIdLiveData();
                    }
                    updateLiveDataRegistration(29, viewModelPayeePaymentActionDateSubTextColorResIdLiveData);


                    int dateSubTextColorResId = ViewDataBinding.safeUnbox(viewModelPayeePaymentActionDateSubTextColorResIdLiveData != null ? viewModelPayeePaymentActionDateSubTextColorResIdLiveData.getValue() : null);
                dateSubTextColor = ContextCompat.getColor(getRoot().getContext(), dateSubTextColorResId);
            }
            if ((dirtyFlags & 0xc40000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentActionDateTextLiveData
                        viewModelPayeePaymentActionDateTextLiveData = viewModel.getPayeePaymentActionDateTextLiveData();
                    }
                    updateLiveDataRegistration(30, viewModelPayeePaymentActionDateTextLiveData);


                    if (viewModelPayeePaymentActionDateTextLiveData != null) {
                        // read viewModel.payeePaymentActionDateTextLiveData.getValue()
                        viewModelPayeePaymentActionDateTextLiveDataValue = viewModelPayeePaymentActionDateTextLiveData.getValue();
                    }
            }
            // Mask 0xc83400004 reruns this block for the card-expanded flag (bit 31) and for each
            // value whose visibility depends on it: the show-memo flag (bit 2), the fee (bit 22),
            // the amount sub text (bit 24) and the date sub text (bit 25).
            if ((dirtyFlags & 0xc83400004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeeCardExpandedLiveData
                        viewModelPayeeCardExpandedLiveData = viewModel.getPayeeCardExpandedLiveData();
                    }
                    updateLiveDataRegistration(31, viewModelPayeeCardExpandedLiveData);


                    if (viewModelPayeeCardExpandedLiveData != null) {
                        // read viewModel.payeeCardExpandedLiveData.getValue()
                        viewModelPayeeCardExpandedLiveDataValue = viewModelPayeeCardExpandedLiveData.getValue();
                    }


                    // A null value unboxes to false, so a card with no expanded value is treated
                    // as collapsed for the sub texts.
                    viewModelCardExpanded = ViewDataBinding.safeUnbox(viewModelPayeeCardExpandedLiveDataValue);
            // Each of the four checks narrows to the card bit plus one dependent bit, so only the
            // sub text whose inputs changed gets a branch bit. Example: a date sub-text change
            // sets 0x2000000; 0x2000000 & 0xc82000000 is non-zero, so with the card expanded bit
            // 37 is set, while the memo, amount and fee masks give 0.
            if((dirtyFlags& 0xc82000000L) != 0) {
                if(viewModelCardExpanded) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Memo: on an expanded card, bit 39 leads to fetching the show-memo flag.
            if((dirtyFlags& 0xc80000004L) != 0) {
                if(viewModelCardExpanded) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // Amount: on an expanded card, bit 43 leads to reading the amount sub text again for
            // its emptiness check.
            if((dirtyFlags& 0xc81000000L) != 0) {
                if(viewModelCardExpanded) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // Fee: on an expanded card, bit 45 leads to the fee emptiness check.
            if((dirtyFlags& 0xc80400000L) != 0) {
                if(viewModelCardExpanded) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            }
            // The error-view message reacts to bit 32 or to a model swap or full rebind.
            if ((dirtyFlags & 0xd00000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentMethodsErrorViewMessageLiveData
                        viewModelPayeePaymentMethodsErrorViewMessageLiveData = viewModel.getPayeePaymentMethodsErrorViewMessageLiveData();
                    }
                    updateLiveDataRegistration(32, viewModelPayeePaymentMethodsErrorViewMessageLiveData);


                    if (viewModelPayeePaymentMethodsErrorViewMessageLiveData != null) {
                        // read viewModel.payeePaymentMethodsErrorViewMessageLiveData.getValue()
                        viewModelPayeePaymentMethodsErrorViewMessageLiveDataValue = viewModelPayeePaymentMethodsErrorViewMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payeePaymentAmountTextLiveData
                        viewModelPayeePaymentAmountTextLiveData = viewModel.getPayeePaymentAmountTextLiveData();
                    }
                    updateLiveDataRegistration(33, viewModelPayeePaymentAmountTextLiveData);


                    if (viewModelPayeePaymentAmountTextLiveData != null) {
                        // read viewModel.payeePaymentAmountTextLiveData.getValue()
                        viewModelPayeePaymentAmountTextLiveDataValue = viewModelPayeePaymentAmountTextLiveData.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000000000L) != 0) {

                // Reached only on an expanded card (bit 39); the show-memo LiveData is fetched and
                // registered in slot 2 here and nowhere else.
                if (viewModel != null) {
                    // read viewModel.payeePaymentActionShowMemoSubText
                    viewModelPayeePaymentActionShowMemoSubText = viewModel.getPayeePaymentActionShowMemoSubText();
                }
                updateLiveDataRegistration(2, viewModelPayeePaymentActionShowMemoSubText);


                showMemoSubText = ViewDataBinding.safeUnbox(viewModelPayeePaymentActionShowMemoSubText != null ? viewModelPayeePaymentActionShowMemoSubText.getValue() : null);
        }
        // Reached only when scheduled options are expanded (bit 41). Example: isElectronic false
        // gives notElectronic true; true gives false; a null value unboxes to false, so it too
        // gives true.
        if ((dirtyFlags & 0x20000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payeePaymentActionIsElectronic
                    viewModelPayeePaymentActionIsElectronic = viewModel.getPayeePaymentActionIsElectronic();
                }
                // Slot 6 is registered only in this branch.
                updateLiveDataRegistration(6, viewModelPayeePaymentActionIsElectronic);


                notElectronic = !ViewDataBinding.safeUnbox(viewModelPayeePaymentActionIsElectronic != null ? viewModelPayeePaymentActionIsElectronic.getValue() : null);
        }
        // On an expanded card the fee LiveData is fetched again and registered in slot 22 again
        // for the emptiness check.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                if (viewModel != null) {
                    viewModelPayeePaymentActionMethodSubTextFeeLiveData = viewModel.getPayeePaymentActionMethodSubTextFeeLiveData();
                }
                updateLiveDataRegistration(22, viewModelPayeePaymentActionMethodSubTextFeeLiveData);


                if (viewModelPayeePaymentActionMethodSubTextFeeLiveData != null) {
                    viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue = viewModelPayeePaymentActionMethodSubTextFeeLiveData.getValue();
                }
                // Example: "" gives false, while null or any other string gives true.
                methodSubTextFeeNotEmpty = !(viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue != null ? viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue.isEmpty() : false);
        }
        // Amount sub text: same emptiness rule, reached only through bit 43 on an expanded card.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (viewModel != null) {
                    viewModelPayeePaymentActionAmountSubTextLiveData = viewModel.getPayeePaymentActionAmountSubTextLiveData();
                }
                updateLiveDataRegistration(24, viewModelPayeePaymentActionAmountSubTextLiveData);


                if (viewModelPayeePaymentActionAmountSubTextLiveData != null) {
                    viewModelPayeePaymentActionAmountSubTextLiveDataValue = viewModelPayeePaymentActionAmountSubTextLiveData.getValue();
                }
                amountSubTextNotEmpty = !(viewModelPayeePaymentActionAmountSubTextLiveDataValue != null ? viewModelPayeePaymentActionAmountSubTextLiveDataValue.isEmpty() : false);
        }
        // Date sub text: same emptiness rule, reached only through bit 37 on an expanded card.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (viewModel != null) {
                    viewModelPayeePaymentActionDateSubTextLiveData = viewModel.getPayeePaymentActionDateSubTextLiveData();
                }
                updateLiveDataRegistration(25, viewModelPayeePaymentActionDateSubTextLiveData);


                if (viewModelPayeePaymentActionDateSubTextLiveData != null) {
                    viewModelPayeePaymentActionDateSubTextLiveDataValue = viewModelPayeePaymentActionDateSubTextLiveData.getValue();
                }
                dateSubTextNotEmpty = !(viewModelPayeePaymentActionDateSubTextLiveDataValue != null ? viewModelPayeePaymentActionDateSubTextLiveDataValue.isEmpty() : false);
        }

        // the sub texts are only shown on an expanded card
        if ((dirtyFlags & 0xc82000000L) == 0 || !viewModelCardExpanded) {
            // Forces the date sub text hidden on a collapsed card, which also covers a pass where
            // bit 37 was not set and the value was never read; when the mask does not match, the
            // visibility write below is skipped anyway.
            dateSubTextNotEmpty = false;
        }
        if ((dirtyFlags & 0xc80000004L) == 0 || !viewModelCardExpanded) {
            // Memo sub text: shown only if the card is expanded and the show-memo flag unboxes to
            // true.
            showMemoSubText = false;
        }
        if ((dirtyFlags & 0xc00000060L) == 0 || !scheduledPaymentOptionsExpanded) {
            // This one depends on the scheduled-options flag, not the card flag: collapsed options
            // hide the schedule-another button whatever the electronic value is.
            notElectronic = false;
        }
        if ((dirtyFlags & 0xc81000000L) == 0 || !viewModelCardExpanded) {
            // Amount sub text: hidden on a collapsed card whatever its text.
            amountSubTextNotEmpty = false;
        }
        if ((dirtyFlags & 0xc80400000L) == 0 || !viewModelCardExpanded) {
            // Fee sub text: hidden on a collapsed card whatever its text.
            methodSubTextFeeNotEmpty = false;
        }

        // Attached only on a full rebind (bit 35), not on a view-model swap (bit 34); the
        // listeners read mViewModel when clicked, so a new model takes effect without attaching
        // them again.
        if ((dirtyFlags & 0x800000000L) != 0) {
                // api target 1

                this.rootLayout.setOnClickListener(this.cardClickListener);
                this.payeeCardSuccessView.setOnClickListener(this.successViewClickListener);
                // The inverse listener is the only callback passed, so each edit of the memo text
                // reaches its onChange and is written to the memo LiveData.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payeePaymentMemoActionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payeePaymentMemoActionEditTextandroidTextAttrChanged);
                this.payeeScheduleAnotherPaymentButton.setOnClickListener(this.scheduleAnotherPaymentClickListener);
                this.payeeSubmitPaymentButton.setOnClickListener(this.submitPaymentClickListener);
                this.payeeViewActivityButton.setOnClickListener(this.viewActivityClickListener);
                this.paymentAmountActionClickArea.setOnClickListener(this.editAmountClickListener);
                this.paymentMethodAndDateActionClickArea.setOnClickListener(this.editMethodAndDateClickListener);
        }
        // Payee name and account number are written as read; a null value reaches
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0xc00800000L) != 0) {
            TextViewBindingAdapter.setText(this.payeeAccountName, viewModelPayeeNameTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc08000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeeAccountNumber, viewModelPayeeAccountNumberTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc04000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeeCardErrorMsg, viewModelPayeeCardSuccessViewMessageLiveDataValue);
        }
        if ((dirtyFlags & 0xc00020000L) != 0) {
            // The loading view gets the raw Boolean, null included, through setVisibleOrGone.
            BindingAdaptersKt.setVisibleOrGone(this.payeeCardExpandedLoading, viewModelPayeeCardShowLoadingViewLiveDataValue);
        }
        if ((dirtyFlags & 0xc00001000L) != 0) {
            BindingAdaptersKt.setImageResource(this.payeeCardSuccessImg, viewModelPayeeCardSuccessViewIconResIdLiveDataValue);
        }
        if ((dirtyFlags & 0xc00200000L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {

                // setImageTintList only exists from API 21, so on older devices this binding
                // leaves the success icon untinted.
                this.payeeCardSuccessImg.setImageTintList(Converters.convertColorToColorStateList(successViewIconColor));
            }
        }
        if ((dirtyFlags & 0xc00100000L) != 0) {
            this.payeeCardSuccessTitle.setText(viewModelPayeeCardSuccessViewTitleLiveDataValue);
        }
        if ((dirtyFlags & 0xc00000200L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeeCardSuccessView, viewModelPayeeCardShowSuccessViewLiveDataValue);
        }
        // The amount text reacts to bit 33, a model swap or a full rebind.
        if ((dirtyFlags & 0xe00000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentAmount, viewModelPayeePaymentAmountTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc00000080L) != 0) {
            this.payeePaymentAmount.setTextColor(paymentAmountTextColor);
        }
        // All fourteen action views take the same raw card-expanded Boolean through
        // setVisibleOrGone, so they switch together; the sub texts are handled separately below
        // with derived values.
        if ((dirtyFlags & 0xc80000000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentAmountActionIcon, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentAmountActionText, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentDateActionIcon, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentDateActionText, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentDateHeader, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMemoActionCharCount, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMemoActionEditText, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMemoActionIcon, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMethodActionIcon, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMethodActionText, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMethodHeader, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeeSubmitPaymentButton, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.paymentAmountActionClickArea, viewModelPayeeCardExpandedLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.paymentMethodAndDateActionClickArea, viewModelPayeeCardExpandedLiveDataValue);
        }
        if ((dirtyFlags & 0xc01000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentAmountActionSubText, viewModelPayeePaymentActionAmountSubTextLiveDataValue);
        }
        // Visibility uses the derived flag, not the raw text, so it combines emptiness with the
        // card state; the text itself is set in the step above.
        if ((dirtyFlags & 0xc81000000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentAmountActionSubText, amountSubTextNotEmpty);
        }
        if ((dirtyFlags & 0xc10000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentAmountActionText, viewModelPayeePaymentActionAmountTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc02000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentDateActionSubText, viewModelPayeePaymentActionDateSubTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc20000000L) != 0) {
            this.payeePaymentDateActionSubText.setTextColor(dateSubTextColor);
        }
        // Date sub text visibility: derived flag, combining emptiness with the card state.
        if ((dirtyFlags & 0xc82000000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentDateActionSubText, dateSubTextNotEmpty);
        }
        if ((dirtyFlags & 0xc40000000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentDateActionText, viewModelPayeePaymentActionDateTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc00000100L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentDateHeader, viewModelPayeePaymentActionDateHeaderLiveDataValue);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentMemoActionCharCount, viewModelPayeePaymentActionMemoCharCountLiveDataValue);
        }
        if ((dirtyFlags & 0xc00000010L) != 0) {
            this.payeePaymentMemoActionCharCount.setTextColor(memoCharLimitTextColor);
        }
        // Written before the memo text in the same pass, so when both change together the new
        // length limit is in place when the text is set.
        if ((dirtyFlags & 0xc00010000L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.payeePaymentMemoActionEditText, memoCharLimit);
        }
        // Runs after user typing too, because the inverse listener updates the same LiveData this
        // value comes from.
        if ((dirtyFlags & 0xc00000008L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentMemoActionEditText, viewModelPayeePaymentActionMemoTextLiveDataValue);
        }
        if ((dirtyFlags & 0xc80000004L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMemoActionSubText, showMemoSubText);
        }
        if ((dirtyFlags & 0xc00400000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentMethodActionSubTextFee, viewModelPayeePaymentActionMethodSubTextFeeLiveDataValue);
        }
        if ((dirtyFlags & 0xc80400000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentMethodActionSubTextFee, methodSubTextFeeNotEmpty);
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentMethodActionText, viewModelPayeePaymentActionMethodTextLiveDataValue);
        }
        // Text and visibility come from the same block and mask, so they change together.
        if ((dirtyFlags & 0xc00080000L) != 0) {
            TextViewBindingAdapter.setText(this.payeePaymentSubText, viewModelPayeePaymentSubTextLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentSubText, paymentSubTextNotEmpty);
        }
        if ((dirtyFlags & 0xc00000400L) != 0) {
            this.payeePaymentSubText.setTextColor(paymentSubTextColor);
        }
        if ((dirtyFlags & 0xc00004000L) != 0) {
            BindingAdaptersKt.setImageResource(this.payeePaymentSubTextIcon, viewModelPayeePaymentSubTextIconResIdLiveDataValue);
        }
        if ((dirtyFlags & 0xc00000800L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {

                // Tint applied only on API 21 and up, as for the success icon.
                this.payeePaymentSubTextIcon.setImageTintList(Converters.convertColorToColorStateList(paymentSubTextIconTint));
            }
        }
        if ((dirtyFlags & 0xc00040000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeePaymentSubTextIcon, viewModelPaymentSubTextIconVisibleLiveDataValue);
        }
        // Uses the derived notElectronic value, already forced false when scheduled options are
        // collapsed.
        if ((dirtyFlags & 0xc00000060L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeeScheduleAnotherPaymentButton, notElectronic);
        }
        // Sets only the enabled state; this button's visibility follows the card-expanded flag
        // above.
        if ((dirtyFlags & 0xc00000002L) != 0) {
            this.payeeSubmitPaymentButton.setEnabled(submitPaymentButtonEnabled);
        }
        // Shown by the raw scheduled-options Boolean, with no electronic check.
        if ((dirtyFlags & 0xc00000020L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.payeeViewActivityButton, viewModelPayeeCardExpandedScheduledPaymentOptionsLiveDataValue);
        }
        if ((dirtyFlags & 0xc00008000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.paymentMethodErrorView, viewModelPayeeCardShowNoPaymentMethodsViewLiveDataValue);
        }
        // The error view's own visibility follows the no-payment-methods flag set just above.
        if ((dirtyFlags & 0xd00000000L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodErrorViewMsg, viewModelPayeePaymentMethodsErrorViewMessageLiveDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Called by the seven click listeners with the id fixed at construction. The view model is
        // read at click time, so taps before setViewModel, or after it was set to null, do
        // nothing; ids outside 1 to 7 fall through the switch with no effect.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on the card root layout.
                    viewModel.onCardClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the amount action click area, whose visibility follows the
                    // card-expanded flag.
                    viewModel.onEditAmountButtonClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the method-and-date action click area, whose visibility also follows
                    // the card-expanded flag.
                    viewModel.onEditMethodAndDateButtonClick();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the submit button, which is enabled only while the submit-enabled
                    // LiveData holds true.
                    viewModel.onSubmitPaymentButtonClick();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the schedule-another button, whose visibility needs expanded scheduled
                    // options and a payment that is not electronic.
                    viewModel.onScheduleAnotherPaymentClick();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the view-activity button, whose visibility follows the
                    // scheduled-options flag.
                    viewModel.onViewActivityClick();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From the success view, whose visibility follows the show-success LiveData.
                    viewModel.onSuccessViewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payeePaymentActionMethodTextLiveData
        flag 1 (0x2L): viewModel.submitPaymentButtonEnabledLiveData
        flag 2 (0x4L): viewModel.payeePaymentActionShowMemoSubText
        flag 3 (0x8L): viewModel.payeePaymentActionMemoTextLiveData
        flag 4 (0x10L): viewModel.payeePaymentMemoCharLimitTextColorResIdLiveData
        flag 5 (0x20L): viewModel.payeeCardExpandedScheduledPaymentOptionsLiveData
        flag 6 (0x40L): viewModel.payeePaymentActionIsElectronic
        flag 7 (0x80L): viewModel.payeePaymentAmountTextColorResIdLiveData
        flag 8 (0x100L): viewModel.payeePaymentActionDateHeaderLiveData
        flag 9 (0x200L): viewModel.payeeCardShowSuccessViewLiveData
        flag 10 (0x400L): viewModel.payeePaymentSubTextColorResIdLiveData
        flag 11 (0x800L): viewModel.payeePaymentSubTextIconTintResIdLiveData
        flag 12 (0x1000L): viewModel.payeeCardSuccessViewIconResIdLiveData
        flag 13 (0x2000L): viewModel.payeePaymentActionMemoCharCountLiveData
        flag 14 (0x4000L): viewModel.payeePaymentSubTextIconResIdLiveData
        flag 15 (0x8000L): viewModel.payeeCardShowNoPaymentMethodsViewLiveData
        flag 16 (0x10000L): viewModel.payeePaymentActionMemoCharLimit
        flag 17 (0x20000L): viewModel.payeeCardShowLoadingViewLiveData
        flag 18 (0x40000L): viewModel.paymentSubTextIconVisibleLiveData
        flag 19 (0x80000L): viewModel.payeePaymentSubTextLiveData
        flag 20 (0x100000L): viewModel.payeeCardSuccessViewTitleLiveData
        flag 21 (0x200000L): viewModel.payeeCardSuccessViewIconColorResIdLiveData
        flag 22 (0x400000L): viewModel.payeePaymentActionMethodSubTextFeeLiveData
        flag 23 (0x800000L): viewModel.payeeNameTextLiveData
        flag 24 (0x1000000L): viewModel.payeePaymentActionAmountSubTextLiveData
        flag 25 (0x2000000L): viewModel.payeePaymentActionDateSubTextLiveData
        flag 26 (0x4000000L): viewModel.payeeCardSuccessViewMessageLiveData
        flag 27 (0x8000000L): viewModel.payeeAccountNumberTextLiveData
        flag 28 (0x10000000L): viewModel.payeePaymentActionAmountTextLiveData
        flag 29 (0x20000000L): viewModel.payeePaymentActionDateSubTextColorResIdLiveData
        flag 30 (0x40000000L): viewModel.payeePaymentActionDateTextLiveData
        flag 31 (0x80000000L): viewModel.payeeCardExpandedLiveData
        flag 32 (0x100000000L): viewModel.payeePaymentMethodsErrorViewMessageLiveData
        flag 33 (0x200000000L): viewModel.payeePaymentAmountTextLiveData
        flag 34 (0x400000000L): viewModel
        flag 35 (0x800000000L): null
        flag 36 (0x1000000000L): card collapsed (date sub text)
        flag 37 (0x2000000000L): card expanded (date sub text)
        flag 38 (0x4000000000L): card collapsed (memo sub text)
        flag 39 (0x8000000000L): card expanded (memo sub text)
        flag 40 (0x10000000000L): scheduled payment options collapsed
        flag 41 (0x20000000000L): scheduled payment options expanded
        flag 42 (0x40000000000L): card collapsed (amount sub text)
        flag 43 (0x80000000000L): card expanded (amount sub text)
        flag 44 (0x100000000000L): card collapsed (method fee sub text)
        flag 45 (0x200000000000L): card expanded (method fee sub text)
    flag mapping end*/
    //end
}
