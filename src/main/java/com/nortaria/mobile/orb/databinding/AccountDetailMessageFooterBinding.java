/*
 * Wraps the account_detail_message_footer layout, whose ConstraintLayout root must contain one
 * TextView, in a holder that exposes that view and the root. inflate creates the tree and hands it
 * to bind, which finds the text view by id or throws, naming the id it could not find.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class AccountDetailMessageFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDetailMessageFooter;

  private AccountDetailMessageFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDetailMessageFooter) {
    this.rootView = rootView;
    this.accountDetailMessageFooter = accountDetailMessageFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailMessageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching LayoutParams, while attach stays false so that the
    // returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.account_detail_message_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailMessageFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.allianceccu.android.R.id.account_detail_message_footer;
      // findChildViewById searches only below the root's children, and its generic result is cast
      // to TextView, so a view of another class under this id throws ClassCastException.
      TextView accountDetailMessageFooter = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailMessageFooter == null) {
        break missingId;
      }

      // Reached only after the text view is found; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new AccountDetailMessageFooterBinding((ConstraintLayout) rootView,
          accountDetailMessageFooter);
    }
    // id still holds the footer id, the only lookup, so the message can name only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
