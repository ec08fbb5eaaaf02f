/*
 * Binds a bottom-sheet layout's views to a method-and-date view model: three LiveData values drive
 * the fee label text, the date label text and the toolbar elevation, while a scroll listener and a
 * click listener call back into the view model. State changes, whether from setViewModel,
 * invalidateAll or a LiveData observer through onFieldChange, only set bits in mDirtyFlags and
 * request a rebind. executeBindings later consumes those bits and updates just the views whose
 * inputs changed. Bits 0x1, 0x2 and 0x4 stand for the three LiveData values, 0x8 for the view
 * model and 0x10 for a full refresh.
 */
package com.nortaria.mobile.orb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.generated.callback.OnClickListener;
import com.nortaria.mobile.orb.generated.callback.OnScroll;

/**
 * Implements both callback listener interfaces itself, so the two callback objects built in the
 * constructor route their events back to _internalCallbackOnScroll and _internalCallbackOnClick.
 */
public class QuickBillPayMethodAndDateBottomSheetBindingImpl extends QuickBillPayMethodAndDateBottomSheetBinding implements OnScroll.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots 6 to 10 of the bindings
        // array; slots 0 to 5 hold the remaining views the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_bill_pay_method_and_date_bottom_sheet_title, 6);
        sViewsWithIds.put(R.id.select_payment_method_label, 7);
        sViewsWithIds.put(R.id.payment_method_recycler_view, 8);
        sViewsWithIds.put(R.id.select_payment_date_label_sub_text, 9);
        sViewsWithIds.put(R.id.payment_calendar_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextView at slot 5; it is the view that receives the click callback.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Sends scroll events from methodAndDateScrollView to _internalCallbackOnScroll with source id
     * 1.
     */
    @Nullable
    private final com.nortaria.mobile.common.ui.OnScroll mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuickBillPayMethodAndDateBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 11, one slot for each view index used by the constructor (0
        // to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuickBillPayMethodAndDateBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three LiveData slots handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.zennolor.android.iris.calendar.IrisCalendarView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag the layout carries for binding lookup; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.methodAndDateScrollView.setTag(null);
        this.paymentMethodFeeLabel.setTag(null);
        this.quickBillPayMethodAndDateToolbar.setTag(null);
        this.selectPaymentDateLabel.setTag(null);
        // Stores this binding as the root's tag so a later bind on the same view can find it.
        setRootTag(root);
        // Source ids 1 and 2 come back as sourceId; each handler below serves only one source, so
        // neither handler checks it.
        mCallback19 = new com.nortaria.mobile.orb.generated.callback.OnScroll(this, 1);
        mCallback20 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the listeners and all three
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone is enough, because every branch mask in
                // executeBindings includes it, so leftover partial bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id used for the view model variable, here and in notifyPropertyChanged; any
        // other id is left unset and reported with false.
        if (6 == variableId) {
            setViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes all three LiveData branches in executeBindings re-read from the new
            // view model and move their observers to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the fee label, 1 the
        // date label, 2 the toolbar elevation. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentMethodFeeLabelLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentCalendarSelectDateLabelLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarElevationLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodFeeLabelLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentMethodFeeLabelLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the fee label dirty; true reports that the
        // binding changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPaymentCalendarSelectDateLabelLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentCalendarSelectDateLabelLiveData, int fieldId) {
        // Same rule as the fee label, using bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelToolbarElevationLiveData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelToolbarElevationLiveData, int fieldId) {
        // Same rule as the fee label, using bit 0x4.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentMethodFeeLabelLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentMethodFeeLabelLiveData = null;
        java.lang.String viewModelPaymentCalendarSelectDateLabelLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelToolbarElevationLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentCalendarSelectDateLabelLiveData = null;
        float viewModelToolbarElevationLiveDataGetValue = 0f;
        com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel viewModel = mViewModel;

        // 0x1f covers every bit; each inner mask joins 0x10 and 0x8 with one LiveData bit. For
        // example, after only the fee LiveData emits, the flags are 0x1: 0x19 matches but 0x1a and
        // 0x1c do not, so only paymentMethodFeeLabel is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paymentMethodFeeLabelLiveData
                        viewModelPaymentMethodFeeLabelLiveData = viewModel.getPaymentMethodFeeLabelLiveData();
                    }
                    // Runs even when the LiveData is null, so the observer in slot 0 moves from
                    // any earlier LiveData to the current one, or is dropped.
                    updateLiveDataRegistration(0, viewModelPaymentMethodFeeLabelLiveData);


                    if (viewModelPaymentMethodFeeLabelLiveData != null) {
                        // read viewModel.paymentMethodFeeLabelLiveData.getValue()
                        viewModelPaymentMethodFeeLabelLiveDataGetValue = viewModelPaymentMethodFeeLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paymentCalendarSelectDateLabelLiveData
                        viewModelPaymentCalendarSelectDateLabelLiveData = viewModel.getPaymentCalendarSelectDateLabelLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelPaymentCalendarSelectDateLabelLiveData);


                    if (viewModelPaymentCalendarSelectDateLabelLiveData != null) {
                        // read viewModel.paymentCalendarSelectDateLabelLiveData.getValue()
                        viewModelPaymentCalendarSelectDateLabelLiveDataGetValue = viewModelPaymentCalendarSelectDateLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbarElevationLiveData
                        viewModelToolbarElevationLiveData = viewModel.getToolbarElevationLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelToolbarElevationLiveData);


                    // read safeUnbox(viewModel.toolbarElevationLiveData.getValue())
                    viewModelToolbarElevationLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarElevationLiveData != null ? viewModelToolbarElevationLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on a full refresh because the callback objects never change.
            // They look up mViewModel when an event fires, so swapping the view model needs no new
            // registration.
            this.mboundView5.setOnClickListener(mCallback20);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnScrollListener(this.methodAndDateScrollView, mCallback19);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodFeeLabel, viewModelPaymentMethodFeeLabelLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setElevation exists only from API 21, so builds below it skip the elevation update.
            if (getBuildSdkInt() >= 21) {

                this.quickBillPayMethodAndDateToolbar.setElevation(viewModelToolbarElevationLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPaymentDateLabel, viewModelPaymentCalendarSelectDateLabelLiveDataGetValue);
        }
    }

    // forwards scroll events of the scroll view to the view model
    @Override
    public final void _internalCallbackOnScroll(int sourceId, boolean scrolled) {
        // Reads the current view model at event time; with none set, the scroll is dropped.
        com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onScroll(scrolled);
        }
    }

    // forwards clicks on the confirm button to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, the click does nothing; neither sourceId nor the clicked view is
        // used.
        com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onConfirmChangesButtonClick();
        }
    }

}
