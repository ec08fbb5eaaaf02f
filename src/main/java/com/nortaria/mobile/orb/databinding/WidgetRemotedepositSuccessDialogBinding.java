/*
 * Binds a confirmation dialog layout rooted in a RelativeLayout, exposing its message,
 * confirmation number, amount, masked account number, two action controls and two container
 * layouts. inflate builds the tree from the layout resource and hands the root to bind, which
 * checks eight children in a fixed order, stopping at the first missing one and throwing with its
 * resource name. Instances come only from bind, so every field is non-null once constructed.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomRdcButtons;

  @NonNull
  public final CustomFontTextView confirmationMessage;

  @NonNull
  public final CustomFontTextView confirmationNumber;

  @NonNull
  public final CustomFontTextView depositAnotherCheckButton;

  @NonNull
  public final CustomFontTextView dollarAmount;

  @NonNull
  public final CustomFontTextView maskedAccountNumber;

  @NonNull
  public final CustomFontTextView ok;

  @NonNull
  public final LinearLayout topConfirmationNumberLayout;

  /**
   * Private; the eight child arguments must be passed in field order, and since six of them are
   * CustomFontTextView the compiler cannot catch a swapped pair.
   */
  private WidgetRemotedepositSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomRdcButtons, @NonNull CustomFontTextView confirmationMessage,
      @NonNull CustomFontTextView confirmationNumber,
      @NonNull CustomFontTextView depositAnotherCheckButton,
      @NonNull CustomFontTextView dollarAmount, @NonNull CustomFontTextView maskedAccountNumber,
      @NonNull CustomFontTextView ok, @NonNull LinearLayout topConfirmationNumberLayout) {
    this.rootView = rootView;
    this.bottomRdcButtons = bottomRdcButtons;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNumber = confirmationNumber;
    this.depositAnotherCheckButton = depositAnotherCheckButton;
    this.dollarAmount = dollarAmount;
    this.maskedAccountNumber = maskedAccountNumber;
    this.ok = ok;
    this.topConfirmationNumberLayout = topConfirmationNumberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the dialog root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards keeps the returned view
    // the dialog root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_remotedeposit_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositSuccessDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so this container's ID is reported whenever it is missing,
      // regardless of what else is absent.
      id = R.id.bottom_rdc_buttons;
      LinearLayout bottomRdcButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomRdcButtons == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      CustomFontTextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_number;
      CustomFontTextView confirmationNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNumber == null) {
        break missingId;
      }

      id = R.id.deposit_another_check_button;
      CustomFontTextView depositAnotherCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (depositAnotherCheckButton == null) {
        break missingId;
      }

      id = R.id.dollar_amount;
      CustomFontTextView dollarAmount = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmount == null) {
        break missingId;
      }

      id = R.id.masked_account_number;
      CustomFontTextView maskedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedAccountNumber == null) {
        break missingId;
      }

      // This ID is used in the notice dialog layout too; because the lookup searches only under
      // this root, it resolves to this layout's view.
      id = R.id.ok;
      CustomFontTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.top_confirmation_number_layout;
      LinearLayout topConfirmationNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConfirmationNumberLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even after all
      // eight lookups succeed.
      return new WidgetRemotedepositSuccessDialogBinding((RelativeLayout) rootView,
          bottomRdcButtons, confirmationMessage, confirmationNumber, depositAnotherCheckButton,
          dollarAmount, maskedAccountNumber, ok, topConfirmationNumberLayout);
    }
    // For example, with only masked_account_number absent, five lookups pass and id holds
    // R.id.masked_account_number, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
