/*
 * Wraps a layout inflated straight into a caller-supplied parent, and that parent becomes the
 * binding's root. The binding holds no child views, so getRoot is its only accessor.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

import java.util.Objects;

public final class WidgetRemotedepositTestActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetRemotedepositTestActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException naming parent. The two-argument inflate attaches
    // the layout's views to parent, which is then passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_remotedeposit_test_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRemotedepositTestActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetRemotedepositTestActivityBinding(rootView);
  }
}
