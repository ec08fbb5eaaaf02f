/*
 * Binds the account_common_app_bar layout. It inflates or receives the root view, looks up five
 * required child views by id, and keeps them with the root in final fields. bind checks each id in
 * turn and throws on the first one missing, so every binding it returns has all fields non-null.
 * The root must be a LinearLayout, since bind casts it.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.orb.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AccountCommonAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commonContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BannerNotification topRibbon;

  private AccountCommonAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commonContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar,
      @NonNull BannerNotification topRibbon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonContainer = commonContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.topRibbon = topRibbon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCommonAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCommonAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params without attaching it; attaching is
    // done separately so that attachToParent alone decides. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.account_common_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCommonAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // skips the constructor call.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_container;
      FrameLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_ribbon;
      BannerNotification topRibbon = ViewBindings.findChildViewById(rootView, id);
      if (topRibbon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccountCommonAppBarBinding((LinearLayout) rootView, appBarLayout, commonContainer,
          coordinatorLayout, toolbar, topRibbon);
    }
    // For example, if the toolbar lookup fails, id holds R.id.toolbar here, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
