/*
 * Binds the account_toggle_placeholder layout, which mirrors the account toggle row but types its
 * four children only as View. inflate creates the tree. bind casts the root, exposes it both
 * through getRoot and as accountToggle, then finds the bar, checkbox, name and number placeholders
 * in that order. Since every child is a plain View, any view class declared under these ids binds;
 * only a missing view fails, with a NullPointerException that names the first missing id.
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

import com.nortaria.mobile.orb.R;

public final class AccountTogglePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through it apply to the whole placeholder row.
   */
  @NonNull
  public final ConstraintLayout accountToggle;

  @NonNull
  public final View accountTogglePlaceholderBar;

  @NonNull
  public final View accountTogglePlaceholderCheckbox;

  @NonNull
  public final View accountTogglePlaceholderName;

  @NonNull
  public final View accountTogglePlaceholderNumber;

  private AccountTogglePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountToggle, @NonNull View accountTogglePlaceholderBar,
      @NonNull View accountTogglePlaceholderCheckbox, @NonNull View accountTogglePlaceholderName,
      @NonNull View accountTogglePlaceholderNumber) {
    this.rootView = rootView;
    this.accountToggle = accountToggle;
    this.accountTogglePlaceholderBar = accountTogglePlaceholderBar;
    this.accountTogglePlaceholderCheckbox = accountTogglePlaceholderCheckbox;
    this.accountTogglePlaceholderName = accountTogglePlaceholderName;
    this.accountTogglePlaceholderNumber = accountTogglePlaceholderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTogglePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTogglePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attach is false so that bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.account_toggle_placeholder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent as true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTogglePlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The root cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // rather than a missing-view error.
    missingId: {
      // The toggle container is the root layout itself.
      ConstraintLayout accountToggle = (ConstraintLayout) rootView;

      // bind expects these placeholder ids, not the ones AccountToggleBinding looks up, so passing
      // an account_toggle root fails here and reports the bar id.
      id = R.id.account_toggle_placeholder_bar;
      View accountTogglePlaceholderBar = ViewBindings.findChildViewById(rootView, id);
      if (accountTogglePlaceholderBar == null) {
        break missingId;
      }

      id = R.id.account_toggle_placeholder_checkbox;
      View accountTogglePlaceholderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accountTogglePlaceholderCheckbox == null) {
        break missingId;
      }

      id = R.id.account_toggle_placeholder_name;
      View accountTogglePlaceholderName = ViewBindings.findChildViewById(rootView, id);
      if (accountTogglePlaceholderName == null) {
        break missingId;
      }

      id = R.id.account_toggle_placeholder_number;
      View accountTogglePlaceholderNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountTogglePlaceholderNumber == null) {
        break missingId;
      }

      // Reached only when all four placeholders are found; the root goes in both as rootView and
      // as accountToggle.
      return new AccountTogglePlaceholderBinding((ConstraintLayout) rootView, accountToggle,
          accountTogglePlaceholderBar, accountTogglePlaceholderCheckbox,
          accountTogglePlaceholderName, accountTogglePlaceholderNumber);
    }
    // id holds the lookup that failed. For example, if the bar and checkbox are found but the name
    // is not, the message names the name placeholder, and the number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
