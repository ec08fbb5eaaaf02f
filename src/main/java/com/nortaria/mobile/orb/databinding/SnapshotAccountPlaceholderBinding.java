/*
 * Binds the snapshot_account_placeholder layout to typed fields. Either inflate overload builds
 * the view tree from the layout resource and hands its root to bind. bind finds three required
 * child views by ID and wraps them, with the ConstraintLayout root, in an object whose fields
 * never change. A missing child makes bind throw instead of returning a partial binding.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class SnapshotAccountPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountBalancePlaceholder;

  @NonNull
  public final View accountNamePlaceholder;

  @NonNull
  public final ImageView snapshotPlaceholderAccountBar;

  private SnapshotAccountPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountBalancePlaceholder, @NonNull View accountNamePlaceholder,
      @NonNull ImageView snapshotPlaceholderAccountBar) {
    this.rootView = rootView;
    this.accountBalancePlaceholder = accountBalancePlaceholder;
    this.accountNamePlaceholder = accountNamePlaceholder;
    this.snapshotPlaceholderAccountBar = snapshotPlaceholderAccountBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent, when given, only supplies layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.snapshot_account_placeholder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotAccountPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so after any break id holds the first view
    // that was not found.
    missingId: {
      id = R.id.account_balance_placeholder;
      View accountBalancePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (accountBalancePlaceholder == null) {
        break missingId;
      }

      id = R.id.account_name_placeholder;
      View accountNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (accountNamePlaceholder == null) {
        break missingId;
      }

      // This ID comes from a different R class than the layout reference. The lookup succeeds only
      // if its value matches an id inside this layout.
      id = com.allianceccu.android.R.id.snapshot_placeholder_account_bar;
      ImageView snapshotPlaceholderAccountBar = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPlaceholderAccountBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new SnapshotAccountPlaceholderBinding((ConstraintLayout) rootView,
          accountBalancePlaceholder, accountNamePlaceholder, snapshotPlaceholderAccountBar);
    }
    // getResourceName turns the failing ID into its full resource name for the message. For
    // example, if account_balance_placeholder is found but account_name_placeholder is not, that
    // second name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
