/*
 * Binds one transaction row layout: a LinearLayout root holding a running balance, an amount, a
 * date, a description, an icon text view and a separator view. Both inflate overloads produce the
 * row and delegate to bind. bind resolves the six children by id in a fixed order and either
 * returns a holder with all of them or throws on the first missing one. Because bind accepts any
 * already inflated root, it can also wrap a row view that has been reused.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.ui.FontIconTextView;
import com.nortaria.mobile.orb.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six child fields are filled by bind in declaration order. None of them can be null once
   * the private constructor runs, because bind reaches it only after every lookup has succeeded.
   */
  @NonNull
  public final CustomFontTextView runningBalance;

  @NonNull
  public final CustomFontTextView transactionAmount;

  @NonNull
  public final CustomFontTextView transactionDate;

  @NonNull
  public final CustomFontTextView transactionDescription;

  /**
   * Typed as FontIconTextView rather than CustomFontTextView, so the view under transaction_icons
   * must be that type or binding fails with ClassCastException.
   */
  @NonNull
  public final FontIconTextView transactionIcons;

  /**
   * Kept as a plain View, so any view type under transaction_item_separator is accepted.
   */
  @NonNull
  public final View transactionItemSeparator;

  private TransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView runningBalance, @NonNull CustomFontTextView transactionAmount,
      @NonNull CustomFontTextView transactionDate,
      @NonNull CustomFontTextView transactionDescription,
      @NonNull FontIconTextView transactionIcons, @NonNull View transactionItemSeparator) {
    this.rootView = rootView;
    this.runningBalance = runningBalance;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionIcons = transactionIcons;
    this.transactionItemSeparator = transactionItemSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its LayoutParams type here; the row is added to it afterwards only when
    // attachToParent is true, and that step throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.running_balance;
      // Each lookup casts on assignment to the declared type. A wrong-typed view with a matching
      // id throws ClassCastException rather than reaching the missing-id message.
      CustomFontTextView runningBalance = ViewBindings.findChildViewById(rootView, id);
      if (runningBalance == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      CustomFontTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      // Lookups run in constructor-argument order. For example, with the amount present but both
      // date and description absent, the exception names transaction_date, because the block exits
      // before description is searched.
      id = R.id.transaction_date;
      CustomFontTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      CustomFontTextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transaction_icons;
      FontIconTextView transactionIcons = ViewBindings.findChildViewById(rootView, id);
      if (transactionIcons == null) {
        break missingId;
      }

      // The last lookup; only when this succeeds is the return below reached.
      id = R.id.transaction_item_separator;
      View transactionItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (transactionItemSeparator == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all six
      // children were found.
      return new TransactionItemBinding((LinearLayout) rootView, runningBalance,
          transactionAmount, transactionDate, transactionDescription, transactionIcons,
          transactionItemSeparator);
    }
    // id is the one that was being looked up when the block exited, so exactly one missing view is
    // reported per failure, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
