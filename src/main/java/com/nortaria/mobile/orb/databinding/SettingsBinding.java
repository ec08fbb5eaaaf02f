/*
 * Binds a screen whose ConstraintLayout root holds an error icon and message, a RecyclerView of
 * items, and a ShimmerFrameLayout with a second RecyclerView. Both inflate overloads end in bind,
 * which looks up all five children in a fixed order and passes them, with the cast root, to the
 * private constructor. A binding is returned only when every child was found, so none of its
 * public fields is null.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsErrorIcon;

  @NonNull
  public final CustomFontTextView settingsErrorMessage;

  @NonNull
  public final RecyclerView settingsItemListContainer;

  @NonNull
  public final ShimmerFrameLayout settingsShimmerContainer;

  /**
   * The lookup searches every descendant of the root, not only its direct children, so a nested
   * view such as this one is found the same way as the others.
   */
  @NonNull
  public final RecyclerView settingsShimmerContainerRecyclerview;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingsErrorIcon,
      @NonNull CustomFontTextView settingsErrorMessage,
      @NonNull RecyclerView settingsItemListContainer,
      @NonNull ShimmerFrameLayout settingsShimmerContainer,
      @NonNull RecyclerView settingsShimmerContainerRecyclerview) {
    this.rootView = rootView;
    this.settingsErrorIcon = settingsErrorIcon;
    this.settingsErrorMessage = settingsErrorMessage;
    this.settingsItemListContainer = settingsItemListContainer;
    this.settingsShimmerContainer = settingsShimmerContainer;
    this.settingsShimmerContainerRecyclerview = settingsShimmerContainerRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not applied as LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false to inflate keeps attaching under this method's control. If
    // attachToParent is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the child that failed. The
    // block never falls through to the code after it, because it ends in a return.
    missingId: {
      id = com.allianceccu.android.R.id.settings_error_icon;
      ImageView settingsErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsErrorIcon == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.settings_error_message;
      CustomFontTextView settingsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsErrorMessage == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.settings_item_list_container;
      RecyclerView settingsItemListContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemListContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.settings_shimmer_container;
      ShimmerFrameLayout settingsShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsShimmerContainer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.settings_shimmer_container_recyclerview;
      RecyclerView settingsShimmerContainerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (settingsShimmerContainerRecyclerview == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws ClassCastException
      // if the root is some other view type.
      return new SettingsBinding((ConstraintLayout) rootView, settingsErrorIcon,
          settingsErrorMessage, settingsItemListContainer, settingsShimmerContainer,
          settingsShimmerContainerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if a layout lacks the error message view, binding fails here after the icon was
    // found, and the message names the message view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
