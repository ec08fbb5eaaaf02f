/*
 * Binds the transaction-detail layout, whose LinearLayout root holds one RecyclerView,
 * transactionDetails. inflate builds the tree and defers to bind, which finds the RecyclerView by
 * ID and either returns an instance or throws with the missing ID's resource name.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView transactionDetails;

  /**
   * Only bind calls this, so both fields are always non-null.
   */
  private WidgetAccountsTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView transactionDetails) {
    this.rootView = rootView;
    this.transactionDetails = transactionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail, parent, false);
    // addView is the only place the root is attached, since inflate was told false, so a true
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = com.allianceccu.android.R.id.transaction_details;
      RecyclerView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WidgetAccountsTransactionDetailBinding((LinearLayout) rootView,
          transactionDetails);
    }
    // Only a failed lookup reaches this point, with id still holding the transaction_details ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
