/*
 * Binds the loading row of the digital ID activity list, a LinearLayout holding one ImageView.
 * inflate creates the row from digital_id_settings_activity_loading_item and passes it to bind.
 * bind returns the holder when the image is found, or throws naming the missing id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the loading row of the digital ID activity list.
 */
public final class DigitalIdSettingsActivityLoadingItemBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView digitalIdSettingsActivityLoadingImage;

  /**
   * Private; only bind builds instances, and only after the image lookup succeeds.
   */
  private DigitalIdSettingsActivityLoadingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView digitalIdSettingsActivityLoadingImage) {
    this.rootView = rootView;
    this.digitalIdSettingsActivityLoadingImage = digitalIdSettingsActivityLoadingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the row joins it is decided below.
    View root = inflater.inflate(R.layout.digital_id_settings_activity_loading_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityLoadingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // If this lookup returns null, control leaves the block with id still set to this value.
      id = R.id.digital_id_settings_activity_loading_image;
      ImageView digitalIdSettingsActivityLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityLoadingImage == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type fails here with a
      // ClassCastException.
      return new DigitalIdSettingsActivityLoadingItemBinding((LinearLayout) rootView, digitalIdSettingsActivityLoadingImage);
    }
    // id here is always digital_id_settings_activity_loading_image, the only id assigned before a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
