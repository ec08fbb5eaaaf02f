/*
 * Binds the account_single_line row, a LinearLayout that holds a color view and an account-name
 * text view. inflate creates the row, and bind finds both children by id. It returns a holder, or
 * throws a NullPointerException that names the first missing id.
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

public final class AccountSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class declared under this id binds without a cast failure.
   */
  @NonNull
  public final View accountColor;

  @NonNull
  public final CustomFontTextView accountName;

  private AccountSingleLineBinding(@NonNull LinearLayout rootView, @NonNull View accountColor,
      @NonNull CustomFontTextView accountName) {
    this.rootView = rootView;
    this.accountColor = accountColor;
    this.accountName = accountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below so that bind gets the row
    // root.
    View root = inflater.inflate(R.layout.account_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If accountColor is missing, the block exits at once with its id, and accountName is never
    // searched for.
    missingId: {
      id = com.allianceccu.android.R.id.account_color;
      View accountColor = ViewBindings.findChildViewById(rootView, id);
      if (accountColor == null) {
        break missingId;
      }

      // The account_name id is also used in AccountDetailTopBinding; this lookup stays within this
      // row's root.
      id = com.allianceccu.android.R.id.account_name;
      CustomFontTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children have
      // been found.
      return new AccountSingleLineBinding((LinearLayout) rootView, accountColor, accountName);
    }
    // id holds the id of the lookup that failed, either the color or the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
