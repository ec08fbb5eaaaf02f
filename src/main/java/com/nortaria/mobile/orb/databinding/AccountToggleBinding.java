/*
 * Binds the account_toggle row: a ConstraintLayout root that contains a bar image, a checkbox, and
 * name and number texts. inflate builds the row, and bind finds the four children in order and
 * returns a holder. The root is exposed twice, through getRoot and as the public accountToggle
 * field, so both refer to the same view. AccountTogglePlaceholderBinding uses the same field name
 * and the same root arrangement for a layout whose children are plain views.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class AccountToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, not a child, so anything set on it applies to the root of the row.
   */
  @NonNull
  public final ConstraintLayout accountToggle;

  @NonNull
  public final ImageView accountToggleBar;

  @NonNull
  public final CheckBox accountToggleCheckbox;

  @NonNull
  public final TextView accountToggleName;

  @NonNull
  public final TextView accountToggleNumber;

  private AccountToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountToggle, @NonNull ImageView accountToggleBar,
      @NonNull CheckBox accountToggleCheckbox, @NonNull TextView accountToggleName,
      @NonNull TextView accountToggleNumber) {
    this.rootView = rootView;
    this.accountToggle = accountToggle;
    this.accountToggleBar = accountToggleBar;
    this.accountToggleCheckbox = accountToggleCheckbox;
    this.accountToggleName = accountToggleName;
    this.accountToggleNumber = accountToggleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the result is always the row's own ConstraintLayout, which bind then
    // casts.
    View root = inflater.inflate(R.layout.account_toggle, parent, false);
    if (attachToParent) {
      // attachToParent as true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The root is cast first inside the block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup runs.
    missingId: {
      // The toggle container is the root layout itself.
      ConstraintLayout accountToggle = (ConstraintLayout) rootView;

      id = com.allianceccu.android.R.id.account_toggle_bar;
      ImageView accountToggleBar = ViewBindings.findChildViewById(rootView, id);
      if (accountToggleBar == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_toggle_checkbox;
      // A view under this id that is not a CheckBox throws ClassCastException at this assignment,
      // not the missing-view exception.
      CheckBox accountToggleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accountToggleCheckbox == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_toggle_name;
      TextView accountToggleName = ViewBindings.findChildViewById(rootView, id);
      if (accountToggleName == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_toggle_number;
      TextView accountToggleNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountToggleNumber == null) {
        break missingId;
      }

      // rootView is passed both as the root and as accountToggle, so the two fields hold one
      // object.
      return new AccountToggleBinding((ConstraintLayout) rootView, accountToggle, accountToggleBar,
          accountToggleCheckbox, accountToggleName, accountToggleNumber);
    }
    // If only the number view is missing, id still holds its id, and the message names the number
    // view even though the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
