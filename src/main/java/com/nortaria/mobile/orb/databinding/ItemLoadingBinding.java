/*
 * Holds typed references to a loading row's root LinearLayout and its ContentLoadingProgressBar.
 * It is created either by inflating item_loading or by binding a view that is already inflated.
 * Both inflate overloads end in bind, which fails at once if the progress bar is absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loader;

  private ItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the parent can
    // still supply layout params. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
    // When the loader is missing, the error names its resource id instead of failing later on a
    // null field.
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new ItemLoadingBinding((LinearLayout) rootView, loader);
  }
}
