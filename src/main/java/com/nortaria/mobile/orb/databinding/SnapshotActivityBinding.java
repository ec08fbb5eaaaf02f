/*
 * Binds the snapshot_activity layout: a toolbar with an image title, two RecyclerViews, a shimmer
 * container, an error text, a loading overlay, a login button inside its own ConstraintLayout, and
 * a Lottie animation view. inflate creates the view tree, and bind resolves all ten children in a
 * fixed order. The first child that is absent stops the search and raises an exception naming it.
 * Callers then reach each view through the final fields, and the whole tree through getRoot.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds only references to views that belong to one inflated tree; creating it never changes those
 * views.
 */
public final class SnapshotActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView snapshotAccountRecyclerView;

  @NonNull
  public final RecyclerView snapshotAccountsLoadingRecyclerView;

  @NonNull
  public final ShimmerFrameLayout snapshotAccountsLoadingShimmerViewContainer;

  @NonNull
  public final CustomFontTextView snapshotErrorMessage;

  @NonNull
  public final View snapshotLoadingOverlay;

  @NonNull
  public final CustomFontTextView snapshotLoginButton;

  @NonNull
  public final ConstraintLayout snapshotLoginButtonContainer;

  @NonNull
  public final LottieAnimationView snapshotLogoAnimation;

  @NonNull
  public final Toolbar snapshotToolbar;

  /**
   * Typed as ImageView even though its name says title, so any code using it must treat it as an
   * image.
   */
  @NonNull
  public final ImageView toolbarTitle;

  /**
   * Private, so instances come only from bind, which passes this constructor only views that were
   * found.
   */
  private SnapshotActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView snapshotAccountRecyclerView,
      @NonNull RecyclerView snapshotAccountsLoadingRecyclerView,
      @NonNull ShimmerFrameLayout snapshotAccountsLoadingShimmerViewContainer,
      @NonNull CustomFontTextView snapshotErrorMessage, @NonNull View snapshotLoadingOverlay,
      @NonNull CustomFontTextView snapshotLoginButton,
      @NonNull ConstraintLayout snapshotLoginButtonContainer,
      @NonNull LottieAnimationView snapshotLogoAnimation, @NonNull Toolbar snapshotToolbar,
      @NonNull ImageView toolbarTitle) {
    this.rootView = rootView;
    this.snapshotAccountRecyclerView = snapshotAccountRecyclerView;
    this.snapshotAccountsLoadingRecyclerView = snapshotAccountsLoadingRecyclerView;
    this.snapshotAccountsLoadingShimmerViewContainer = snapshotAccountsLoadingShimmerViewContainer;
    this.snapshotErrorMessage = snapshotErrorMessage;
    this.snapshotLoadingOverlay = snapshotLoadingOverlay;
    this.snapshotLoginButton = snapshotLoginButton;
    this.snapshotLoginButtonContainer = snapshotLoginButtonContainer;
    this.snapshotLogoAnimation = snapshotLogoAnimation;
    this.snapshotToolbar = snapshotToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, which bind needs; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.snapshot_activity, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing view. id always holds the ID of the
    // lookup that failed.
    missingId: {
      id = com.allianceccu.android.R.id.snapshot_account_recycler_view;
      // findChildViewById is generic, so the result is cast to the declared type. A view of
      // another class under this ID throws ClassCastException here instead of being treated as
      // missing.
      RecyclerView snapshotAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountRecyclerView == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_accounts_loading_recycler_view;
      RecyclerView snapshotAccountsLoadingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountsLoadingRecyclerView == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_accounts_loading_shimmer_view_container;
      ShimmerFrameLayout snapshotAccountsLoadingShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountsLoadingShimmerViewContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_error_message;
      CustomFontTextView snapshotErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotErrorMessage == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_loading_overlay;
      View snapshotLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLoadingOverlay == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_login_button;
      CustomFontTextView snapshotLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLoginButton == null) {
        break missingId;
      }

      // Unlike most lookups here, this ID is read from the layout's own R class; both values must
      // match ids in snapshot_activity.
      id = R.id.snapshot_login_button_container;
      ConstraintLayout snapshotLoginButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLoginButtonContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_logo_animation;
      LottieAnimationView snapshotLogoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLogoAnimation == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_toolbar;
      Toolbar snapshotToolbar = ViewBindings.findChildViewById(rootView, id);
      if (snapshotToolbar == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.toolbar_title;
      // A non-ImageView under toolbar_title fails here with ClassCastException.
      ImageView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new SnapshotActivityBinding((ConstraintLayout) rootView, snapshotAccountRecyclerView,
          snapshotAccountsLoadingRecyclerView, snapshotAccountsLoadingShimmerViewContainer,
          snapshotErrorMessage, snapshotLoadingOverlay, snapshotLoginButton,
          snapshotLoginButtonContainer, snapshotLogoAnimation, snapshotToolbar, toolbarTitle);
    }
    // If the ID has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
