/*
 * Binds the snapshot_transaction_item layout. It has a confirmed and a pending pair of amount and
 * description texts, each with a ConstraintLayout Group, and the layout root is exposed as
 * transactionLayout. inflate builds the tree, and bind resolves the six children in a fixed order.
 * Callers can switch between the two pairs through the groups. The first missing child makes bind
 * throw with that child's resource name.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class SnapshotTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView snapshotConfirmedTransactionAmount;

  @NonNull
  public final CustomFontTextView snapshotConfirmedTransactionDescription;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Hiding this group
   * therefore hides its referenced views without touching each one.
   */
  @NonNull
  public final Group snapshotConfirmedTransactionGroup;

  @NonNull
  public final CustomFontTextView snapshotPendingTransactionAmount;

  @NonNull
  public final CustomFontTextView snapshotPendingTransactionDescription;

  @NonNull
  public final Group snapshotPendingTransactionGroup;

  /**
   * The same object as rootView, since bind assigns it from the root instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout transactionLayout;

  private SnapshotTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView snapshotConfirmedTransactionAmount,
      @NonNull CustomFontTextView snapshotConfirmedTransactionDescription,
      @NonNull Group snapshotConfirmedTransactionGroup,
      @NonNull CustomFontTextView snapshotPendingTransactionAmount,
      @NonNull CustomFontTextView snapshotPendingTransactionDescription,
      @NonNull Group snapshotPendingTransactionGroup,
      @NonNull ConstraintLayout transactionLayout) {
    this.rootView = rootView;
    this.snapshotConfirmedTransactionAmount = snapshotConfirmedTransactionAmount;
    this.snapshotConfirmedTransactionDescription = snapshotConfirmedTransactionDescription;
    this.snapshotConfirmedTransactionGroup = snapshotConfirmedTransactionGroup;
    this.snapshotPendingTransactionAmount = snapshotPendingTransactionAmount;
    this.snapshotPendingTransactionDescription = snapshotPendingTransactionDescription;
    this.snapshotPendingTransactionGroup = snapshotPendingTransactionGroup;
    this.transactionLayout = transactionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the item's own root. Any attaching is done
    // separately by attachToParent.
    View root = inflater.inflate(R.layout.snapshot_transaction_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the first absent view.
    missingId: {
      id = com.allianceccu.android.R.id.snapshot_confirmed_transaction_amount;
      CustomFontTextView snapshotConfirmedTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (snapshotConfirmedTransactionAmount == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_confirmed_transaction_description;
      CustomFontTextView snapshotConfirmedTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (snapshotConfirmedTransactionDescription == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_confirmed_transaction_group;
      // A Group is itself a View child, so it must exist under this ID and be of class Group, or
      // the lookup breaks or the cast throws.
      Group snapshotConfirmedTransactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (snapshotConfirmedTransactionGroup == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_pending_transaction_amount;
      CustomFontTextView snapshotPendingTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPendingTransactionAmount == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_pending_transaction_description;
      CustomFontTextView snapshotPendingTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPendingTransactionDescription == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_pending_transaction_group;
      Group snapshotPendingTransactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPendingTransactionGroup == null) {
        break missingId;
      }

      // No lookup: this is the root itself, cast to ConstraintLayout. A root of another class
      // throws ClassCastException here.
      ConstraintLayout transactionLayout = (ConstraintLayout) rootView;

      // Passes the root twice, as rootView and as transactionLayout, so getRoot and
      // transactionLayout return the same view.
      return new SnapshotTransactionItemBinding((ConstraintLayout) rootView,
          snapshotConfirmedTransactionAmount, snapshotConfirmedTransactionDescription,
          snapshotConfirmedTransactionGroup, snapshotPendingTransactionAmount,
          snapshotPendingTransactionDescription, snapshotPendingTransactionGroup, transactionLayout);
    }
    // Reached only by a break. For example, if both confirmed views and the confirmed group are
    // found but snapshot_pending_transaction_amount is not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
