/*
 * Binds the snapshot_settings layout: an account-toggle RecyclerView, a loading RecyclerView with
 * its shimmer container, a Switch, and a tooltip TextView. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind finds each of the five children by ID
 * in a fixed order and puts them in an immutable holder. The first child that is absent ends the
 * lookups with an exception.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SnapshotSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView snapshotSettingsAccountToggleContainer;

  @NonNull
  public final RecyclerView snapshotSettingsLoadingRecyclerView;

  @NonNull
  public final ShimmerFrameLayout snapshotSettingsLoadingShimmerViewContainer;

  /**
   * The platform android.widget.Switch, so the layout must use that class or a subclass under this
   * ID.
   */
  @NonNull
  public final Switch snapshotSettingsSnapshotSwitch;

  @NonNull
  public final TextView snapshotSettingsTooltip;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private SnapshotSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView snapshotSettingsAccountToggleContainer,
      @NonNull RecyclerView snapshotSettingsLoadingRecyclerView,
      @NonNull ShimmerFrameLayout snapshotSettingsLoadingShimmerViewContainer,
      @NonNull Switch snapshotSettingsSnapshotSwitch, @NonNull TextView snapshotSettingsTooltip) {
    this.rootView = rootView;
    this.snapshotSettingsAccountToggleContainer = snapshotSettingsAccountToggleContainer;
    this.snapshotSettingsLoadingRecyclerView = snapshotSettingsLoadingRecyclerView;
    this.snapshotSettingsLoadingShimmerViewContainer = snapshotSettingsLoadingShimmerViewContainer;
    this.snapshotSettingsSnapshotSwitch = snapshotSettingsSnapshotSwitch;
    this.snapshotSettingsTooltip = snapshotSettingsTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.snapshot_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it identifies the first missing child.
    missingId: {
      id = com.allianceccu.android.R.id.snapshot_settings_account_toggle_container;
      RecyclerView snapshotSettingsAccountToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSettingsAccountToggleContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_settings_loading_recycler_view;
      RecyclerView snapshotSettingsLoadingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSettingsLoadingRecyclerView == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_settings_loading_shimmer_view_container;
      ShimmerFrameLayout snapshotSettingsLoadingShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSettingsLoadingShimmerViewContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_settings_snapshot_switch;
      // The generic lookup is cast to Switch; a different widget class under this ID throws
      // ClassCastException instead of breaking out.
      Switch snapshotSettingsSnapshotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSettingsSnapshotSwitch == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_settings_tooltip;
      TextView snapshotSettingsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSettingsTooltip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SnapshotSettingsBinding((ConstraintLayout) rootView,
          snapshotSettingsAccountToggleContainer, snapshotSettingsLoadingRecyclerView,
          snapshotSettingsLoadingShimmerViewContainer, snapshotSettingsSnapshotSwitch,
          snapshotSettingsTooltip);
    }
    // The message carries the full resource name of the failing ID. getResourceName itself throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
