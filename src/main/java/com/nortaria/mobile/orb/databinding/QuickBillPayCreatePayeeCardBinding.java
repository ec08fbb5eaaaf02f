/*
 * Base binding for the create-payee card layout: it holds that layout's text view and icon, and a
 * bindable QuickBillPayActivityViewModel field. Its static inflate and bind factories tie views to
 * R.layout.quick_bill_pay_create_payee_card and return a subclass instance. The subclass
 * implements setViewModel.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel;
import com.nortaria.mobile.orb.R;

public abstract class QuickBillPayCreatePayeeCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView createPayeeButtonText;

  @NonNull
  public final ImageView createPayeeIcon;

  /**
   * Null until setViewModel runs. getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected QuickBillPayActivityViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields this binding can
   * register.
   */
  protected QuickBillPayCreatePayeeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createPayeeButtonText, ImageView createPayeeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPayeeButtonText = createPayeeButtonText;
    this.createPayeeIcon = createPayeeIcon;
  }

  public abstract void setViewModel(@Nullable QuickBillPayActivityViewModel viewModel);

  @Nullable
  public QuickBillPayActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickBillPayCreatePayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayCreatePayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the create-payee card layout into root and returns the binding for
    // it. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<QuickBillPayCreatePayeeCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_create_payee_card, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayCreatePayeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayCreatePayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<QuickBillPayCreatePayeeCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_create_payee_card, null, false, component);
  }

  public static QuickBillPayCreatePayeeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBillPayCreatePayeeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from the create-payee card layout; the result is cast to this
    // binding type.
    return (QuickBillPayCreatePayeeCardBinding)bind(component, view, R.layout.quick_bill_pay_create_payee_card);
  }
}
