/*
 * Holds typed references to the tabbed widget layout, a LinearLayout root with an account bar
 * image, a TabLayout and a ViewPager. inflate turns the layout resource into views and hands the
 * root to bind. bind looks the three children up in a fixed order and stops at the first one that
 * is missing. Nothing here connects the tab strip to the pager; the fields only expose them.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nortaria.mobile.orb.R;
import com.google.android.material.tabs.TabLayout;

public final class TabbedWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBar;

  /**
   * Found by the id pagerTabs; it is a separate view from viewPager, and the two are not linked
   * here.
   */
  @NonNull
  public final TabLayout pagerTabs;

  @NonNull
  public final ViewPager viewPager;

  private TabbedWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountBar,
      @NonNull TabLayout pagerTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.accountBar = accountBar;
    this.pagerTabs = pagerTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for LayoutParams keeps the returned view the LinearLayout root; adding it
    // to parent is a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.tabbed_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.account_bar;
      // The generic lookup casts to ImageView on assignment, so a view of another type under
      // account_bar throws ClassCastException, not the missing-view error.
      ImageView accountBar = ViewBindings.findChildViewById(rootView, id);
      if (accountBar == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both pagerTabs and viewPager are absent,
      // the message names pagerTabs, because the block exits before viewPager is tried.
      id = R.id.pagerTabs;
      TabLayout pagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed; the root must be a LinearLayout, or
      // the cast throws.
      return new TabbedWidgetBinding((LinearLayout) rootView, accountBar, pagerTabs, viewPager);
    }
    // id holds whichever of the three ids failed. getResourceName turns it into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
