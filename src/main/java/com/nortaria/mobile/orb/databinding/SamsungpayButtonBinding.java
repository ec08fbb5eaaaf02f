/*
 * Gives typed access to a single image child of the Samsung Pay button layout. Either inflate
 * overload produces the root view and passes it to bind, which finds the child, casts the root to
 * ConstraintLayout and builds a holder with final fields. bind can also be called directly on a
 * view that was inflated some other way.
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

public final class SamsungpayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToSamsungPayLogo;

  private SamsungpayButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToSamsungPayLogo) {
    this.rootView = rootView;
    this.addToSamsungPayLogo = addToSamsungPayLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamsungpayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's XML layout attributes into
    // LayoutParams, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamsungpayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it, but the
    // inflater never attaches the root. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.samsungpay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamsungpayButtonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_to_samsung_pay_logo;
      ImageView addToSamsungPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (addToSamsungPayLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SamsungpayButtonBinding((ConstraintLayout) rootView, addToSamsungPayLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
