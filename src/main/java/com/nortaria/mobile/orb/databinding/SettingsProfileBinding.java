/*
 * Binds a profile row: a ConstraintLayout root exposed both as the root and as settingsItem, plus
 * an avatar image and two text views. bind casts the root before any lookup, then finds the
 * avatar, full name and username in that order. It builds the binding only when all three exist.
 * The inflate overloads only inflate and optionally attach before delegating to bind, so every
 * route goes through the same checks.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class SettingsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the single cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout settingsItem;

  @NonNull
  public final ImageView settingsProfileAvatar;

  @NonNull
  public final TextView settingsProfileFullname;

  @NonNull
  public final TextView settingsProfileUsername;

  private SettingsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsItem, @NonNull ImageView settingsProfileAvatar,
      @NonNull TextView settingsProfileFullname, @NonNull TextView settingsProfileUsername) {
    this.rootView = rootView;
    this.settingsItem = settingsItem;
    this.settingsProfileAvatar = settingsProfileAvatar;
    this.settingsProfileFullname = settingsProfileFullname;
    this.settingsProfileUsername = settingsProfileUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. Without a parent, the root's XML layout attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams type be used for the root. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    ConstraintLayout settingsItem = (ConstraintLayout) rootView;

    int id;
    // A root that is not a ConstraintLayout has already failed with ClassCastException before this
    // block runs.
    missingId: {
      id = com.allianceccu.android.R.id.settings_profile_avatar;
      ImageView settingsProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileAvatar == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.settings_profile_fullname;
      TextView settingsProfileFullname = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileFullname == null) {
        break missingId;
      }

      // If full name and username were both missing, the break at full name fires first and
      // username is never checked.
      id = com.allianceccu.android.R.id.settings_profile_username;
      TextView settingsProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileUsername == null) {
        break missingId;
      }

      return new SettingsProfileBinding((ConstraintLayout) rootView, settingsItem,
          settingsProfileAvatar, settingsProfileFullname, settingsProfileUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
