/*
 * Binds a layout whose only tracked view is its DrawerLayout root. inflate builds the tree and can
 * attach it to a parent. bind wraps the root without looking up any children.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

public final class WidgetsAccountsCommonBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  private WidgetsAccountsCommonBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsAccountsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsAccountsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to it. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widgets_accounts_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsAccountsCommonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // drawerLayout and rootView are the same object. A root of any other type throws
    // ClassCastException here.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new WidgetsAccountsCommonBinding((DrawerLayout) rootView, drawerLayout);
  }
}
