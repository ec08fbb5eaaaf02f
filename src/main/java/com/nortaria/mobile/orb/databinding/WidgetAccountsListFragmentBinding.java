/*
 * Binds the accounts list fragment layout, whose root is a SwipeRefreshLayout containing a
 * RecyclerView. inflate builds the tree and passes the root to bind. bind finds the list by id and
 * stores the root twice, once as the private root and once as the public accountswiperefresh. A
 * missing list ends in an exception naming its id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found by the id account_list; it must sit below the SwipeRefreshLayout root.
   */
  @NonNull
  public final RecyclerView accountList;

  /**
   * Same instance as getRoot(), since the layout root itself is the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout accountswiperefresh;

  private WidgetAccountsListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView accountList, @NonNull SwipeRefreshLayout accountswiperefresh) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.accountswiperefresh = accountswiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and false keeps the SwipeRefreshLayout as the return value while
    // giving it LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.widget_accounts_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsListFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.account_list;
      // A view under account_list that is not a RecyclerView throws ClassCastException here; an
      // absent one breaks out to the throw below.
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      // There is no lookup for this field: the root is cast directly, and a root of another type
      // throws ClassCastException.
      SwipeRefreshLayout accountswiperefresh = (SwipeRefreshLayout) rootView;

      // This cast repeats the one above, so both fields refer to the same SwipeRefreshLayout.
      return new WidgetAccountsListFragmentBinding((SwipeRefreshLayout) rootView, accountList,
          accountswiperefresh);
    }
    // Only account_list can be reported, because the root needs no lookup and cannot be missing
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
