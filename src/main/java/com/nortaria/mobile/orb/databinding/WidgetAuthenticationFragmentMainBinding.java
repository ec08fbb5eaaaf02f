/*
 * Wraps the authentication layout in a binding with one public field per child. Its
 * ConstraintLayout root holds two image buttons, a bottom bar and a FrameLayout placeholder.
 * inflate creates the tree and delegates to bind. bind resolves all four children by ID before
 * building the object, or throws NullPointerException naming the first ID it could not find.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAuthenticationFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authActionButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView snapshotActionButton;

  @NonNull
  public final FrameLayout webViewPlaceholder;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already checked.
   */
  private WidgetAuthenticationFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authActionButton, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView snapshotActionButton, @NonNull FrameLayout webViewPlaceholder) {
    this.rootView = rootView;
    this.authActionButton = authActionButton;
    this.bottomBar = bottomBar;
    this.snapshotActionButton = snapshotActionButton;
    this.webViewPlaceholder = webViewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAuthenticationFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAuthenticationFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent; the optional attach
    // happens afterwards.
    View root = inflater.inflate(R.layout.widget_authentication_fragment_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAuthenticationFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the line after the block with id still holding the
    // failing ID. The checks run in the order auth_action_button, bottom_bar,
    // snapshot_action_button, webViewPlaceholder, which decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.auth_action_button;
      ImageView authActionButton = ViewBindings.findChildViewById(rootView, id);
      if (authActionButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.snapshot_action_button;
      ImageView snapshotActionButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotActionButton == null) {
        break missingId;
      }

      id = R.id.webViewPlaceholder;
      FrameLayout webViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. bottomBar is a separate
      // ConstraintLayout found beneath it.
      return new WidgetAuthenticationFragmentMainBinding((ConstraintLayout) rootView,
          authActionButton, bottomBar, snapshotActionButton, webViewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the ID left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
