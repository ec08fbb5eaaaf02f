/*
 * Declares the binding for the payee-sort bottom sheet: it exposes six sort chips, a title
 * TextView and the ChipGroup that holds the chips, and keeps the activity view model. Static
 * factories either inflate R.layout.quick_bill_pay_sort_payee_bottom_sheet or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated Object-typed overloads, which call inflateInternal or bind.
 * setActivityViewModel is abstract, so the subclass stores the model and schedules the rebind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel;
import com.nortaria.mobile.orb.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class QuickBillPaySortPayeeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Chip quickBillPayChipSortAlphaAZ;

  @NonNull
  public final Chip quickBillPayChipSortAlphaZA;

  @NonNull
  public final Chip quickBillPayChipSortDateDueAsc;

  @NonNull
  public final Chip quickBillPayChipSortDateDueDesc;

  @NonNull
  public final Chip quickBillPayChipSortLastPaidAsc;

  @NonNull
  public final Chip quickBillPayChipSortLastPaidDesc;

  @NonNull
  public final TextView quickBillPaySortPayeeBottomSheetTitle;

  /**
   * The subclass binds only this group, setting its checked chip and its change listener; the
   * chips and the title are only exposed.
   */
  @NonNull
  public final ChipGroup sortChipGroup;

  /**
   * Null until setActivityViewModel runs, and the getter returns it as it is.
   */
  @Bindable
  protected QuickBillPayActivityViewModel mActivityViewModel;

  /**
   * All six chips share the type Chip, so a caller that passes them out of order still compiles
   * but stores the wrong chip in each field; the subclass must match its array indices to this
   * parameter order.
   */
  protected QuickBillPaySortPayeeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip quickBillPayChipSortAlphaAZ, Chip quickBillPayChipSortAlphaZA,
      Chip quickBillPayChipSortDateDueAsc, Chip quickBillPayChipSortDateDueDesc,
      Chip quickBillPayChipSortLastPaidAsc, Chip quickBillPayChipSortLastPaidDesc,
      TextView quickBillPaySortPayeeBottomSheetTitle, ChipGroup sortChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickBillPayChipSortAlphaAZ = quickBillPayChipSortAlphaAZ;
    this.quickBillPayChipSortAlphaZA = quickBillPayChipSortAlphaZA;
    this.quickBillPayChipSortDateDueAsc = quickBillPayChipSortDateDueAsc;
    this.quickBillPayChipSortDateDueDesc = quickBillPayChipSortDateDueDesc;
    this.quickBillPayChipSortLastPaidAsc = quickBillPayChipSortLastPaidAsc;
    this.quickBillPayChipSortLastPaidDesc = quickBillPayChipSortLastPaidDesc;
    this.quickBillPaySortPayeeBottomSheetTitle = quickBillPaySortPayeeBottomSheetTitle;
    this.sortChipGroup = sortChipGroup;
  }

  public abstract void setActivityViewModel(@Nullable QuickBillPayActivityViewModel activityViewModel);

  @Nullable
  public QuickBillPayActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static QuickBillPaySortPayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the sheet is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuickBillPaySortPayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout must map to this binding class.
    return ((QuickBillPaySortPayeeBottomSheetBinding)ViewDataBinding.<QuickBillPaySortPayeeBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_sort_payee_bottom_sheet, root, attachToRoot, component));
  }

  @NonNull
  public static QuickBillPaySortPayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QuickBillPaySortPayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give the same detached view as the overload without a component.
    return ((QuickBillPaySortPayeeBottomSheetBinding)ViewDataBinding.<QuickBillPaySortPayeeBottomSheetBinding>inflateInternal(inflater, R.layout.quick_bill_pay_sort_payee_bottom_sheet, null, false, component));
  }

  public static QuickBillPaySortPayeeBottomSheetBinding bind(@NonNull View view) {
    // Attaches to an existing view hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static QuickBillPaySortPayeeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against the sheet's layout id and casts the result.
    return (QuickBillPaySortPayeeBottomSheetBinding)bind(component, view, R.layout.quick_bill_pay_sort_payee_bottom_sheet);
  }
}
