/*
 * Wraps a variant app bar layout, rooted in a CoordinatorLayout, and exposes only its toolbar.
 * inflate creates the view tree and, if asked, adds it to a parent. bind finds the toolbar beneath
 * the root and fails with the missing resource name if the toolbar is not there.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class AppBarMainNoUnderlineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainNoUnderlineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainNoUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is created detached and without a parent, so no layout params
    // are inherited.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainNoUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here; adding the view to it is left to the
    // attachToParent branch, which dereferences parent, so parent must not be null when that flag
    // is true.
    View root = inflater.inflate(R.layout.app_bar_main_no_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainNoUnderlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other view type makes this cast throw.
      return new AppBarMainNoUnderlineBinding((CoordinatorLayout) rootView, toolbar);
    }
    // This line is reached only through the break, with id still set to the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
