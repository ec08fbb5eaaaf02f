/*
 * Binds the account_detail_item layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds a label, a value and a plain view and stores them with the
 * ConstraintLayout root in one holder. The holder keeps only these final references, set once in
 * the private constructor that only bind calls.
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

public final class AccountDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView detailLabel;

  @NonNull
  public final CustomFontTextView detailValue;

  @NonNull
  public final View view;

  private AccountDetailItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AccountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes instead of turning them
    // into LayoutParams, so the root gets real LayoutParams only when it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. Attaching is done by
    // hand below so that bind always receives the layout root and not the parent, which inflating
    // with attach set to true would return.
    View root = inflater.inflate(R.layout.account_detail_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view breaks out of the block with id still set to its id, so later lookups
    // are skipped and only that view is reported.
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

      // Reached only when all three views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AccountDetailItemBinding((ConstraintLayout) rootView, detailLabel, detailValue,
          view);
    }
    // getResourceName gives the full package:type/name form of the id, and that form is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
