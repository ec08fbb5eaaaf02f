/*
 * Holds the root and five child views of the account-detail layout so callers can set them without
 * further lookups. inflate builds the view tree and passes its root to bind, and a caller with an
 * existing tree can call bind directly. bind finds each child by ID in a fixed order and either
 * returns a filled instance or throws, naming the first ID it could not find.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountColor;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private WidgetAccountsTransactionDetailAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountColor, @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull TextView accountTitle, @NonNull View view) {
    this.rootView = rootView;
    this.accountColor = accountColor;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountTitle = accountTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, so the
    // returned root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_account, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    // id is set before each lookup, so a break leaves it on the child that failed. If account_name
    // is absent, account_color is found first and the break runs with id set to account_name's ID.
    missingId: {
      id = com.allianceccu.android.R.id.account_color;
      View accountColor = ViewBindings.findChildViewById(rootView, id);
      if (accountColor == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new WidgetAccountsTransactionDetailAccountBinding((ConstraintLayout) rootView,
          accountColor, accountName, accountNumber, accountTitle, view);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
