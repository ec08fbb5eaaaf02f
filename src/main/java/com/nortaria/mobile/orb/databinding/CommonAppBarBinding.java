/*
 * Binds a layout built around a CoordinatorLayout root that holds an AppBarLayout, a Toolbar and a
 * FrameLayout container. inflate creates the tree and can attach it to a parent before passing it
 * to bind. bind looks up the three children by ID and reuses the root itself as coordinatorLayout,
 * so that reference needs no search. Any child that cannot be found ends binding with an exception
 * naming it.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CommonAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commonContainer;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  private CommonAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commonContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonContainer = commonContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app bar, container, toolbar, and id is set before each one so that
    // a break names the first view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_container;
      FrameLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      // No ID is looked up here: the root itself is the coordinator. id still holds
      // common_container at this point, but no break can happen before the toolbar step reassigns
      // it.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; a root of any other type would already
      // have failed at the cast above.
      return new CommonAppBarBinding((CoordinatorLayout) rootView, appBarLayout, commonContainer,
          coordinatorLayout, toolbar);
    }
    // Reached only by a break; for example, a missing common_container gives a message ending in
    // id/common_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
