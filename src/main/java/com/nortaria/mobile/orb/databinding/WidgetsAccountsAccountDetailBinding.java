/*
 * Binds an account-detail screen whose root is a DrawerLayout. The root holds pagers, a
 * swipe-refresh container, three action buttons, an app bar with a collapsing toolbar, a page
 * indicator, a search button and a toolbar. inflate builds the tree and can attach it to a parent.
 * bind looks up every required child by id in a fixed order and builds the binding only when all
 * of them are found. The first missing child stops the search and is named in a
 * NullPointerException; the drawerLayout field and getRoot both refer to the root itself.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.nortaria.mobile.common.ui.CirclePagerIndicatorSpaced;
import com.nortaria.mobile.orb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class WidgetsAccountsAccountDetailBinding implements ViewBinding {
  /**
   * The root DrawerLayout returned by getRoot; the same object is also stored in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View accountColor;

  @NonNull
  public final ViewPager accountPager;

  @NonNull
  public final SwipeRefreshLayout accountdetailswiperefresh;

  @NonNull
  public final LinearLayout actionButton1;

  @NonNull
  public final LinearLayout actionButton2;

  @NonNull
  public final LinearLayout actionButton3;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ViewPager bottomPager;

  @NonNull
  public final PagerTabStrip bottomPagerTabs;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by a child lookup: this is the root view cast, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CirclePagerIndicatorSpaced pagerIndicator;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and only after every view has been found, so no field is
   * null.
   */
  private WidgetsAccountsAccountDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull View accountColor, @NonNull ViewPager accountPager,
      @NonNull SwipeRefreshLayout accountdetailswiperefresh, @NonNull LinearLayout actionButton1,
      @NonNull LinearLayout actionButton2, @NonNull LinearLayout actionButton3,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewPager bottomPager,
      @NonNull PagerTabStrip bottomPagerTabs, @NonNull LinearLayout buttonLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull CirclePagerIndicatorSpaced pagerIndicator, @NonNull ImageView searchButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountColor = accountColor;
    this.accountPager = accountPager;
    this.accountdetailswiperefresh = accountdetailswiperefresh;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.appbarLayout = appbarLayout;
    this.bottomPager = bottomPager;
    this.bottomPagerTabs = bottomPagerTabs;
    this.buttonLayout = buttonLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.pagerIndicator = pagerIndicator;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsAccountsAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsAccountsAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to it. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.widgets_accounts_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsAccountsAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so after a break id names the view that was not
    // found. For example, if account_pager is absent, the search stops there, the later lookups
    // never run, and the message names account_pager.
    missingId: {
      id = com.allianceccu.android.R.id.account_color;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // check below turns that null into a break.
      View accountColor = ViewBindings.findChildViewById(rootView, id);
      if (accountColor == null) {
        break missingId;
      }

      id = R.id.account_pager;
      // The result is narrowed to the declared type. A view with the right id but a different
      // class throws ClassCastException instead of breaking.
      ViewPager accountPager = ViewBindings.findChildViewById(rootView, id);
      if (accountPager == null) {
        break missingId;
      }

      id = R.id.accountdetailswiperefresh;
      SwipeRefreshLayout accountdetailswiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (accountdetailswiperefresh == null) {
        break missingId;
      }

      id = R.id.action_button1;
      LinearLayout actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button2;
      LinearLayout actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button3;
      LinearLayout actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_pager;
      ViewPager bottomPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.bottom_pager_tabs;
      PagerTabStrip bottomPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomPagerTabs == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This cast runs only after the eleven lookups above succeed. So a missing child among them
      // is reported before a wrong root type can throw ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.pager_indicator;
      CirclePagerIndicatorSpaced pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. The root is cast again here to fill
      // the rootView field.
      return new WidgetsAccountsAccountDetailBinding((DrawerLayout) rootView, accountColor,
          accountPager, accountdetailswiperefresh, actionButton1, actionButton2, actionButton3,
          appbarLayout, bottomPager, bottomPagerTabs, buttonLayout, collapsingToolbar, drawerLayout,
          pagerIndicator, searchButton, toolbar);
    }
    // Turns the failed id into its package:type/entry resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
