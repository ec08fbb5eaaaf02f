/*
 * Binds the check-image layout: the root ConstraintLayout, an ImageView and two spacer views.
 * inflate builds the tree and hands its root to bind, which finds the three children by ID in
 * order and throws on the first one it cannot find. The root is exposed twice, as rootView through
 * getRoot and as the public field transactionDetailsCheckFrame.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailCheckImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind sets both from the root, so changes made through either
   * one affect the same view.
   */
  @NonNull
  public final ConstraintLayout transactionDetailsCheckFrame;

  @NonNull
  public final ImageView transactionDetailsCheckImage;

  @NonNull
  public final View transactionDetailsCheckImageBottomSpacer;

  @NonNull
  public final View transactionDetailsCheckImageTopSpacer;

  /**
   * Private, and bind is the only caller, so all five fields are non-null after construction.
   */
  private WidgetAccountsTransactionDetailCheckImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transactionDetailsCheckFrame,
      @NonNull ImageView transactionDetailsCheckImage,
      @NonNull View transactionDetailsCheckImageBottomSpacer,
      @NonNull View transactionDetailsCheckImageTopSpacer) {
    this.rootView = rootView;
    this.transactionDetailsCheckFrame = transactionDetailsCheckFrame;
    this.transactionDetailsCheckImage = transactionDetailsCheckImage;
    this.transactionDetailsCheckImageBottomSpacer = transactionDetailsCheckImageBottomSpacer;
    this.transactionDetailsCheckImageTopSpacer = transactionDetailsCheckImageTopSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from it, while false leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_check_image, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailCheckImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      // The frame is the root itself, not a child, so it needs no lookup and no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout transactionDetailsCheckFrame = (ConstraintLayout) rootView;

      // From here id tracks the current lookup. If the bottom spacer is missing, the image is
      // found first and the break leaves id on the bottom spacer's ID.
      id = com.allianceccu.android.R.id.transaction_details_check_image;
      ImageView transactionDetailsCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsCheckImage == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.transaction_details_check_image_bottom_spacer;
      View transactionDetailsCheckImageBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsCheckImageBottomSpacer == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.transaction_details_check_image_top_spacer;
      View transactionDetailsCheckImageTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsCheckImageTopSpacer == null) {
        break missingId;
      }

      return new WidgetAccountsTransactionDetailCheckImageBinding((ConstraintLayout) rootView,
          transactionDetailsCheckFrame, transactionDetailsCheckImage,
          transactionDetailsCheckImageBottomSpacer, transactionDetailsCheckImageTopSpacer);
    }
    // getResourceName gives the package:type/name text of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
