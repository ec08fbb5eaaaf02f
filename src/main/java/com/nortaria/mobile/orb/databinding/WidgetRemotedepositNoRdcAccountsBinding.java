/*
 * Binds a layout whose root LinearLayout holds a required card container and a message text view;
 * inflate creates the tree from its layout resource and bind resolves both children, throwing with
 * the ID of the first missing one.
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

public final class WidgetRemotedepositNoRdcAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if both children are missing the exception names this ID.
   */
  @NonNull
  public final LinearLayout depositAccountCard;

  @NonNull
  public final CustomFontTextView nordcMessage;

  private WidgetRemotedepositNoRdcAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depositAccountCard, @NonNull CustomFontTextView nordcMessage) {
    this.rootView = rootView;
    this.depositAccountCard = depositAccountCard;
    this.nordcMessage = nordcMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositNoRdcAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositNoRdcAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.widget_remotedeposit_no_rdc_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositNoRdcAccountsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.deposit_account_card;
      LinearLayout depositAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountCard == null) {
        break missingId;
      }

      id = R.id.nordc_message;
      CustomFontTextView nordcMessage = ViewBindings.findChildViewById(rootView, id);
      if (nordcMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different class throws ClassCastException at
      // this cast.
      return new WidgetRemotedepositNoRdcAccountsBinding((LinearLayout) rootView,
          depositAccountCard, nordcMessage);
    }
    // id still holds whichever of the two IDs failed, and getResourceName reports it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
