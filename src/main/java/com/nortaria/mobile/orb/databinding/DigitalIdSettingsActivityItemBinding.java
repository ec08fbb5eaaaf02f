/*
 * Gives typed access to one row of the digital ID activity list: a call-to-action chip, date,
 * icon, requestor and status. inflate creates the row from digital_id_settings_activity_item and
 * passes it to bind. bind locates the five children in a fixed order under the root and returns
 * them together, or throws naming the first one absent. Callers fill the row through the public
 * fields after bind returns.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.nortaria.mobile.orb.R;

/**
 * Binding for one verification request row of the digital ID activity list.
 */
public final class DigitalIdSettingsActivityItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chip from the Material components library, looked up first in bind.
   */
  @NonNull
  public final Chip digitalIdSettingsActivityCtaChip;

  @NonNull
  public final TextView digitalIdSettingsActivityDate;

  @NonNull
  public final ImageView digitalIdSettingsActivityIcon;

  @NonNull
  public final TextView digitalIdSettingsActivityRequestor;

  @NonNull
  public final TextView digitalIdSettingsActivityStatus;

  /**
   * Private; instances exist only after all five lookups succeed.
   */
  private DigitalIdSettingsActivityItemBinding(@NonNull LinearLayout rootView, @NonNull Chip digitalIdSettingsActivityCtaChip, @NonNull TextView digitalIdSettingsActivityDate, @NonNull ImageView digitalIdSettingsActivityIcon, @NonNull TextView digitalIdSettingsActivityRequestor, @NonNull TextView digitalIdSettingsActivityStatus) {
    this.rootView = rootView;
    this.digitalIdSettingsActivityCtaChip = digitalIdSettingsActivityCtaChip;
    this.digitalIdSettingsActivityDate = digitalIdSettingsActivityDate;
    this.digitalIdSettingsActivityIcon = digitalIdSettingsActivityIcon;
    this.digitalIdSettingsActivityRequestor = digitalIdSettingsActivityRequestor;
    this.digitalIdSettingsActivityStatus = digitalIdSettingsActivityStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the row's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while leaving attachment
    // to the flag below.
    View root = inflater.inflate(R.layout.digital_id_settings_activity_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Order matters only for the error: if the chip is present but the date and status are
      // missing, id is digital_id_settings_activity_date at the break and the message names it.
      id = R.id.digital_id_settings_activity_cta_chip;
      Chip digitalIdSettingsActivityCtaChip = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityCtaChip == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_activity_date;
      TextView digitalIdSettingsActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityDate == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_activity_icon;
      ImageView digitalIdSettingsActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityIcon == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_activity_requestor;
      TextView digitalIdSettingsActivityRequestor = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityRequestor == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_activity_status;
      TextView digitalIdSettingsActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsActivityStatus == null) {
        break missingId;
      }

      // The root is cast only now, so a missing child is always reported by id even when the root
      // has another type.
      return new DigitalIdSettingsActivityItemBinding((LinearLayout) rootView, digitalIdSettingsActivityCtaChip, digitalIdSettingsActivityDate, digitalIdSettingsActivityIcon, digitalIdSettingsActivityRequestor, digitalIdSettingsActivityStatus);
    }
    // Resolves the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
