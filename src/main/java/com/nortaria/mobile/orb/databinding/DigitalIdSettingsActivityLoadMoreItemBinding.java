/*
 * Binds the load-more row at the end of the digital ID activity list, a LinearLayout with one
 * Button. inflate creates it from digital_id_settings_activity_load_more_item and hands it to
 * bind. bind returns the holder once the button is found, or throws naming its id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the load-more row at the end of the digital ID activity list.
 */
public final class DigitalIdSettingsActivityLoadMoreItemBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button digitalIdSettingsLoadMoreButton;

  /**
   * Private; bind is the only caller, after the button lookup succeeds.
   */
  private DigitalIdSettingsActivityLoadMoreItemBinding(@NonNull LinearLayout rootView, @NonNull Button digitalIdSettingsLoadMoreButton) {
    this.rootView = rootView;
    this.digitalIdSettingsLoadMoreButton = digitalIdSettingsLoadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it is left to the flag.
    View root = inflater.inflate(R.layout.digital_id_settings_activity_load_more_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // With a single lookup, a missing button is the only missing-view failure this bind can
      // report.
      id = R.id.digital_id_settings_load_more_button;
      Button digitalIdSettingsLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsLoadMoreButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast after the button was found.
      return new DigitalIdSettingsActivityLoadMoreItemBinding((LinearLayout) rootView, digitalIdSettingsLoadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
