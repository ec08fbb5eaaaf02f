/*
 * Binds a layout with an image, a search field, a list and a text view under a LinearLayout root.
 * inflate creates the tree from its layout resource and passes it to bind, which resolves each
 * child in order and throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositSelectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBar;

  /**
   * This is the AppCompat SearchView, so the layout must use that class; a platform SearchView
   * with this ID would throw ClassCastException in bind.
   */
  @NonNull
  public final SearchView accountSearchBar;

  @NonNull
  public final RecyclerView accountSelectionList;

  @NonNull
  public final CustomFontTextView noMatches;

  private WidgetRemotedepositSelectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBar, @NonNull SearchView accountSearchBar,
      @NonNull RecyclerView accountSelectionList, @NonNull CustomFontTextView noMatches) {
    this.rootView = rootView;
    this.accountBar = accountBar;
    this.accountSearchBar = accountSearchBar;
    this.accountSelectionList = accountSelectionList;
    this.noMatches = noMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root carries no container layout params until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_remotedeposit_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositSelectAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.account_bar;
      ImageView accountBar = ViewBindings.findChildViewById(rootView, id);
      if (accountBar == null) {
        break missingId;
      }

      id = R.id.account_search_bar;
      SearchView accountSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (accountSearchBar == null) {
        break missingId;
      }

      id = R.id.account_selection_list;
      RecyclerView accountSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionList == null) {
        break missingId;
      }

      id = R.id.no_matches;
      CustomFontTextView noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      // The root cast and the typed lookups together fix the layout's view classes: a LinearLayout
      // root, an ImageView bar, an AppCompat SearchView and a RecyclerView list.
      return new WidgetRemotedepositSelectAccountBinding((LinearLayout) rootView, accountBar,
          accountSearchBar, accountSelectionList, noMatches);
    }
    // Only reached through a break; with, say, just the list missing, the first two lookups pass
    // and the message names account_selection_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
