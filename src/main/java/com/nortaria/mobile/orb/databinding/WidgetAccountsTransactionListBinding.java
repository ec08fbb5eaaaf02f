/*
 * Binds the transaction-list layout to typed references. The inflate overloads build the view tree
 * from R.layout.widget_accounts_transaction_list and pass it to bind. bind looks up eight required
 * child views by ID and hands them to the private constructor. Callers then read the public final
 * fields and getRoot instead of calling findViewById themselves. If any child is missing, binding
 * stops with a NullPointerException naming that resource, so a caller gets either every field set
 * or no binding at all.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.ui.ErrorView;
import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionListBinding implements ViewBinding {
  /**
   * Root of the layout. It is exposed only through getRoot, and the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ErrorView transactionErrorView;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final CustomFontTextView transactionRetry;

  @NonNull
  public final CustomFontTextView transactionSsoButton;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so no field
   * ever holds null.
   */
  private WidgetAccountsTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterButton, @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull SearchView searchBar, @NonNull LinearLayout searchLayout,
      @NonNull ErrorView transactionErrorView, @NonNull RecyclerView transactionList,
      @NonNull CustomFontTextView transactionRetry,
      @NonNull CustomFontTextView transactionSsoButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.loadingIndicator = loadingIndicator;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.transactionErrorView = transactionErrorView;
    this.transactionList = transactionList;
    this.transactionRetry = transactionRetry;
    this.transactionSsoButton = transactionSsoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent to build layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it holds the ID that was not found. Lookups run in
    // field order, so if several views are missing, only the first one checked is reported.
    missingId: {
      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.transaction_error_view;
      ErrorView transactionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (transactionErrorView == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.transaction_retry;
      CustomFontTextView transactionRetry = ViewBindings.findChildViewById(rootView, id);
      if (transactionRetry == null) {
        break missingId;
      }

      id = R.id.transaction_sso_button;
      CustomFontTextView transactionSsoButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionSsoButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WidgetAccountsTransactionListBinding((LinearLayout) rootView, filterButton,
          loadingIndicator, searchBar, searchLayout, transactionErrorView, transactionList,
          transactionRetry, transactionSsoButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For example, when the search bar is absent the message ends in id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
