/*
 * Binds the empty-state row of the digital ID activity list, a LinearLayout holding a single
 * message TextView. inflate creates the row from its layout and passes it to bind. bind either
 * finds the message view and returns the holder, or throws naming the missing id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the row shown when there is no digital ID activity.
 */
public final class DigitalIdSettingsActivityEmptyViewItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView digitalIdSettingsActivityEmptyViewMsg;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure the message view
   * exists.
   */
  private DigitalIdSettingsActivityEmptyViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalIdSettingsActivityEmptyViewMsg) {
    this.rootView = rootView;
    this.digitalIdSettingsActivityEmptyViewMsg = digitalIdSettingsActivityEmptyViewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params from that parent;
    // attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.digital_id_settings_activity_empty_view_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityEmptyViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // With one required view, the only possible missing-view message names
      // digital_id_settings_activity_empty_view_msg.
      id = R.id.digital_id_settings_activity_empty_view_msg;
      TextView digitalIdSettingsActivityEmptyViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityEmptyViewMsg == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of another type fails here with a
      // ClassCastException.
      return new DigitalIdSettingsActivityEmptyViewItemBinding((LinearLayout) rootView, digitalIdSettingsActivityEmptyViewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
