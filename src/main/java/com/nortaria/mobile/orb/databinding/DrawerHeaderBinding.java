/*
 * Binds the drawer_header layout: an ImageView and four TextViews for name, membership level and
 * last-login label and date. Callers get an instance from an inflate overload, which inflates
 * drawer_header and calls bind, or call bind on a root that is already inflated. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Once all are found, the constructor stores them and getRoot returns the ConstraintLayout
 * root.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means a root that is not a ConstraintLayout raises a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleView;

  @NonNull
  public final TextView lastLoginDate;

  @NonNull
  public final TextView lastLoginLabel;

  @NonNull
  public final TextView membershipLevel;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleView,
      @NonNull TextView lastLoginDate, @NonNull TextView lastLoginLabel,
      @NonNull TextView membershipLevel, @NonNull TextView name) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.lastLoginDate = lastLoginDate;
    this.lastLoginLabel = lastLoginLabel;
    this.membershipLevel = membershipLevel;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToRoot false makes the inflater return
    // the header root itself, which bind requires.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its search, so when a lookup fails the break leaves id on that
    // view. Example: if lastLoginLabel is absent, circleView and lastLoginDate are found, id
    // becomes R.id.lastLoginLabel, and membershipLevel and name are never searched.
    missingId: {
      id = R.id.circleView;
      ImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.lastLoginDate;
      TextView lastLoginDate = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginDate == null) {
        break missingId;
      }

      id = R.id.lastLoginLabel;
      TextView lastLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginLabel == null) {
        break missingId;
      }

      id = R.id.membershipLevel;
      TextView membershipLevel = ViewBindings.findChildViewById(rootView, id);
      if (membershipLevel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DrawerHeaderBinding((ConstraintLayout) rootView, circleView, lastLoginDate,
          lastLoginLabel, membershipLevel, name);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
