/*
 * Binds the accounts detail list layout, a ConstraintLayout root with one RecyclerView child. The
 * inflate overloads create the tree and hand its root to bind. bind looks up the RecyclerView by
 * id and returns the holder, or throws with that id's resource name if the child is missing. bind
 * can also wrap a tree inflated elsewhere, provided it has the same root type and child.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind from the child with id detail_list; it is never null after construction.
   */
  @NonNull
  public final RecyclerView detailList;

  private WidgetAccountsDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailList) {
    this.rootView = rootView;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams; the ConstraintLayout root is returned and is added to
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.widget_accounts_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsDetailListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.detail_list;
      // The assignment casts to RecyclerView, so a view of another type with this id throws
      // ClassCastException rather than giving null.
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws even though the list was found.
      return new WidgetAccountsDetailListBinding((ConstraintLayout) rootView, detailList);
    }
    // The only id that can reach this point is detail_list; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
