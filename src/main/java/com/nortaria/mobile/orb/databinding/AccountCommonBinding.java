/*
 * Binds the account_common layout to twelve required child views and its root. bind looks them up
 * in a fixed order, stops at the first one missing and reports it by resource name. Otherwise it
 * passes all twelve, with the root cast to ConstraintLayout, to the private constructor. The two
 * inflate methods only create the root, optionally attach it, and delegate to bind, so every path
 * to an instance goes through the same checks.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.ui.FontIconTextView;
import com.nortaria.mobile.orb.R;

/**
 * Every field is final and set once in the constructor, and none is null after a successful bind.
 */
public final class AccountCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView accountCdMaturityDate;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View accountColor;

  @NonNull
  public final FontIconTextView accountIcons;

  @NonNull
  public final CustomFontTextView accountLoanDueDate;

  @NonNull
  public final CustomFontTextView accountName;

  @NonNull
  public final CustomFontTextView accountNumber;

  @NonNull
  public final CustomFontTextView accountValuePrimary;

  @NonNull
  public final CustomFontTextView accountValueSecondary;

  @NonNull
  public final CustomFontTextView aggregatedAccountLastUpdatedDate;

  @NonNull
  public final FontIconTextView aggregatedAccountStatusIcon;

  @NonNull
  public final CustomFontTextView availableBalanceIndicatorPrimary;

  @NonNull
  public final CustomFontTextView availableBalanceIndicatorSecondary;

  /**
   * Private, so bind is the only way to build one. The argument order must match the order in
   * which bind passes the views.
   */
  private AccountCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView accountCdMaturityDate, @NonNull View accountColor,
      @NonNull FontIconTextView accountIcons, @NonNull CustomFontTextView accountLoanDueDate,
      @NonNull CustomFontTextView accountName, @NonNull CustomFontTextView accountNumber,
      @NonNull CustomFontTextView accountValuePrimary,
      @NonNull CustomFontTextView accountValueSecondary,
      @NonNull CustomFontTextView aggregatedAccountLastUpdatedDate,
      @NonNull FontIconTextView aggregatedAccountStatusIcon,
      @NonNull CustomFontTextView availableBalanceIndicatorPrimary,
      @NonNull CustomFontTextView availableBalanceIndicatorSecondary) {
    this.rootView = rootView;
    this.accountCdMaturityDate = accountCdMaturityDate;
    this.accountColor = accountColor;
    this.accountIcons = accountIcons;
    this.accountLoanDueDate = accountLoanDueDate;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountValuePrimary = accountValuePrimary;
    this.accountValueSecondary = accountValueSecondary;
    this.aggregatedAccountLastUpdatedDate = aggregatedAccountLastUpdatedDate;
    this.aggregatedAccountStatusIcon = aggregatedAccountStatusIcon;
    this.availableBalanceIndicatorPrimary = availableBalanceIndicatorPrimary;
    this.availableBalanceIndicatorSecondary = availableBalanceIndicatorSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, and false stops the inflater from attaching. The
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break fires, id names the view that was not
    // found and the later lookups are skipped.
    missingId: {
      id = R.id.account_cd_maturity_date;
      CustomFontTextView accountCdMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (accountCdMaturityDate == null) {
        break missingId;
      }

      // This id, and the account_name and account_number ids, come from another package's R class
      // rather than this module's. The layout's view must carry that exact id or the lookup fails.
      id = com.allianceccu.android.R.id.account_color;
      View accountColor = ViewBindings.findChildViewById(rootView, id);
      if (accountColor == null) {
        break missingId;
      }

      id = R.id.account_icons;
      FontIconTextView accountIcons = ViewBindings.findChildViewById(rootView, id);
      if (accountIcons == null) {
        break missingId;
      }

      id = R.id.account_loan_due_date;
      CustomFontTextView accountLoanDueDate = ViewBindings.findChildViewById(rootView, id);
      if (accountLoanDueDate == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_name;
      CustomFontTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_number;
      CustomFontTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_value_primary;
      CustomFontTextView accountValuePrimary = ViewBindings.findChildViewById(rootView, id);
      if (accountValuePrimary == null) {
        break missingId;
      }

      id = R.id.account_value_secondary;
      CustomFontTextView accountValueSecondary = ViewBindings.findChildViewById(rootView, id);
      if (accountValueSecondary == null) {
        break missingId;
      }

      id = R.id.aggregated_account_last_updated_date;
      CustomFontTextView aggregatedAccountLastUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedAccountLastUpdatedDate == null) {
        break missingId;
      }

      id = R.id.aggregated_account_status_icon;
      FontIconTextView aggregatedAccountStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedAccountStatusIcon == null) {
        break missingId;
      }

      id = R.id.available_balance_indicator_primary;
      CustomFontTextView availableBalanceIndicatorPrimary = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceIndicatorPrimary == null) {
        break missingId;
      }

      id = R.id.available_balance_indicator_secondary;
      CustomFontTextView availableBalanceIndicatorSecondary = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceIndicatorSecondary == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AccountCommonBinding((ConstraintLayout) rootView, accountCdMaturityDate,
          accountColor, accountIcons, accountLoanDueDate, accountName, accountNumber,
          accountValuePrimary, accountValueSecondary, aggregatedAccountLastUpdatedDate,
          aggregatedAccountStatusIcon, availableBalanceIndicatorPrimary,
          availableBalanceIndicatorSecondary);
    }
    // For example, if every view is present except available_balance_indicator_secondary, the
    // first eleven checks pass and the twelfth breaks. The exception then names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
