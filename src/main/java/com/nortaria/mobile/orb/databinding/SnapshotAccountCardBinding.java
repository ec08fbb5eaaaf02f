/*
 * Binds a card layout with fifteen required children: several text views, two images, a
 * TableLayout, a RecyclerView, a ShimmerFrameLayout, a Space, and two ConstraintLayout helpers, a
 * Barrier and a Group. bind looks each child up under the root in a fixed order and stops at the
 * first missing id to report it. Otherwise it passes all fifteen, with the root cast to
 * ConstraintLayout, to the private constructor. The inflate overloads only create the root and
 * optionally add it to a parent before delegating to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SnapshotAccountCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView accountStatus;

  @NonNull
  public final CustomFontTextView noTransactionsButton;

  /**
   * A Barrier is a ConstraintLayout helper view. It is found and held like any other child even
   * though it draws nothing itself.
   */
  @NonNull
  public final Barrier seeAllTransactionsBarrier;

  @NonNull
  public final CustomFontTextView seeAllTransactionsButton;

  @NonNull
  public final CustomFontTextView snapshotAccountBalance;

  @NonNull
  public final ImageView snapshotAccountBar;

  @NonNull
  public final CustomFontTextView snapshotAccountName;

  @NonNull
  public final TableLayout snapshotAccountNameTable;

  @NonNull
  public final CustomFontTextView snapshotAccountNumber;

  /**
   * A Group is also a ConstraintLayout helper. Changing its visibility changes the visibility of
   * every view it references, yet as a View it is returned by the same id lookup as the others.
   */
  @NonNull
  public final Group snapshotErrorGroup;

  @NonNull
  public final ImageView snapshotTransactionsErrorImg;

  @NonNull
  public final CustomFontTextView snapshotTransactionsErrorMessage;

  /**
   * This is found by a search of all descendants of the root, so it need not be a direct child.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final Space transactionPreSpacer;

  @NonNull
  public final ShimmerFrameLayout transactionsLoadingShimmerViewContainer;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * was found.
   */
  private SnapshotAccountCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView accountStatus, @NonNull CustomFontTextView noTransactionsButton,
      @NonNull Barrier seeAllTransactionsBarrier,
      @NonNull CustomFontTextView seeAllTransactionsButton,
      @NonNull CustomFontTextView snapshotAccountBalance, @NonNull ImageView snapshotAccountBar,
      @NonNull CustomFontTextView snapshotAccountName,
      @NonNull TableLayout snapshotAccountNameTable,
      @NonNull CustomFontTextView snapshotAccountNumber, @NonNull Group snapshotErrorGroup,
      @NonNull ImageView snapshotTransactionsErrorImg,
      @NonNull CustomFontTextView snapshotTransactionsErrorMessage,
      @NonNull RecyclerView transactionList, @NonNull Space transactionPreSpacer,
      @NonNull ShimmerFrameLayout transactionsLoadingShimmerViewContainer) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.noTransactionsButton = noTransactionsButton;
    this.seeAllTransactionsBarrier = seeAllTransactionsBarrier;
    this.seeAllTransactionsButton = seeAllTransactionsButton;
    this.snapshotAccountBalance = snapshotAccountBalance;
    this.snapshotAccountBar = snapshotAccountBar;
    this.snapshotAccountName = snapshotAccountName;
    this.snapshotAccountNameTable = snapshotAccountNameTable;
    this.snapshotAccountNumber = snapshotAccountNumber;
    this.snapshotErrorGroup = snapshotErrorGroup;
    this.snapshotTransactionsErrorImg = snapshotTransactionsErrorImg;
    this.snapshotTransactionsErrorMessage = snapshotTransactionsErrorMessage;
    this.transactionList = transactionList;
    this.transactionPreSpacer = transactionPreSpacer;
    this.transactionsLoadingShimmerViewContainer = transactionsLoadingShimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and its XML layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout attributes, while attaching stays
    // under attachToParent. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.snapshot_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotAccountCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step overwrites id before its lookup, so a break always leaves id pointing at the child
    // that came back null. For example, a layout lacking only transaction_list fails at the
    // thirteenth step, after twelve successful lookups.
    missingId: {
      id = com.allianceccu.android.R.id.account_status;
      CustomFontTextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.no_transactions_button;
      CustomFontTextView noTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsButton == null) {
        break missingId;
      }

      // The ids are not all read from the same R class. The lookup and the error message use each
      // value unchanged, so the message names whichever id was set last.
      id = R.id.see_all_transactions_barrier;
      Barrier seeAllTransactionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTransactionsBarrier == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.see_all_transactions_button;
      CustomFontTextView seeAllTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTransactionsButton == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_account_balance;
      CustomFontTextView snapshotAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountBalance == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_account_bar;
      ImageView snapshotAccountBar = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountBar == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_account_name;
      CustomFontTextView snapshotAccountName = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountName == null) {
        break missingId;
      }

      id = R.id.snapshot_account_name_table;
      TableLayout snapshotAccountNameTable = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountNameTable == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_account_number;
      CustomFontTextView snapshotAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (snapshotAccountNumber == null) {
        break missingId;
      }

      // Helper views are required too: a layout without this Group fails binding here, just as a
      // missing text view would.
      id = com.allianceccu.android.R.id.snapshot_error_group;
      Group snapshotErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (snapshotErrorGroup == null) {
        break missingId;
      }

      id = R.id.snapshot_transactions_error_img;
      ImageView snapshotTransactionsErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (snapshotTransactionsErrorImg == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_transactions_error_message;
      CustomFontTextView snapshotTransactionsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotTransactionsErrorMessage == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.transaction_pre_spacer;
      Space transactionPreSpacer = ViewBindings.findChildViewById(rootView, id);
      if (transactionPreSpacer == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only when it also succeeds.
      id = com.allianceccu.android.R.id.transactions_loading_shimmer_view_container;
      ShimmerFrameLayout transactionsLoadingShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLoadingShimmerViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Nothing is
      // created before this point, so a failed bind leaves no partial binding.
      return new SnapshotAccountCardBinding((ConstraintLayout) rootView, accountStatus,
          noTransactionsButton, seeAllTransactionsBarrier, seeAllTransactionsButton,
          snapshotAccountBalance, snapshotAccountBar, snapshotAccountName, snapshotAccountNameTable,
          snapshotAccountNumber, snapshotErrorGroup, snapshotTransactionsErrorImg,
          snapshotTransactionsErrorMessage, transactionList, transactionPreSpacer,
          transactionsLoadingShimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name returned by getResourceName,
    // in the form package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
