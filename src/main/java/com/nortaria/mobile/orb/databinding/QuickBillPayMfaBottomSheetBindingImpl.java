/*
 * Binds the MFA bottom sheet layout to an MFABottomSheetViewModel. It observes five LiveData
 * values from the view model and pushes them into the confirm button's enabled state, the toolbar
 * elevation, the prompt text, and the submit error's visibility and text. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, then touches only the views whose bits are set. Confirm clicks, scroll events
 * and code text edits flow back to the view model through the callback methods and
 * OnTextChangedImpl; the click and scroll callbacks do nothing while no view model is set.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;

public class QuickBillPayMfaBottomSheetBindingImpl extends QuickBillPayMfaBottomSheetBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener, com.nortaria.mobile.orb.generated.callback.OnScroll.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views that have an id but no binding expression, mapped to their slots in the bindings
        // array: the title lands at index 7 and the sub heading at 8, and the constructor passes
        // both to the base class from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_bill_pay_mfa_bottom_sheet_title, 7);
        sViewsWithIds.put(R.id.quick_bill_pay_mfa_bottom_sheet_sub_heading, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Built once in the constructor and attached to the confirm button only on a full rebind; it
     * routes clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;
    /**
     * Built once like the click callback; it routes scroll events from the scroll view to
     * _internalCallbackOnScroll.
     */
    @Nullable
    private final com.nortaria.mobile.common.ui.OnScroll mOnScrollCallback;
    // listeners
    private OnTextChangedImpl mOnCodeTextChanged;
    /**
     * Bits of pending work. 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 marks a new view model
     * and 0x40 a full rebind. It starts at -1, so every bit is set until the constructor's
     * invalidateAll narrows it to 0x40. Every read and write of it is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the nine views under root into an array through mapBindings, using sViewsWithIds
     * for the id-only views, then hands the array to the private constructor.
     */
    public QuickBillPayMfaBottomSheetBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds
                                                )
        );
    }

    private QuickBillPayMfaBottomSheetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Five is the number of LiveData observer slots, matching local field ids 0 to 4 in
        // onFieldChange. The casts fix which array slot each typed view comes from, so this order
        // must match the base class constructor's parameters.
        super(bindingComponent, root, 5, (android.widget.TextView) bindings[6],
                (android.widget.EditText) bindings[4], (androidx.core.widget.NestedScrollView) bindings[2],
                (androidx.appcompat.widget.Toolbar) bindings[1],(android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5]

        );
        // Clears the tags on the bound views once they sit in the array; the root layout comes
        // from slot 0.
        this.confirmMfaCodeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mfaCodeEditText.setTag(null);
        this.mfaScrollView.setTag(null);
        this.quickBillMfaPayToolbar.setTag(null);
        this.quickBillPayMfaBottomSheetPrompt.setTag(null);
        this.quickBillPayMfaSubmitError.setTag(null);
        // Marks root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        // The numbers passed are source ids handed back to the callback methods, which do not look
        // at them.
        mOnScrollCallback = new com.nortaria.mobile.orb.generated.callback.OnScroll(this, 1);
        // Schedules the first executeBindings pass, which attaches the listeners because
        // invalidateAll sets bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough. Every mask tested in executeBindings includes 0x40, so this bit
            // alone rebinds all views and re-attaches the click and scroll listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 maps to the view model. Returning false for any other id tells the
        // caller the layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x20 then makes every LiveData block in
        // executeBindings re-read its source from the new view model and move its observer
        // registration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that bindable property 6 changed, before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 confirm enabled, 1 show
        // error, 2 error text, 3 toolbar elevation, 4 prompt text. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmButtonEnabledLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMfaCodeSubmitErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMfaCodeSubmitErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarElevationLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelMfaPromptTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonEnabledLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfirmButtonEnabledLiveData, int fieldId) {
        // fieldId 0 signals that the observed value itself changed. Only then is this slot's bit
        // set and true returned, so the base class schedules a rebind; the four handlers below
        // follow the same rule with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMfaCodeSubmitErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMfaCodeSubmitErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMfaCodeSubmitErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMfaCodeSubmitErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarElevationLiveData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelToolbarElevationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMfaPromptTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMfaPromptTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that lands while views
        // are being updated then sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: false for the button, 0f for
        // the elevation, and null for the texts and the error visibility.
        boolean viewModelConfirmButtonEnabledLiveDataGetValue = false;
        java.lang.Boolean ViewModelShowMfaCodeSubmitErrorLiveDataGetValue = null;
        java.lang.String ViewModelMfaCodeSubmitErrorLiveDataGetValue = null;
        float ViewModelToolbarElevationLiveDataGetValue = 0.0f;
        OnTextChangedImpl mfaCodeEditTextAndroidTextAttrChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConfirmButtonEnabledLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMfaCodeSubmitErrorLiveData = null;
        com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMfaCodeSubmitErrorLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelToolbarElevationLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMfaPromptTextLiveData = null;
        java.lang.String viewModelMfaPromptTextLiveDataGetValue = null;

        // 0x7f covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means the confirm LiveData, a new view model or a full rebind. Example:
            // setViewModel(null) sets 0x20, so the LiveData is null, slot 0 is re-registered with
            // null, and the button ends up disabled because the default stays false.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.confirmButtonEnabledLiveData
                        viewModelConfirmButtonEnabledLiveData = viewModel.getConfirmButtonEnabledLiveData();
                    }
                    // Re-registering on each pass moves the observer from any old LiveData to the
                    // current one, so changes from a replaced view model stop reaching this
                    // binding.
                    updateLiveDataRegistration(0, viewModelConfirmButtonEnabledLiveData);


                    // safeUnbox turns a null value into false, so an unset LiveData also leaves
                    // the button disabled.
                    if (viewModelConfirmButtonEnabledLiveData != null) {
                        // read ViewModel.confirmButtonEnabledLiveData.getValue()
                        viewModelConfirmButtonEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelConfirmButtonEnabledLiveData.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showMfaCodeSubmitErrorLiveData
                        viewModelShowMfaCodeSubmitErrorLiveData = viewModel.getShowMfaCodeSubmitErrorLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelShowMfaCodeSubmitErrorLiveData);


                    // The Boolean stays boxed, so a null value reaches setVisibleOrGone as null.
                    if (viewModelShowMfaCodeSubmitErrorLiveData != null) {
                        // read ViewModel.showMfaCodeSubmitErrorLiveData.getValue()
                        ViewModelShowMfaCodeSubmitErrorLiveDataGetValue = viewModelShowMfaCodeSubmitErrorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mfaCodeSubmitErrorLiveData
                        viewModelMfaCodeSubmitErrorLiveData = viewModel.getMfaCodeSubmitErrorLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelMfaCodeSubmitErrorLiveData);


                    if (viewModelMfaCodeSubmitErrorLiveData != null) {
                        // read ViewModel.mfaCodeSubmitErrorLiveData.getValue()
                        ViewModelMfaCodeSubmitErrorLiveDataGetValue = viewModelMfaCodeSubmitErrorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarElevationLiveData
                        viewModelToolbarElevationLiveData = viewModel.getToolbarElevationLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelToolbarElevationLiveData);


                    // A null Float unboxes to 0f, which gives the toolbar no elevation.
                    if (viewModelToolbarElevationLiveData != null) {
                        // read ViewModel.toolbarElevationLiveData.getValue()
                        ViewModelToolbarElevationLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelToolbarElevationLiveData.getValue());
                    }
            }
                // The text watcher depends only on the view model itself, not on any LiveData, so
                // it is rebuilt only for bits 0x20 and 0x40.
                if ((dirtyFlags & 0x60L) != 0) {

                        // read ViewModel != null ? (ViewModel::onCodeTextChanged) : null
                        if (viewModel != null) {
                            // One OnTextChangedImpl is reused across passes, and setValue swaps in
                            // the current view model.
                            if (mOnCodeTextChanged == null) {
                                mOnCodeTextChanged = new OnTextChangedImpl();
                            }
                            mfaCodeEditTextAndroidTextAttrChanged = mOnCodeTextChanged.setValue(viewModel);
                        }
                }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mfaPromptTextLiveData
                        viewModelMfaPromptTextLiveData = viewModel.getMfaPromptTextLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelMfaPromptTextLiveData);


                    if (viewModelMfaPromptTextLiveData != null) {
                        // read ViewModel.mfaPromptTextLiveData.getValue()
                        viewModelMfaPromptTextLiveDataGetValue = viewModelMfaPromptTextLiveData.getValue();
                    }
            }
        }
        // The listeners read mViewModel when an event fires, so they need attaching only on a full
        // rebind, not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.confirmMfaCodeButton.setOnClickListener(mOnClickCallback);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnScrollListener(this.mfaScrollView, mOnScrollCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.confirmMfaCodeButton.setEnabled(viewModelConfirmButtonEnabledLiveDataGetValue);
        }
        // With no view model the OnTextChanged passed here is null, since the block above left it
        // unset.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ViewModel != null ? (ViewModel::onCodeTextChanged) : null
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mfaCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mfaCodeEditTextAndroidTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // View.setElevation exists only from API 21, so older builds skip it.
            if(getBuildSdkInt() >= 21) {
                this.quickBillMfaPayToolbar.setElevation(ViewModelToolbarElevationLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickBillPayMfaBottomSheetPrompt, viewModelMfaPromptTextLiveDataGetValue);
        }
        // The submit error view's visibility and its text come from separate LiveData and are
        // updated independently.
        if ((dirtyFlags & 0x62L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.quickBillPayMfaSubmitError, ViewModelShowMfaCodeSubmitErrorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickBillPayMfaSubmitError, ViewModelMfaCodeSubmitErrorLiveDataGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel viewModel = mViewModel;



        // mViewModel is read when the click happens, so a view model set after binding still
        // receives it; with none set the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmCodeButtonClick();
        }
    }
    @Override
    public final void _internalCallbackOnScroll(int sourceId , boolean callbackArg_0) {
        // viewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Forwards the boolean delivered by OnScroll; the event is dropped when no view model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onScroll(callbackArg_0);
        }
    }
    // callback impl inner classes
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model the watcher forwards to, replaced on each setValue.
         */
        private com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel value;

        public OnTextChangedImpl setValue(com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel value) {
            this.value = value;
            // Returning null for a null view model gives callers a null listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s , int start, int count, int after) {
            this.value.onCodeTextChanged(s, start, count, after);
        }
    }
}
