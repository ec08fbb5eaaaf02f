/*
 * Binds the account_detail_top header layout. inflate builds the tree, and bind finds an icon view
 * and four text views by id, stopping at the first one that is absent. The root ConstraintLayout
 * is stored twice: as the private root that getRoot returns and as the public
 * accountImageBackground field. Both point to the same view, so a change made through either one
 * shows through the other. All fields are final and set once in the private constructor, which
 * only bind calls.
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

public final class AccountDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView accountIcons;

  /**
   * Same object as rootView, not a child view, so padding, background or listeners set here apply
   * to the whole inflated layout.
   */
  @NonNull
  public final ConstraintLayout accountImageBackground;

  @NonNull
  public final CustomFontTextView accountName;

  @NonNull
  public final CustomFontTextView accountNumber;

  @NonNull
  public final CustomFontTextView accountValuePrimary;

  @NonNull
  public final CustomFontTextView availableBalanceIndicatorPrimary;

  private AccountDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView accountIcons,
      @NonNull ConstraintLayout accountImageBackground, @NonNull CustomFontTextView accountName,
      @NonNull CustomFontTextView accountNumber,
      @NonNull CustomFontTextView accountValuePrimary,
      @NonNull CustomFontTextView availableBalanceIndicatorPrimary) {
    this.rootView = rootView;
    this.accountIcons = accountIcons;
    this.accountImageBackground = accountImageBackground;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountValuePrimary = accountValuePrimary;
    this.availableBalanceIndicatorPrimary = availableBalanceIndicatorPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given, so the value passed on to bind is this
    // layout's own root.
    View root = inflater.inflate(R.layout.account_detail_top, parent, false);
    if (attachToParent) {
      // attachToParent as true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id set to that view.
    // For example, if accountName is missing, the icon was found, the number is never checked, and
    // the name id is reported.
    missingId: {
      id = R.id.account_icons;
      FontIconTextView accountIcons = ViewBindings.findChildViewById(rootView, id);
      if (accountIcons == null) {
        break missingId;
      }

      // The image background is the root layout itself.
      ConstraintLayout accountImageBackground = (ConstraintLayout) rootView;

      // The background is not looked up by id because findChildViewById searches only below the
      // root's direct children and never matches the root itself.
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

      id = R.id.available_balance_indicator_primary;
      // This id is also looked up in AccountLegendBinding; each search stays within its own root,
      // so the two layouts do not clash.
      CustomFontTextView availableBalanceIndicatorPrimary = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceIndicatorPrimary == null) {
        break missingId;
      }

      // The same rootView reference is passed twice, as the root and as the image background.
      return new AccountDetailTopBinding((ConstraintLayout) rootView, accountIcons,
          accountImageBackground, accountName, accountNumber, accountValuePrimary,
          availableBalanceIndicatorPrimary);
    }
    // id holds whichever lookup failed last; if the root itself is not a ConstraintLayout, the
    // earlier cast throws ClassCastException and this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
