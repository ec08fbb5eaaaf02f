/*
 * Binds the account_content_footer layout: one required text view under a ConstraintLayout root.
 * inflate creates the root and hands it to bind, which throws with the missing id's resource name
 * if the text view is absent.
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

public final class AccountContentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView accountContentFooterText;

  private AccountContentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView accountContentFooterText) {
    this.rootView = rootView;
    this.accountContentFooterText = accountContentFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.account_content_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountContentFooterBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: if it fails, id still holds account_content_footer_text and the code after
    // the block reports it.
    missingId: {
      id = R.id.account_content_footer_text;
      CustomFontTextView accountContentFooterText = ViewBindings.findChildViewById(rootView, id);
      if (accountContentFooterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AccountContentFooterBinding((ConstraintLayout) rootView, accountContentFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
