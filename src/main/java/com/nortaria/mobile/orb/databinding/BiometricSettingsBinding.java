/*
 * Exposes the three controls of a biometric settings row: a text used as a modify button, an
 * on/off Switch and a tooltip text. The views are resolved beneath a ConstraintLayout root, either
 * one that inflate has just created or an existing view passed to bind. If any control is missing,
 * bind throws with the name of the absent ID.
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

public final class BiometricSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a TextView, not a Button, because that is the type bind expects to find under
   * this ID.
   */
  @NonNull
  public final TextView biometricSettingsModifyButton;

  @NonNull
  public final Switch biometricSettingsSwitch;

  @NonNull
  public final TextView biometricSettingsTooltip;

  private BiometricSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView biometricSettingsModifyButton, @NonNull Switch biometricSettingsSwitch,
      @NonNull TextView biometricSettingsTooltip) {
    this.rootView = rootView;
    this.biometricSettingsModifyButton = biometricSettingsModifyButton;
    this.biometricSettingsSwitch = biometricSettingsSwitch;
    this.biometricSettingsTooltip = biometricSettingsTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the returned root is unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view is a separate step that runs just
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.biometric_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order modify button, switch, tooltip. The first null breaks out with id
    // still set to that view's ID, and any views after it are not searched.
    missingId: {
      // All three IDs in this binding are read from a different package's R class than the layout.
      id = com.allianceccu.android.R.id.biometric_settings_modify_button;
      TextView biometricSettingsModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricSettingsModifyButton == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.biometric_settings_switch;
      Switch biometricSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSettingsSwitch == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.biometric_settings_tooltip;
      TextView biometricSettingsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (biometricSettingsTooltip == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws.
      return new BiometricSettingsBinding((ConstraintLayout) rootView, biometricSettingsModifyButton,
          biometricSettingsSwitch, biometricSettingsTooltip);
    }
    // Reached only by a break; for example, a missing tooltip gives a message ending in
    // id/biometric_settings_tooltip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
