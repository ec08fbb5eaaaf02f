/*
 * Binds a layout whose only bound view is its FrameLayout root. There are no child lookups, so
 * bind just checks and wraps the view, and inflate creates the tree and hands it to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositBlankSlateCardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetRemotedepositBlankSlateCardFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.widget_remotedeposit_blank_slate_card_fragment, parent,
        false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardFragmentBinding bind(@NonNull View rootView) {
    // This check takes the place of the per-ID lookups in the other bindings. A null root fails
    // with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new WidgetRemotedepositBlankSlateCardFragmentBinding((FrameLayout) rootView);
  }
}
