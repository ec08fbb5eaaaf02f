/*
 * Holds typed references to the views of the quick_bill_pay_payee_card layout and to the
 * PayeeViewModel bound to it, with static helpers that inflate or bind that layout. The
 * constructor stores each view passed in, and getViewModel returns whatever mViewModel holds.
 * setViewModel is left to a subclass. Every inflate variant ends in
 * ViewDataBinding.inflateInternal with the payee card layout id, and both bind variants end in
 * ViewDataBinding.bind with that id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel;
import com.nortaria.mobile.orb.R;
import com.google.android.material.chip.Chip;

/**
 * Abstract, so instances come only from the inflate and bind helpers or a subclass. This class
 * only keeps the view references, each final and set once in the constructor.
 */
public abstract class QuickBillPayPayeeCardBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null and is assigned from the constructor argument of the same
   * name.
   */
  @NonNull
  public final TextView payeeAccountName;

  @NonNull
  public final TextView payeeAccountNumber;

  @NonNull
  public final TextView payeeCardErrorMsg;

  @NonNull
  public final ConstraintLayout payeeCardExpandedLoading;

  @NonNull
  public final ProgressBar payeeCardProgress;

  @NonNull
  public final ImageView payeeCardSuccessImg;

  @NonNull
  public final TextView payeeCardSuccessTitle;

  @NonNull
  public final ConstraintLayout payeeCardSuccessView;

  @NonNull
  public final TextView payeePaymentAmount;

  @NonNull
  public final ImageView payeePaymentAmountActionIcon;

  @NonNull
  public final TextView payeePaymentAmountActionSubText;

  @NonNull
  public final TextView payeePaymentAmountActionText;

  @NonNull
  public final ImageView payeePaymentDateActionIcon;

  @NonNull
  public final TextView payeePaymentDateActionSubText;

  @NonNull
  public final TextView payeePaymentDateActionText;

  @NonNull
  public final TextView payeePaymentDateHeader;

  @NonNull
  public final TextView payeePaymentMemoActionCharCount;

  /**
   * Typed as AppCompatEditText, so callers can read and change its text without casting.
   */
  @NonNull
  public final AppCompatEditText payeePaymentMemoActionEditText;

  @NonNull
  public final ImageView payeePaymentMemoActionIcon;

  @NonNull
  public final TextView payeePaymentMemoActionSubText;

  @NonNull
  public final ImageView payeePaymentMethodActionIcon;

  @NonNull
  public final TextView payeePaymentMethodActionSubTextFee;

  @NonNull
  public final TextView payeePaymentMethodActionText;

  @NonNull
  public final TextView payeePaymentMethodHeader;

  @NonNull
  public final TextView payeePaymentSubText;

  @NonNull
  public final ImageView payeePaymentSubTextIcon;

  /**
   * The three action buttons are Chip views, not Button.
   */
  @NonNull
  public final Chip payeeScheduleAnotherPaymentButton;

  @NonNull
  public final Chip payeeSubmitPaymentButton;

  @NonNull
  public final Chip payeeViewActivityButton;

  /**
   * The click areas are plain View objects, so only generic View APIs such as click listeners
   * apply to them.
   */
  @NonNull
  public final View paymentAmountActionClickArea;

  @NonNull
  public final View paymentMethodAndDateActionClickArea;

  @NonNull
  public final ConstraintLayout paymentMethodErrorView;

  @NonNull
  public final ImageView paymentMethodErrorViewIcon;

  @NonNull
  public final TextView paymentMethodErrorViewMsg;

  @Bindable
  protected PayeeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
   * subclass can register. The view arguments must arrive in this exact order; many share the type
   * TextView or ImageView, so a swap still compiles but wires the wrong view to a field.
   */
  protected QuickBillPayPayeeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payeeAccountName, TextView payeeAccountNumber, TextView payeeCardErrorMsg,
      ConstraintLayout payeeCardExpandedLoading, ProgressBar payeeCardProgress,
      ImageView payeeCardSuccessImg, TextView payeeCardSuccessTitle,
      ConstraintLayout payeeCardSuccessView, TextView payeePaymentAmount,
      ImageView payeePaymentAmountActionIcon, TextView payeePaymentAmountActionSubText,
      TextView payeePaymentAmountActionText, ImageView payeePaymentDateActionIcon,
      TextView payeePaymentDateActionSubText, TextView payeePaymentDateActionText,
      TextView payeePaymentDateHeader, TextView payeePaymentMemoActionCharCount,
      AppCompatEditText payeePaymentMemoActionEditText, ImageView payeePaymentMemoActionIcon,
      TextView payeePaymentMemoActionSubText, ImageView payeePaymentMethodActionIcon,
      TextView payeePaymentMethodActionSubTextFee, TextView payeePaymentMethodActionText,
      TextView payeePaymentMethodHeader, TextView payeePaymentSubText,
      ImageView payeePaymentSubTextIcon, Chip payeeScheduleAnotherPaymentButton,
      Chip payeeSubmitPaymentButton, Chip payeeViewActivityButton, View paymentAmountActionClickArea,
      View paymentMethodAndDateActionClickArea, ConstraintLayout paymentMethodErrorView,
      ImageView paymentMethodErrorViewIcon, TextView paymentMethodErrorViewMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payeeAccountName = payeeAccountName;
    this.payeeAccountNumber = payeeAccountNumber;
    this.payeeCardErrorMsg = payeeCardErrorMsg;
    this.payeeCardExpandedLoading = payeeCardExpandedLoading;
    this.payeeCardProgress = payeeCardProgress;
    this.payeeCardSuccessImg = payeeCardSuccessImg;
    this.payeeCardSuccessTitle = payeeCardSuccessTitle;
    this.payeeCardSuccessView = payeeCardSuccessView;
    this.payeePaymentAmount = payeePaymentAmount;
    this.payeePaymentAmountActionIcon = payeePaymentAmountActionIcon;
    this.payeePaymentAmountActionSubText = payeePaymentAmountActionSubText;
    this.payeePaymentAmountActionText = payeePaymentAmountActionText;
    this.payeePaymentDateActionIcon = payeePaymentDateActionIcon;
    this.payeePaymentDateActionSubText = payeePaymentDateActionSubText;
    this.payeePaymentDateActionText = payeePaymentDateActionText;
    this.payeePaymentDateHeader = payeePaymentDateHeader;
    this.payeePaymentMemoActionCharCount = payeePaymentMemoActionCharCount;
    this.payeePaymentMemoActionEditText = payeePaymentMemoActionEditText;
    this.payeePaymentMemoActionIcon = payeePaymentMemoActionIcon;
    this.payeePaymentMemoActionSubText = payeePaymentMemoActionSubText;
    this.payeePaymentMethodActionIcon = payeePaymentMethodActionIcon;
    this.payeePaymentMethodActionSubTextFee = payeePaymentMethodActionSubTextFee;
    this.payeePaymentMethodActionText = payeePaymentMethodActionText;
    this.payeePaymentMethodHeader = payeePaymentMethodHeader;
    this.payeePaymentSubText = payeePaymentSubText;
    this.payeePaymentSubTextIcon = payeePaymentSubTextIcon;
    this.payeeScheduleAnotherPaymentButton = payeeScheduleAnotherPaymentButton;
    this.payeeSubmitPaymentButton = payeeSubmitPaymentButton;
    this.payeeViewActivityButton = payeeViewActivityButton;
    this.paymentAmountActionClickArea = paymentAmountActionClickArea;
    this.paymentMethodAndDateActionClickArea = paymentMethodAndDateActionClickArea;
    this.paymentMethodErrorView = paymentMethodErrorView;
    this.paymentMethodErrorViewIcon = paymentMethodErrorViewIcon;
    this.paymentMethodErrorViewMsg = paymentMethodErrorViewMsg;
  }

  /**
   * getViewModel reads mViewModel, so an implementation has to store the value there for the
   * getter to see it.
   */
  public abstract void setViewModel(@Nullable PayeeViewModel viewModel);

  @Nullable
  public PayeeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickBillPayPayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBillPayPayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which layout is inflated; parent and attachToParent are passed through
    // unchanged.
    return ViewDataBinding.<QuickBillPayPayeeCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_payee_card, parent, attachToParent, component);
  }

  @NonNull
  public static QuickBillPayPayeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickBillPayPayeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller has to add the root view to a hierarchy itself.
    return ViewDataBinding.<QuickBillPayPayeeCardBinding>inflateInternal(inflater, R.layout.quick_bill_pay_payee_card, null, false, component);
  }

  public static QuickBillPayPayeeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBillPayPayeeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated payee card layout.
    return (QuickBillPayPayeeCardBinding)bind(component, view, R.layout.quick_bill_pay_payee_card);
  }
}
