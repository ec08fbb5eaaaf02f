/*
 * Binds a dialog layout with a title, a scrollable message, negative, neutral and positive
 * buttons, and a view with id end, all under a RelativeLayout root. bind takes the root itself as
 * dialogLayout and finds the seven child views by id in field order. It throws a
 * NullPointerException naming the first one missing. Callers get the binding through the inflate
 * overloads or by calling bind on a root they already hold; either way, every field is non-null
 * afterwards.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DialogNortariaHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than looking up a child, so no id is
   * checked for this field.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Looked up separately from dialogMessage, so both must exist. bind does not check that the
   * message actually sits inside this container.
   */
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

  /**
   * Kept as a plain View, so bind needs only some view with this id and checks nothing about its
   * type.
   */
  @NonNull
  public final View end;

  private DialogNortariaHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLayout, @NonNull TextView dialogMessage,
      @NonNull NestedScrollView dialogMessageContainer, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogNeutralButton, @NonNull Button dialogPositiveButton,
      @NonNull TextView dialogTitle, @NonNull View end) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogMessageContainer = dialogMessageContainer;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
    this.end = end;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNortariaHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNortariaHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nortaria_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNortariaHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child lookup runs.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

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

      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        id = R.id.dialog_title;
        break missingId;
      }

      // Checked last, so a layout lacking both the title and end reports only dialog_title.
      View end = ViewBindings.findChildViewById(rootView, R.id.end);
      if (end == null) {
        id = R.id.end;
        break missingId;
      }

      return new DialogNortariaHorizontalBinding((RelativeLayout) rootView, dialogLayout,
          dialogMessage, dialogMessageContainer, dialogNegativeButton, dialogNeutralButton,
          dialogPositiveButton, dialogTitle, end);
    }
    // Resolves the saved id to its resource name, so the thrown message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
