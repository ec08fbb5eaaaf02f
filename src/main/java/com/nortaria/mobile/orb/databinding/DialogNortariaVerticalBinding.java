/*
 * Binds the vertical variant of the dialog layout: a LinearLayout root holding a title, a
 * scrollable message, and negative, neutral and positive buttons. bind takes the root itself as
 * dialogLayout and finds the six child views by id in field order. It throws on the first missing
 * one, naming its resource. The binding uses the same child ids as the horizontal dialog binding
 * but requires no view with id end.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DialogNortariaVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final NestedScrollView dialogMessageContainer;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogNeutralButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTitle;

  private DialogNortariaVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull TextView dialogMessage,
      @NonNull NestedScrollView dialogMessageContainer, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogNeutralButton, @NonNull Button dialogPositiveButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogMessageContainer = dialogMessageContainer;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNortariaVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNortariaVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. Attaching it afterwards with
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_nortaria_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNortariaVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is assigned only on a failed lookup and read only after a break leaves the block, so the
    // success path never reads it.
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a LinearLayout,
      // for example when given the horizontal dialog's RelativeLayout root.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      TextView dialogMessage = ViewBindings.findChildViewById(rootView, R.id.dialog_message);
      if (dialogMessage == null) {
        id = R.id.dialog_message;
        break missingId;
      }

      NestedScrollView dialogMessageContainer = ViewBindings.findChildViewById(rootView, R.id.dialog_message_container);
      if (dialogMessageContainer == null) {
        id = R.id.dialog_message_container;
        break missingId;
      }

      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, R.id.dialog_negative_button);
      if (dialogNegativeButton == null) {
        id = R.id.dialog_negative_button;
        break missingId;
      }

      Button dialogNeutralButton = ViewBindings.findChildViewById(rootView, R.id.dialog_neutral_button);
      if (dialogNeutralButton == null) {
        id = R.id.dialog_neutral_button;
        break missingId;
      }

      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, R.id.dialog_positive_button);
      if (dialogPositiveButton == null) {
        id = R.id.dialog_positive_button;
        break missingId;
      }

      // Checked last: a layout missing both the positive button and the title reports
      // dialog_positive_button.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        id = R.id.dialog_title;
        break missingId;
      }

      return new DialogNortariaVerticalBinding((LinearLayout) rootView, dialogLayout, dialogMessage,
          dialogMessageContainer, dialogNegativeButton, dialogNeutralButton, dialogPositiveButton,
          dialogTitle);
    }
    // Converts the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
