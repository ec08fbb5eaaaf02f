/*
 * Binds a row whose root ConstraintLayout also serves as the settingsItem field, with one text
 * view child. bind casts the root first and then looks up the text view. The inflate overloads
 * only produce the root and delegate to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is always the same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout settingsItem;

  @NonNull
  public final TextView settingsItemTextview;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsItem, @NonNull TextView settingsItemTextview) {
    this.rootView = rootView;
    this.settingsItem = settingsItem;
    this.settingsItemTextview = settingsItemTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row. With no parent, the root's XML layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    ConstraintLayout settingsItem = (ConstraintLayout) rootView;

    int id;
    // The root cast runs before this block, so a root of the wrong type throws ClassCastException
    // before any child is checked.
    missingId: {
      id = com.allianceccu.android.R.id.settings_item_textview;
      TextView settingsItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTextview == null) {
        break missingId;
      }

      return new SettingsItemBinding((ConstraintLayout) rootView, settingsItem, settingsItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
