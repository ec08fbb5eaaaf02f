/*
 * Binds a placeholder row whose two children are held only as plain View, so binding depends on
 * their ids and not on their widget classes. Both inflate overloads hand the root to bind. bind
 * finds the icon placeholder, then the text placeholder, and casts the root to ConstraintLayout.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class SettingsItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this is typed as View, any view class with this id satisfies the lookup, and no
   * widget-specific methods are available through the field.
   */
  @NonNull
  public final View settingsItemShimmerIcon;

  @NonNull
  public final View settingsItemShimmerText;

  private SettingsItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingsItemShimmerIcon, @NonNull View settingsItemShimmerText) {
    this.rootView = rootView;
    this.settingsItemShimmerIcon = settingsItemShimmerIcon;
    this.settingsItemShimmerText = settingsItemShimmerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but never attached by the inflater. addView runs
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.settings_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemShimmerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.settings_item_shimmer_icon;
      View settingsItemShimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemShimmerIcon == null) {
        break missingId;
      }

      // This step is reached only if the icon was found. When both placeholders are missing, the
      // icon is the one named.
      id = R.id.settings_item_shimmer_text;
      View settingsItemShimmerText = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemShimmerText == null) {
        break missingId;
      }

      return new SettingsItemShimmerBinding((ConstraintLayout) rootView, settingsItemShimmerIcon,
          settingsItemShimmerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
