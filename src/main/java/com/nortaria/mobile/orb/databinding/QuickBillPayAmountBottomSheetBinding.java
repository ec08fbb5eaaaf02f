/*
 * Declares the view fields and factory methods for the amount bottom sheet layout, with the view
 * model binding left to a generated subclass. The constructor fills each view field once, and the
 * subclass implements setViewModel to store mViewModel. Every static inflate and bind method names
 * the same layout resource; overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.AmountBottomSheetViewModel;
import com.nortaria.mobile.orb.R;
import com.zennolor.android.iris.numpad.IrisNumpadView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

@SuppressWarnings("unused")
public abstract class QuickBillPayAmountBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup amountChipGroup;

  @NonNull
  public final HorizontalScrollView amountChipScrollView;

  @NonNull
  public final TextView amountErrorMsg;

  @NonNull
  public final IrisNumpadView amountNumPad;

  @NonNull
  public final NestedScrollView amountScrollView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView confirmAmountButton;

  @NonNull
  public final Toolbar quickBillAmountPayToolbar;

  @NonNull
  public final TextView quickBillPayAmountBottomSheetTitle;

  @NonNull
  public final Chip quickBillPayAmountDueChip;

  @NonNull
  public final Chip quickBillPayFiftyChip;

  @NonNull
  public final Chip quickBillPayHundredChip;

  @NonNull
  public final Chip quickBillPayLastPaidAmountChip;

  @NonNull
  public final Chip quickBillPayTwentyChip;

  /**
   * Stays null until the subclass's setViewModel stores a value, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected AmountBottomSheetViewModel mViewModel;

  /**
   * The subclass passes the views it mapped from the layout, in this parameter order, along with
   * _localFieldCount, the number of observable fields it tracks.
   */
  protected QuickBillPayAmountBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup amountChipGroup, HorizontalScrollView amountChipScrollView,
      TextView amountErrorMsg, IrisNumpadView amountNumPad, NestedScrollView amountScrollView,
      TextView amountTextView, TextView confirmAmountButton, Toolbar quickBillAmountPayToolbar,
      TextView quickBillPayAmountBottomSheetTitle, Chip quickBillPayAmountDueChip,
      Chip quickBillPayFiftyChip, Chip quickBillPayHundredChip, Chip quickBillPayLastPaidAmountChip,
      Chip quickBillPayTwentyChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountChipGroup = amountChipGroup;
    this.amountChipScrollView = amountChipScrollView;
    this.amountErrorMsg = amountErrorMsg;
    this.amountNumPad = amountNumPad;
    this.amountScrollView = amountScrollView;
    this.amountTextView = amountTextView;
    this.confirmAmountButton = confirmAmountButton;
    this.quickBillAmountPayToolbar = quickBillAmountPayToolbar;
    this.quickBillPayAmountBottomSheetTitle = quickBillPayAmountBottomSheetTitle;
    this.quickBillPayAmountDueChip = quickBillPayAmountDueChip;
    this.quickBillPayFiftyChip = quickBillPayFiftyChip;
    this.quickBillPayHundredChip = quickBillPayHundredChip;
    this.quickBillPayLastPaidAmountChip = quickBillPayLastPaidAmountChip;
    this.quickBillPayTwentyChip = quickBillPayTwentyChip;
  }

  public abstract void setViewModel(@Nullable AmountBottomSheetViewModel viewModel);

  @Nullable
  public AmountBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QuickBillPayAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the three-argument call below receives whatever
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates quick_bill_pay_amount_bottom_sheet into root and returns its
    // binding; when attachToRoot is false, root only supplies layout parameters and the caller
    // adds the view.
    return ViewDataBinding.<QuickBillPayAmountBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_amount_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the caller must place the returned root view in
    // a parent itself.
    return ViewDataBinding.<QuickBillPayAmountBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_amount_bottom_sheet, null, false, component);
  }

  @NonNull
  public static QuickBillPayAmountBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayAmountBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view instead of inflating a new one, and casts the result to this
    // binding type.
    return (QuickBillPayAmountBottomSheetBinding)bind(component, view, R.layout.quick_bill_pay_amount_bottom_sheet);
  }
}
