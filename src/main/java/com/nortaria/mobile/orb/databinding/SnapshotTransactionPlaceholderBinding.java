/*
 * Wraps the snapshot transaction placeholder layout so callers get its ConstraintLayout root and
 * two placeholder child views as typed fields. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id and either builds the holder or throws, naming
 * the first id it could not find. bind can also be called directly on a tree that is already
 * inflated.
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

public final class SnapshotTransactionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only through bind, which passes the child found under transaction_amount_placeholder and
   * never passes null.
   */
  @NonNull
  public final View transactionAmountPlaceholder;

  @NonNull
  public final View transactionDescriptionPlaceholder;

  private SnapshotTransactionPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View transactionAmountPlaceholder, @NonNull View transactionDescriptionPlaceholder) {
    this.rootView = rootView;
    this.transactionAmountPlaceholder = transactionAmountPlaceholder;
    this.transactionDescriptionPlaceholder = transactionDescriptionPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotTransactionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotTransactionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build LayoutParams of the parent's type
    // without attaching, so the returned view is the layout root and not parent. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.snapshot_transaction_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotTransactionPlaceholderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.transaction_amount_placeholder;
      // findChildViewById is generic, so this assignment casts to the declared type; a view of
      // another type under this id throws ClassCastException instead of giving null.
      View transactionAmountPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountPlaceholder == null) {
        break missingId;
      }

      id = R.id.transaction_description_placeholder;
      View transactionDescriptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescriptionPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SnapshotTransactionPlaceholderBinding((ConstraintLayout) rootView,
          transactionAmountPlaceholder, transactionDescriptionPlaceholder);
    }
    // id still holds the last id tried. For example, if the amount view was found but the
    // description view was not, the message names transaction_description_placeholder in its full
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
