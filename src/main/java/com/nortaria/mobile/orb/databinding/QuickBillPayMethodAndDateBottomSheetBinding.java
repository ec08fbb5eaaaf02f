/*
 * Exposes the views of the payment method and date bottom sheet as final fields and keeps the
 * MethodAndDateBottomSheetViewModel reference. A subclass passes every view into the constructor,
 * so the fields are set once and callers reach the calendar, method list, toolbar and labels
 * directly. The inflate and bind overloads mirror one another: those without a component use
 * DataBindingUtil.getDefaultComponent() and resolve quick_bill_pay_method_and_date_bottom_sheet
 * through inflateInternal or bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel;
import com.nortaria.mobile.orb.R;
import com.zennolor.android.iris.calendar.IrisCalendarView;

/**
 * Base binding for the payment method and date bottom sheet, bound to a
 * MethodAndDateBottomSheetViewModel; the generated Impl subclass supplies setViewModel.
 */
public abstract class QuickBillPayMethodAndDateBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView methodAndDateScrollView;

  @NonNull
  public final IrisCalendarView paymentCalendarView;

  @NonNull
  public final TextView paymentMethodFeeLabel;

  @NonNull
  public final RecyclerView paymentMethodRecyclerView;

  @NonNull
  public final TextView quickBillPayMethodAndDateBottomSheetTitle;

  @NonNull
  public final Toolbar quickBillPayMethodAndDateToolbar;

  @NonNull
  public final TextView selectPaymentDateLabel;

  @NonNull
  public final TextView selectPaymentDateLabelSubText;

  @NonNull
  public final TextView selectPaymentMethodLabel;

  /**
   * Null until setViewModel runs; getViewModel returns the current value, null included.
   */
  @Bindable
  protected MethodAndDateBottomSheetViewModel mViewModel;

  protected QuickBillPayMethodAndDateBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView methodAndDateScrollView,
      IrisCalendarView paymentCalendarView, TextView paymentMethodFeeLabel,
      RecyclerView paymentMethodRecyclerView, TextView quickBillPayMethodAndDateBottomSheetTitle,
      Toolbar quickBillPayMethodAndDateToolbar, TextView selectPaymentDateLabel,
      TextView selectPaymentDateLabelSubText, TextView selectPaymentMethodLabel) {
    // _localFieldCount sizes the set of observable fields a subclass may register; the view fields
    // are assigned only after the base is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.methodAndDateScrollView = methodAndDateScrollView;
    this.paymentCalendarView = paymentCalendarView;
    this.paymentMethodFeeLabel = paymentMethodFeeLabel;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
    this.quickBillPayMethodAndDateBottomSheetTitle = quickBillPayMethodAndDateBottomSheetTitle;
    this.quickBillPayMethodAndDateToolbar = quickBillPayMethodAndDateToolbar;
    this.selectPaymentDateLabel = selectPaymentDateLabel;
    this.selectPaymentDateLabelSubText = selectPaymentDateLabelSubText;
    this.selectPaymentMethodLabel = selectPaymentMethodLabel;
  }

  /**
   * Abstract so the implementing subclass can flag a rebind and notify observers along with the
   * field write; assigning mViewModel directly would do neither.
   */
  public abstract void setViewModel(@Nullable MethodAndDateBottomSheetViewModel viewModel);

  @Nullable
  public MethodAndDateBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickBillPayMethodAndDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters come from the default component set through DataBindingUtil, or none if it
    // was never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayMethodAndDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null.
    return ViewDataBinding.<QuickBillPayMethodAndDateBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_method_and_date_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayMethodAndDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayMethodAndDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout params are not resolved; the caller adds the view
    // itself.
    return ViewDataBinding.<QuickBillPayMethodAndDateBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_method_and_date_bottom_sheet, null, false, component);
  }

  public static QuickBillPayMethodAndDateBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBillPayMethodAndDateBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for bind to map its views onto the fields above.
    return (QuickBillPayMethodAndDateBottomSheetBinding)bind(component, view, R.layout.quick_bill_pay_method_and_date_bottom_sheet);
  }
}
