/*
 * Binds an app-bar layout whose root is a CoordinatorLayout and which must contain an IrisToolbar
 * child. inflate creates the tree and can attach it to a parent. bind finds the toolbar by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.topbar.IrisToolbar;
import com.nortaria.mobile.orb.R;

public final class WidgetRouteAppBarMainNoUnderlineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IrisToolbar toolbar;

  private WidgetRouteAppBarMainNoUnderlineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IrisToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRouteAppBarMainNoUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRouteAppBarMainNoUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widget_route_app_bar_main_no_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRouteAppBarMainNoUnderlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the method returns from inside the block. Breaking out reaches the throw below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.toolbar;
      IrisToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WidgetRouteAppBarMainNoUnderlineBinding((CoordinatorLayout) rootView, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view in
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
