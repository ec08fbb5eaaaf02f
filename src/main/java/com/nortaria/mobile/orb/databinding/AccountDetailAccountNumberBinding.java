/*
 * Binds the account_detail_account_number layout: an image, two text views and a plain view under
 * a ConstraintLayout root. bind looks up the four in order and throws with the resource name of
 * the first one missing. The inflate methods only produce the root, optionally attach it, and
 * delegate to bind.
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

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class AccountDetailAccountNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final CustomFontTextView detailLabel;

  @NonNull
  public final CustomFontTextView detailValue;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View view;

  private AccountDetailAccountNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailIcon, @NonNull CustomFontTextView detailLabel,
      @NonNull CustomFontTextView detailValue, @NonNull View view) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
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
  public static AccountDetailAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The addView below attaches when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_detail_account_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailAccountNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three detail ids come from another package's R class, while the last lookup uses this
      // module's R.id.view.
      id = com.allianceccu.android.R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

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

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AccountDetailAccountNumberBinding((ConstraintLayout) rootView, detailIcon,
          detailLabel, detailValue, view);
    }
    // For example, if detail_label is absent, the icon check passes and the label check breaks
    // with id set to detail_label, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
