/*
 * Binds a layout whose root is a DrawerLayout. inflate builds the view tree and can add it to a
 * parent, then bind wraps the root. The root is exposed both through getRoot and through the
 * drawerLayout field, and these are the same object.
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

public final class WidgetRouteActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  private WidgetRouteActivityMainBinding(@NonNull DrawerLayout rootView,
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
  public static WidgetRouteActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRouteActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params that fit it; attaching happens
    // separately below. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widget_route_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRouteActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DrawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new WidgetRouteActivityMainBinding((DrawerLayout) rootView, drawerLayout);
  }
}
