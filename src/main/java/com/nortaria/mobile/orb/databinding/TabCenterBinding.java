/*
 * Binds the center tab layout, whose whole tree is a single CustomFontTextView. inflate builds
 * that view from the layout resource, and bind wraps it without any child lookup, so the same
 * object serves both as the root and as tabTitle.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class TabCenterBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  /**
   * Refers to the same instance that getRoot() returns, so changes through either reference affect
   * one view.
   */
  @NonNull
  public final CustomFontTextView tabTitle;

  private TabCenterBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens in the next step, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.tab_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCenterBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before either cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CustomFontTextView throws ClassCastException here.
    CustomFontTextView tabTitle = (CustomFontTextView) rootView;

    return new TabCenterBinding((CustomFontTextView) rootView, tabTitle);
  }
}
