/*
 * Declares the binding for one payment method row: it holds the row's icon ImageView and name
 * TextView, keeps the bound item view model, and offers static factories that inflate the row
 * layout or attach to a view already inflated from it. The factories without a component look up
 * DataBindingUtil's default component and hand off to the deprecated Object-typed overloads. Those
 * overloads do the work through ViewDataBinding.inflateInternal or bind with
 * R.layout.quick_bill_pay_payment_method_item. setItemViewModel is abstract, so storing the model
 * and scheduling a rebind is left to the subclass.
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

import com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel;
import com.nortaria.mobile.orb.R;

public abstract class QuickBillPayPaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paymentMethodItemIcon;

  @NonNull
  public final TextView paymentMethodItemName;

  /**
   * Only the subclass setter writes this field, and the getter returns it as it is, so it reads
   * null until a model has been set.
   */
  @Bindable
  protected PaymentMethodItemViewModel mItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding,
   * and the two views arrive already located and cast by the caller.
   */
  protected QuickBillPayPaymentMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView paymentMethodItemIcon, TextView paymentMethodItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodItemIcon = paymentMethodItemIcon;
    this.paymentMethodItemName = paymentMethodItemName;
  }

  public abstract void setItemViewModel(@Nullable PaymentMethodItemViewModel itemViewModel);

  @Nullable
  public PaymentMethodItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static QuickBillPayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated row, and attachToRoot decides whether the
    // row is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuickBillPayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this type, so the layout must map to this binding
    // class.
    return ((QuickBillPayPaymentMethodItemBinding)ViewDataBinding.<QuickBillPayPaymentMethodItemBinding>inflateInternal(inflater, R.layout.quick_bill_pay_payment_method_item, root, attachToRoot, component));
  }

  @NonNull
  public static QuickBillPayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent layout params until someone adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuickBillPayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which gives the same detached inflation as the overload
    // without a component.
    return ((QuickBillPayPaymentMethodItemBinding)ViewDataBinding.<QuickBillPayPaymentMethodItemBinding>inflateInternal(inflater, R.layout.quick_bill_pay_payment_method_item, null, false, component));
  }

  public static QuickBillPayPaymentMethodItemBinding bind(@NonNull View view) {
    // Attaches to an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static QuickBillPayPaymentMethodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view against the row layout id and casts the result to this type.
    return (QuickBillPayPaymentMethodItemBinding)bind(component, view, R.layout.quick_bill_pay_payment_method_item);
  }
}
