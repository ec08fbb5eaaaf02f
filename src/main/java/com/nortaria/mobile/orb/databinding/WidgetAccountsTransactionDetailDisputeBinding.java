/*
 * Binds a layout whose ConstraintLayout root holds one CustomFontTextView, mobileDisputeButton.
 * inflate builds the tree and passes the root to bind, which finds the view by ID and returns an
 * instance, or throws naming the missing ID.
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
import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailDisputeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView mobileDisputeButton;

  /**
   * Private, and bind is its only caller, so both fields are non-null.
   */
  private WidgetAccountsTransactionDetailDisputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView mobileDisputeButton) {
    this.rootView = rootView;
    this.mobileDisputeButton = mobileDisputeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDisputeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDisputeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root. The parent only gives it
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDisputeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    // A failed lookup breaks out past the return to the throw, with id still set to the button's
    // ID.
    missingId: {
      id = com.allianceccu.android.R.id.mobile_dispute_button;
      CustomFontTextView mobileDisputeButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileDisputeButton == null) {
        break missingId;
      }

      return new WidgetAccountsTransactionDetailDisputeBinding((ConstraintLayout) rootView,
          mobileDisputeButton);
    }
    // getResourceName renders the ID as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
