/*
 * Binds a small layout whose FrameLayout root holds one CustomFontTextView,
 * transactionDetailsCheckImageSsoButton. inflate builds the tree and passes the root to bind,
 * which finds the view by ID and either returns an instance or throws, naming the missing ID.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailCheckImageSsoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView transactionDetailsCheckImageSsoButton;

  /**
   * Private, so instances come only from bind, with both fields set.
   */
  private WidgetAccountsTransactionDetailCheckImageSsoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView transactionDetailsCheckImageSsoButton) {
    this.rootView = rootView;
    this.transactionDetailsCheckImageSsoButton = transactionDetailsCheckImageSsoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageSsoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageSsoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToRoot false the inflater returns the
    // layout's own root, which the addView below attaches when asked.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_check_image_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageSsoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    // The break skips the return, so control falls through to the throw with id set to the
    // button's ID.
    missingId: {
      id = com.allianceccu.android.R.id.transaction_details_check_image_sso_button;
      CustomFontTextView transactionDetailsCheckImageSsoButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsCheckImageSsoButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new WidgetAccountsTransactionDetailCheckImageSsoBinding((FrameLayout) rootView,
          transactionDetailsCheckImageSsoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
