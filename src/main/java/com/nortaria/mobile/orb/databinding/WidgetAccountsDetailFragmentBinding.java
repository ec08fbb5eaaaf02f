/*
 * Binds the accounts detail fragment layout, exposing only its LinearLayout root. inflate creates
 * the root from the layout resource and passes it to bind. bind has no child views to find, so it
 * only rejects null and casts the root.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the root; no child of this layout has a field.
   */
  private WidgetAccountsDetailFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root instead of parent;
    // attaching is the separate step below.
    View root = inflater.inflate(R.layout.widget_accounts_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsDetailFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only failure other than the cast; it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new WidgetAccountsDetailFragmentBinding((LinearLayout) rootView);
  }
}
