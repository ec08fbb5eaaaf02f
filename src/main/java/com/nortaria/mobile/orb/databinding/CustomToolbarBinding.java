/*
 * Binds the custom toolbar layout: a RelativeLayout root holding a logo image and a profile area
 * made of a wrapper, a circular profile image and a name label in a custom-font text view. All
 * four children are required. bind looks them up in field order and throws on the first missing
 * one, naming its resource. The inflate overloads create the root, optionally add it to a parent,
 * and pass it to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView nameLabel;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Found by its own id from the root. bind does not check that the name label or the profile
   * image actually sit inside it.
   */
  @NonNull
  public final LinearLayout profileWrapper;

  @NonNull
  public final ImageView toolbarLogo;

  private CustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView nameLabel, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout profileWrapper, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.profileImage = profileImage;
    this.profileWrapper = profileWrapper;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // For example, a layout with a name label but no profile image stops at the second check. The
    // error then names profile_image, and the last two views are never looked up.
    missingId: {
      CustomFontTextView nameLabel = ViewBindings.findChildViewById(rootView, R.id.name_label);
      if (nameLabel == null) {
        id = R.id.name_label;
        break missingId;
      }

      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profile_image);
      if (profileImage == null) {
        id = R.id.profile_image;
        break missingId;
      }

      LinearLayout profileWrapper = ViewBindings.findChildViewById(rootView, R.id.profile_wrapper);
      if (profileWrapper == null) {
        id = R.id.profile_wrapper;
        break missingId;
      }

      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, R.id.toolbar_logo);
      if (toolbarLogo == null) {
        id = R.id.toolbar_logo;
        break missingId;
      }

      return new CustomToolbarBinding((RelativeLayout) rootView, nameLabel, profileImage,
          profileWrapper, toolbarLogo);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
