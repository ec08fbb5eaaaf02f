/*
 * Binds the check-view layout: a LinearLayout root holding front and back ImageViews, a TabLayout
 * and a FrameLayout container. inflate builds the view tree and bind looks up each child by ID.
 * bind passes the views to the private constructor only when all four are found. Otherwise it
 * throws NullPointerException with the resource name of the missing ID.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;
import com.google.android.material.tabs.TabLayout;

public final class WidgetRemotedepositActivityCheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBackImage;

  @NonNull
  public final ImageView checkFrontImage;

  @NonNull
  public final TabLayout checkTabs;

  @NonNull
  public final FrameLayout container;

  private WidgetRemotedepositActivityCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBackImage, @NonNull ImageView checkFrontImage,
      @NonNull TabLayout checkTabs, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.checkTabs = checkTabs;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositActivityCheckViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositActivityCheckViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind receives it and not parent.
    View root = inflater.inflate(R.layout.widget_remotedeposit_activity_check_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositActivityCheckViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. The order
    // is back image, front image, tabs, then container.
    missingId: {
      id = R.id.check_back_image;
      ImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBackImage == null) {
        break missingId;
      }

      id = R.id.check_front_image;
      ImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontImage == null) {
        break missingId;
      }

      id = R.id.check_tabs;
      TabLayout checkTabs = ViewBindings.findChildViewById(rootView, id);
      if (checkTabs == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails here with ClassCastException.
      return new WidgetRemotedepositActivityCheckViewBinding((LinearLayout) rootView,
          checkBackImage, checkFrontImage, checkTabs, container);
    }
    // Converts the failing numeric ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
