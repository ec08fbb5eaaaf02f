/*
 * Binds the actionable alert list widget layout, a LinearLayout root with one RecyclerView child.
 * inflate creates the tree from the layout resource, optionally adds it to parent, and passes the
 * root to bind. bind finds the RecyclerView by id and returns the holder, or throws with the id's
 * resource name when it is absent. The list is only exposed here; its adapter and layout manager
 * are not set.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsActionableAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the child with id actionable_alert_list; bind never stores null here.
   */
  @NonNull
  public final RecyclerView actionableAlertList;

  private WidgetAccountsActionableAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionableAlertList) {
    this.rootView = rootView;
    this.actionableAlertList = actionableAlertList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsActionableAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsActionableAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the returned view the LinearLayout root, while a non-null parent still
    // determines its LayoutParams.
    View root = inflater.inflate(R.layout.widget_accounts_actionable_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsActionableAlertListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.actionable_alert_list;
      // A view under this id that is not a RecyclerView throws ClassCastException on this
      // assignment; an absent view gives null and leads to the throw below.
      RecyclerView actionableAlertList = ViewBindings.findChildViewById(rootView, id);
      if (actionableAlertList == null) {
        break missingId;
      }

      // Reached only after the list was found; the root must be a LinearLayout, or the cast
      // throws.
      return new WidgetAccountsActionableAlertListBinding((LinearLayout) rootView,
          actionableAlertList);
    }
    // id can only be actionable_alert_list here, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
