/*
 * Holds the view model reference for the payee error card layout and offers the static entry
 * points that build a binding from quick_bill_pay_error_card. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal or bind with the layout id. setViewModel is abstract, so writes
 * go through a subclass that can also schedule a rebind, while getViewModel only reads the field.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel;
import com.nortaria.mobile.orb.R;

/**
 * Base binding for the payee error card layout, bound to the QuickBillPayActivityViewModel; the
 * generated Impl subclass supplies setViewModel.
 */
public abstract class QuickBillPayErrorCardBinding extends ViewDataBinding {

  @Bindable
  protected QuickBillPayActivityViewModel mViewModel;

  protected QuickBillPayErrorCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QuickBillPayActivityViewModel viewModel);

  @Nullable
  public QuickBillPayActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickBillPayErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters then come from whatever component DataBindingUtil holds as default, or none
    // if it has not been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickBillPayErrorCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_error_card, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against one; the
    // caller must add the view itself.
    return ViewDataBinding.<QuickBillPayErrorCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_error_card, null, false, component);
  }

  public static QuickBillPayErrorCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBillPayErrorCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from quick_bill_pay_error_card for its views to map onto
    // this binding.
    return (QuickBillPayErrorCardBinding)bind(component, view, R.layout.quick_bill_pay_error_card);
  }
}
