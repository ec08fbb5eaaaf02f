/*
 * Binds the editable-memo layout: a ConstraintLayout root with an EditText, a label TextView and a
 * TextView named for a character-limit error. inflate builds the tree and passes the root to bind,
 * which looks up the error text, the edit text and the label by ID in that order. bind returns an
 * instance only when all three are found, and otherwise throws, naming the first missing ID. The
 * binding only holds references and sets no text, listeners or limits.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetAccountsTransactionDetailEditableMemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView transactionDetailsMemoCharacterLimitError;

  @NonNull
  public final EditText transactionDetailsMemoEditText;

  @NonNull
  public final TextView transactionDetailsMemoLabel;

  /**
   * Private, so every instance comes from bind with all four fields non-null.
   */
  private WidgetAccountsTransactionDetailEditableMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView transactionDetailsMemoCharacterLimitError,
      @NonNull EditText transactionDetailsMemoEditText,
      @NonNull TextView transactionDetailsMemoLabel) {
    this.rootView = rootView;
    this.transactionDetailsMemoCharacterLimitError = transactionDetailsMemoCharacterLimitError;
    this.transactionDetailsMemoEditText = transactionDetailsMemoEditText;
    this.transactionDetailsMemoLabel = transactionDetailsMemoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountsTransactionDetailEditableMemoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailEditableMemoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens solely in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_accounts_transaction_detail_editable_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAccountsTransactionDetailEditableMemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break reports the missing one.
    int id;
    // id is set before each lookup, so a break reports the view that failed. With the edit text
    // missing, the error text is found first and the message names the edit text's ID.
    missingId: {
      id = com.allianceccu.android.R.id.transaction_details_memo_character_limit_error;
      TextView transactionDetailsMemoCharacterLimitError = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsMemoCharacterLimitError == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.transaction_details_memo_edit_text;
      EditText transactionDetailsMemoEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsMemoEditText == null) {
        break missingId;
      }

      id = R.id.transaction_details_memo_label;
      TextView transactionDetailsMemoLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsMemoLabel == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new WidgetAccountsTransactionDetailEditableMemoBinding((ConstraintLayout) rootView,
          transactionDetailsMemoCharacterLimitError, transactionDetailsMemoEditText,
          transactionDetailsMemoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
