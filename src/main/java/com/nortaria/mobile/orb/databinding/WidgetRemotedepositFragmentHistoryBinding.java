/*
 * Turns the history screen layout into typed view references: inflate builds the view tree from
 * its layout resource and passes the root to bind, which looks up each required child by ID and
 * throws on the first one absent. The result holds the root FrameLayout, the included blank-slate
 * card wrapped in its own binding, and the content, list, loader, refresh and top line views, all
 * set once at construction.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.android.legacy.view.LoaderView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included layout; its inner views are reached through this object and are not
   * looked up again here.
   */
  @NonNull
  public final WidgetRemotedepositBlankSlateCardBinding blankSlateCard;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View topLine;

  private WidgetRemotedepositFragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetRemotedepositBlankSlateCardBinding blankSlateCard,
      @NonNull LinearLayout content, @NonNull RecyclerView historyRecyclerView,
      @NonNull LoaderView loader, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.blankSlateCard = blankSlateCard;
    this.content = content;
    this.historyRecyclerView = historyRecyclerView;
    this.loader = loader;
    this.swipeRefresh = swipeRefresh;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // happens below, so the inflated root, not the parent, goes to bind. If attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_remotedeposit_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositFragmentHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.blankSlateCard;
      View blankSlateCard = ViewBindings.findChildViewById(rootView, id);
      if (blankSlateCard == null) {
        break missingId;
      }
      // The card's own bind runs before the remaining lookups, so a view missing inside the card
      // is reported by that binding first.
      WidgetRemotedepositBlankSlateCardBinding binding_blankSlateCard = WidgetRemotedepositBlankSlateCardBinding.bind(blankSlateCard);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new WidgetRemotedepositFragmentHistoryBinding((FrameLayout) rootView,
          binding_blankSlateCard, content, historyRecyclerView, loader, swipeRefresh,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
