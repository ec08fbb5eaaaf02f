/*
 * Binds the account_legend layout. inflate builds a LinearLayout tree, and bind finds a primary
 * balance indicator, two nested LinearLayout legend rows and a shared-account text view, then
 * stores them with the root. A missing view stops binding with a NullPointerException that names
 * its resource, so no holder is ever built with only some of its views. The fields are final, so a
 * binding always refers to the tree it was built from.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class AccountLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView availableBalanceIndicatorPrimary;

  @NonNull
  public final LinearLayout legendJointAccount;

  @NonNull
  public final LinearLayout legendLinkedAccount;

  @NonNull
  public final CustomFontTextView legendSharedAccountText;

  private AccountLegendBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView availableBalanceIndicatorPrimary,
      @NonNull LinearLayout legendJointAccount, @NonNull LinearLayout legendLinkedAccount,
      @NonNull CustomFontTextView legendSharedAccountText) {
    this.rootView = rootView;
    this.availableBalanceIndicatorPrimary = availableBalanceIndicatorPrimary;
    this.legendJointAccount = legendJointAccount;
    this.legendLinkedAccount = legendLinkedAccount;
    this.legendSharedAccountText = legendSharedAccountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; the parent only gives the root
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.account_legend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent as true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLegendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are checked in declaration order, and the first one missing decides the error. For
    // example, if only legendLinkedAccount is absent, the two lookups before it succeed and the
    // shared-account text is never searched for.
    missingId: {
      // The same id is used by AccountDetailTopBinding; the search is scoped to this root, so only
      // this layout's view matches.
      id = R.id.available_balance_indicator_primary;
      CustomFontTextView availableBalanceIndicatorPrimary = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceIndicatorPrimary == null) {
        break missingId;
      }

      id = R.id.legend_joint_account;
      // The generic result is inferred as LinearLayout, so a view of another class under this id
      // throws ClassCastException at this assignment.
      LinearLayout legendJointAccount = ViewBindings.findChildViewById(rootView, id);
      if (legendJointAccount == null) {
        break missingId;
      }

      id = R.id.legend_linked_account;
      LinearLayout legendLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (legendLinkedAccount == null) {
        break missingId;
      }

      id = R.id.legend_shared_account_text;
      CustomFontTextView legendSharedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (legendSharedAccountText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AccountLegendBinding((LinearLayout) rootView, availableBalanceIndicatorPrimary,
          legendJointAccount, legendLinkedAccount, legendSharedAccountText);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
