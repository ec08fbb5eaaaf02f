/*
 * Binds the enable switch row of the digital ID settings: a SwitchCompat with its title, a help
 * button and a loading image. inflate builds it from digital_id_settings_enable_switch_item and
 * passes it to bind. bind looks up the four children in order and returns them only when all are
 * present; otherwise it throws naming the first absent id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the digital ID enable switch row.
 */
public final class DigitalIdSettingsEnableSwitchItemBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported before any of the switch views.
   */
  @NonNull
  public final ImageView digitalIdSettingsEnableLoadingImg;

  /**
   * An AppCompat SwitchCompat rather than the platform Switch; the view in the layout must be of
   * this type, or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat digitalIdSettingsEnableSwitch;

  @NonNull
  public final Button digitalIdSettingsEnableSwitchHelpButton;

  @NonNull
  public final TextView digitalIdSettingsEnableSwitchTitle;

  /**
   * Private; the arguments arrive in the same order as the lookups in bind.
   */
  private DigitalIdSettingsEnableSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView digitalIdSettingsEnableLoadingImg, @NonNull SwitchCompat digitalIdSettingsEnableSwitch, @NonNull Button digitalIdSettingsEnableSwitchHelpButton, @NonNull TextView digitalIdSettingsEnableSwitchTitle) {
    this.rootView = rootView;
    this.digitalIdSettingsEnableLoadingImg = digitalIdSettingsEnableLoadingImg;
    this.digitalIdSettingsEnableSwitch = digitalIdSettingsEnableSwitch;
    this.digitalIdSettingsEnableSwitchHelpButton = digitalIdSettingsEnableSwitchHelpButton;
    this.digitalIdSettingsEnableSwitchTitle = digitalIdSettingsEnableSwitchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsEnableSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsEnableSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives layout params from it without adding the view.
    View root = inflater.inflate(R.layout.digital_id_settings_enable_switch_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsEnableSwitchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // If the loading image and switch are present but the help button is missing, id is
      // digital_id_settings_enable_switch_help_button at the break and the title is never
      // searched.
      id = R.id.digital_id_settings_enable_loading_img;
      ImageView digitalIdSettingsEnableLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsEnableLoadingImg == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_enable_switch;
      SwitchCompat digitalIdSettingsEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsEnableSwitch == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_enable_switch_help_button;
      Button digitalIdSettingsEnableSwitchHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsEnableSwitchHelpButton == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_enable_switch_title;
      TextView digitalIdSettingsEnableSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsEnableSwitchTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new DigitalIdSettingsEnableSwitchItemBinding((LinearLayout) rootView, digitalIdSettingsEnableLoadingImg, digitalIdSettingsEnableSwitch, digitalIdSettingsEnableSwitchHelpButton, digitalIdSettingsEnableSwitchTitle);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
