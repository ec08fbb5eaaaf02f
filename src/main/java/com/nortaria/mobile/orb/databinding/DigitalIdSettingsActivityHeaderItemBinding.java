/*
 * Holds the root of the activity list's header row, a LinearLayout with no children looked up by
 * id; bind only checks for null and casts, so it never fails with a missing-view message.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the header row of the digital ID activity list; it has no child views.
 */
public final class DigitalIdSettingsActivityHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root; there are no child fields to populate.
   */
  private DigitalIdSettingsActivityHeaderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; it must be non-null when
    // the flag is true.
    View root = inflater.inflate(R.layout.digital_id_settings_activity_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityHeaderItemBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the parameter name as the message, since no child
    // lookup exists that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new DigitalIdSettingsActivityHeaderItemBinding((LinearLayout) rootView);
  }
}
