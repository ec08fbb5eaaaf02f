/*
 * Binds the main content layout: a RelativeLayout root holding a FrameLayout used as a fragment
 * container and a splash view. bind finds both by id, then binds the splash view through
 * ActivitySplashBinding, so its children are reached through a nested binding. The inflate
 * overloads only build or attach the root and then defer to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a binding over the splash view rather than the view itself; the view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final ActivitySplashBinding splashLayout;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ActivitySplashBinding splashLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // Attaching happens below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups run in field order, and the first null one sets id and jumps to the error. For
    // example, with no fragment container the splash view is never looked up.
    missingId: {
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      View splashLayout = ViewBindings.findChildViewById(rootView, R.id.splash_layout);
      if (splashLayout == null) {
        id = R.id.splash_layout;
        break missingId;
      }

      // Runs only after both views are found. Any exception thrown by the nested bind passes
      // straight out of this one.
      ActivitySplashBinding binding_splashLayout = ActivitySplashBinding.bind(splashLayout);

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ContentMainBinding((RelativeLayout) rootView, fragmentContainer,
          binding_splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
