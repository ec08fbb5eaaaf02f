/*
 * Binds a label-and-value row: a ConstraintLayout root with two CustomFontTextViews, detailLabel
 * and detailValue, and a View named view. inflate builds the tree and hands the root to bind,
 * which looks up the three children by ID in that order. bind returns an instance only when all
 * three are found, and otherwise throws, naming the first missing ID.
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

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView detailLabel;

  @NonNull
  public final CustomFontTextView detailValue;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private WidgetAccountsTransactionDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView detailLabel, @NonNull CustomFontTextView detailValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_desc, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    // Each lookup sets id first. If detail_value is missing, detail_label is found, and the throw
    // below reports detail_value.
    missingId: {
      id = com.allianceccu.android.R.id.detail_label;
      CustomFontTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.detail_value;
      CustomFontTextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetAccountsTransactionDetailDescBinding((ConstraintLayout) rootView, detailLabel,
          detailValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
