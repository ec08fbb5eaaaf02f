/*
 * Holds the account_item layout's LinearLayout root, which has no child views, so bind only checks
 * and casts the root. inflate creates the tree and passes it to bind, and getRoot returns that
 * same view.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AccountItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent as true needs a non-null parent; otherwise the addView below throws.
    View root = inflater.inflate(R.layout.account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing that stops a null root from
    // being stored, because casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new AccountItemBinding((LinearLayout) rootView);
  }
}
