/*
 * Binds the pin_settings layout, whose root is a ConstraintLayout, to its reset-button text view,
 * switch and tooltip text view by finding each child by id. inflate always inflates without
 * attaching and then adds the root itself if asked. bind fails with a NullPointerException naming
 * the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class PinSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pinSettingsResetButton;

  @NonNull
  public final Switch pinSettingsSwitch;

  @NonNull
  public final TextView pinSettingsTooltip;

  private PinSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pinSettingsResetButton, @NonNull Switch pinSettingsSwitch,
      @NonNull TextView pinSettingsTooltip) {
    this.rootView = rootView;
    this.pinSettingsResetButton = pinSettingsResetButton;
    this.pinSettingsSwitch = pinSettingsSwitch;
    this.pinSettingsTooltip = pinSettingsTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds the view that was missing
    // and later lookups are skipped.
    missingId: {
      id = R.id.pin_settings_reset_button;
      TextView pinSettingsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (pinSettingsResetButton == null) {
        break missingId;
      }

      id = R.id.pin_settings_switch;
      Switch pinSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinSettingsSwitch == null) {
        break missingId;
      }

      id = R.id.pin_settings_tooltip;
      TextView pinSettingsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (pinSettingsTooltip == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, else a ClassCastException is thrown.
      return new PinSettingsBinding((ConstraintLayout) rootView, pinSettingsResetButton,
          pinSettingsSwitch, pinSettingsTooltip);
    }
    // getResourceName gives the id's full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
