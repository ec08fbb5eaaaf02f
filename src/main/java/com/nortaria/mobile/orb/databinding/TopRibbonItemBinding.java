/*
 * Binds the top ribbon item layout, whose root is itself a BannerNotification. The inflate
 * overloads build the view from the layout resource and hand it to bind. bind needs no child
 * lookup: it checks for null, casts, and stores the same view as both the root and
 * topRibbonNotification.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.orb.R;

public final class TopRibbonItemBinding implements ViewBinding {
  @NonNull
  private final BannerNotification rootView;

  /**
   * Same instance as getRoot(); the layout has no separate child for the notification.
   */
  @NonNull
  public final BannerNotification topRibbonNotification;

  private TopRibbonItemBinding(@NonNull BannerNotification rootView,
      @NonNull BannerNotification topRibbonNotification) {
    this.rootView = rootView;
    this.topRibbonNotification = topRibbonNotification;
  }

  @Override
  @NonNull
  public BannerNotification getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRibbonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRibbonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the BannerNotification rather than parent;
    // parent only determines the LayoutParams type.
    View root = inflater.inflate(R.layout.top_ribbon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRibbonItemBinding bind(@NonNull View rootView) {
    // A direct call with null fails here with the message rootView, before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerNotification throws ClassCastException here.
    BannerNotification topRibbonNotification = (BannerNotification) rootView;

    return new TopRibbonItemBinding((BannerNotification) rootView, topRibbonNotification);
  }
}
