/*
 * Binds a layout whose root is itself the DrawerLayout, so no child lookup is needed. inflate
 * builds the tree and can add it to a parent, while bind checks the root for null and casts it.
 * Both stored fields then refer to the same DrawerLayout object.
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

public final class CommonActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both arguments.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private CommonActivityBinding(@NonNull DrawerLayout rootView,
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
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the branch below, so a null parent throws only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DrawerLayout; the layout's root is used as
    // the drawer directly, with no search.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new CommonActivityBinding((DrawerLayout) rootView, drawerLayout);
  }
}
