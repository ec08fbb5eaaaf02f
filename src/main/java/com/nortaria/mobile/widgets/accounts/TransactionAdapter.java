/*
 * Flattens an ordered map of section names to transactions into one row list of header strings and
 * transactions, and derives each row's view type from its class. The map passed in is kept by
 * reference and appended to in place. buildRows must run after any change to the map;
 * appendTransactions does so, but it does not notify the RecyclerView. With no rows at all, the
 * adapter reports a single row that shows the stored error title and body.
 */
package com.nortaria.mobile.widgets.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.api.data.OrbTransaction;
import com.nortaria.mobile.common.ui.ErrorView;
import com.nortaria.mobile.orb.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows of the transaction list: a header per non-empty section (with the active filter's label),
 * then its transactions; an error row when no section holds any. Binding the last transaction asks
 * for the next page.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_TRANSACTION = 1;
  private static final int TYPE_ERROR = 2;

  public interface MoreDataCallback {
    void moreData(long lastTransactionId);
  }

  public interface TransactionSelectedCallback {
    void transactionSelected(OrbTransaction transaction);
  }

  private final LinkedHashMap<String, ArrayList<OrbTransaction>> mSections;
  /**
   * Mixes String headers and OrbTransaction items: a String row is a header, and any other row is
   * cast to a transaction when bound.
   */
  private final List<Object> mRows = new ArrayList<>();
  private MoreDataCallback mMoreDataCallback;
  private TransactionSelectedCallback mTransactionSelectedCallback;
  private String mErrorTitle = "";
  private String mErrorBody = "";
  private String mFilterString = "";

  public TransactionAdapter(LinkedHashMap<String, ArrayList<OrbTransaction>> sections) {
    mSections = sections;
    buildRows();
  }

  public void setMoreDataCallback(MoreDataCallback callback) {
    mMoreDataCallback = callback;
  }

  public void setTransactionSelectedCallback(TransactionSelectedCallback callback) {
    mTransactionSelectedCallback = callback;
  }

  public void appendTransactions(String section, ArrayList<OrbTransaction> transactions) {
    ArrayList<OrbTransaction> list = mSections.get(section);
    // A new section gets a copy of the list, so later changes to the caller's list do not reach
    // it; an existing section grows in place.
    if (list == null) {
      mSections.put(section, new ArrayList<>(transactions));
    } else {
      list.addAll(transactions);
    }
    // Rows are rebuilt but nothing is notified here, so the caller must notify the RecyclerView
    // after appending.
    buildRows();
  }

  public void setErrorMessage(String title, String body) {
    mErrorTitle = title;
    mErrorBody = body;
    notifyDataSetChanged();
  }

  public void setFilterString(String filterString) {
    mFilterString = filterString;
    notifyDataSetChanged();
  }

  private void buildRows() {
    mRows.clear();
    for (Map.Entry<String, ArrayList<OrbTransaction>> section : mSections.entrySet()) {
      // Empty sections are skipped along with their header: {Pending: [], Posted: [t1, t2]} gives
      // the rows [Posted, t1, t2].
      if (!section.getValue().isEmpty()) {
        mRows.add(section.getKey());
        mRows.addAll(section.getValue());
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (mRows.isEmpty()) {
      return TYPE_ERROR;
    }
    return mRows.get(position) instanceof String ? TYPE_HEADER : TYPE_TRANSACTION;
  }

  @Override
  public int getItemCount() {
    return mRows.isEmpty() ? 1 : mRows.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;
    if (viewType == TYPE_ERROR) {
      view = new ErrorView(parent.getContext());
    } else if (viewType == TYPE_HEADER) {
      view = inflater.inflate(R.layout.section_header, parent, false);
    } else {
      view = inflater.inflate(R.layout.transaction_item, parent, false);
    }
    return new RecyclerView.ViewHolder(view) { };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    View view = holder.itemView;
    int viewType = getItemViewType(position);
    if (viewType == TYPE_ERROR) {
      ((ErrorView) view).setTitle(mErrorTitle);
      ((ErrorView) view).setBody(mErrorBody);
      return;
    }
    if (viewType == TYPE_HEADER) {
      String header = (String) mRows.get(position);
      // With the filter "Deposits", the header "Posted" reads "Posted - Deposits"; an empty filter
      // leaves the header unchanged.
      setText(view, R.id.account_type_header_text,
          mFilterString.isEmpty() ? header : header + " - " + mFilterString);
      return;
    }
    final OrbTransaction transaction = (OrbTransaction) mRows.get(position);
    // Amounts and balances are formatted as US currency whatever the device locale is; a null
    // amount shows as an empty string.
    NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
    setText(view, R.id.transaction_description, transaction.getDescription(view.getContext()));
    setText(view, R.id.transaction_date, transaction.displayDate);
    setText(view, R.id.transaction_amount,
        transaction.amount == null ? "" : currency.format(transaction.amount));
    View runningBalance = view.findViewById(R.id.running_balance);
    if (runningBalance != null) {
      // The balance shows only when the transaction asks for it, is not pending and has a balance.
      // Otherwise the view is set to GONE, so a recycled row never keeps an old balance visible.
      boolean showBalance = transaction.displayRunningBalance && !transaction.pending
          && transaction.balance != null;
      runningBalance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
      if (showBalance) {
        ((TextView) runningBalance).setText(currency.format(transaction.balance));
      }
    }
    view.setOnClickListener(v -> {
      if (mTransactionSelectedCallback != null) {
        mTransactionSelectedCallback.transactionSelected(transaction);
      }
    });
    // Binding the last row asks for more data with that transaction's id: with the rows [Posted,
    // t1, t2], this fires when position 2 binds, and again each time that row is rebound.
    if (position == mRows.size() - 1 && mMoreDataCallback != null) {
      mMoreDataCallback.moreData(transaction.id);
    }
  }

  private static void setText(View parent, int id, CharSequence text) {
    View view = parent.findViewById(id);
    if (view instanceof TextView) {
      ((TextView) view).setText(text);
    }
  }
}
