/*
 * Declares the typed binding for the MFA bottom sheet layout: public final fields expose its eight
 * views, and mViewModel holds the bindable view model. The static inflate and bind methods each
 * create or attach a binding for R.layout.quick_bill_pay_mfa_bottom_sheet. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one
 * explicitly.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.MFABottomSheetViewModel;
import com.nortaria.mobile.orb.R;

/**
 * Abstract, and setViewModel has no body here, so instances come from inflate or bind, which
 * return a concrete subclass.
 */
public abstract class QuickBillPayMfaBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmMfaCodeButton;
    @NonNull
    public final EditText mfaCodeEditText;
    @NonNull
    public final NestedScrollView mfaScrollView;
    @NonNull
    public final Toolbar quickBillMfaPayToolbar;
    @NonNull
    public final TextView quickBillPayMfaBottomSheetPrompt;
    @NonNull
    public final TextView quickBillPayMfaBottomSheetSubHeading;
    @NonNull
    public final TextView quickBillPayMfaBottomSheetTitle;
    @NonNull
    public final TextView quickBillPayMfaSubmitError;
    @Bindable
    protected MFABottomSheetViewModel mViewModel;

    /**
     * A subclass passes in the views it located along with _localFieldCount, the number of
     * observed fields it tracks; each view is stored exactly as given.
     */
    protected QuickBillPayMfaBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirmMfaCodeButton, EditText mfaCodeEditText, NestedScrollView mfaScrollView,
        Toolbar quickBillMfaPayToolbar, TextView quickBillPayMfaBottomSheetPrompt,
        TextView quickBillPayMfaBottomSheetSubHeading, TextView quickBillPayMfaBottomSheetTitle,
        TextView quickBillPayMfaSubmitError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmMfaCodeButton = confirmMfaCodeButton;
        this.mfaCodeEditText = mfaCodeEditText;
        this.mfaScrollView = mfaScrollView;
        this.quickBillMfaPayToolbar = quickBillMfaPayToolbar;
        this.quickBillPayMfaBottomSheetPrompt = quickBillPayMfaBottomSheetPrompt;
        this.quickBillPayMfaBottomSheetSubHeading = quickBillPayMfaBottomSheetSubHeading;
        this.quickBillPayMfaBottomSheetTitle = quickBillPayMfaBottomSheetTitle;
        this.quickBillPayMfaSubmitError = quickBillPayMfaSubmitError;
    }

    public abstract void setViewModel(@Nullable MFABottomSheetViewModel viewModel);

    @Nullable
    public MFABottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QuickBillPayMfaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuickBillPayMfaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding made for
        // it, typed as this class.
        return ViewDataBinding.<QuickBillPayMfaBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_mfa_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static QuickBillPayMfaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuickBillPayMfaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is inflated without a container's layout parameters and
        // is not attached anywhere.
        return ViewDataBinding.<QuickBillPayMfaBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_mfa_bottom_sheet, null, false, component);
    }

    @NonNull
    public static QuickBillPayMfaBottomSheetBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuickBillPayMfaBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from this layout; the component is passed
        // through to the library's bind unchanged.
        return (QuickBillPayMfaBottomSheetBinding)bind(component, view, R.layout.quick_bill_pay_mfa_bottom_sheet);
    }
}
