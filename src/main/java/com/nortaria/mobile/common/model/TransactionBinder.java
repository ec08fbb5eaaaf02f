/*
 * Fills one transaction row from an OrbTransaction: description, date, amount, an optional running
 * balance and an icon glyph. Text colors come from the pending and debit flags. Two static
 * SimpleDateFormat instances, shared by every call, turn the incoming timestamp into the display
 * form. SimpleDateFormat is not thread-safe, so bindViews should not run on several threads at
 * once.
 */
package com.nortaria.mobile.common.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.api.data.OrbTransaction;
import com.nortaria.mobile.orb.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionBinder extends BaseBinder {
    /**
     * Expects timestamps with no zone or milliseconds. The display format is upper-cased after
     * formatting, so a month shown as "Mar" appears as "MAR".
     */
    private static SimpleDateFormat incomingDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private static SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    public static void bindViews(TransactionViewHolder holder, OrbTransaction transaction) {

        final Context context = holder.itemView.getContext();

        String description = transaction.getDescription(context);
        setText(holder.description, description);
        setTextColor(holder.description, transaction.pending ? R.color.warmGray : R.color.black);

        // A null or empty displayDate shows the pending-date string instead of a parsed date.
        if (TextUtils.isEmpty(transaction.displayDate)) {
            setText(holder.date, context.getString(R.string.date_pending));
        } else {
            try {
                Date dateObj = incomingDateFormat.parse(transaction.displayDate);
                String formattedDate = displayDateFormat.format(dateObj).toUpperCase();
                setText(holder.date, formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // This writes zero back into the transaction object itself, so the null amount is gone
        // after binding. The row then shows "$0.00".
        if (transaction.amount == null) {
            transaction.amount = new BigDecimal(0);
        }
        String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(transaction.amount);
        setText(holder.amount, formattedAmount);

        // Pending takes priority over the credit color: a pending credit is gray, not green.
        // Settled credits are green and settled debits are black.
        if (transaction.pending) {
            setTextColor(holder.amount, R.color.warmGray);
        } else if (!transaction.isDebit) {
            setTextColor(holder.amount, R.color.cashGreen);
        } else {
            setTextColor(holder.amount, R.color.black);
        }

        // The balance shows only when the flag is set and the balance is non-null. GONE removes
        // its space from the layout.
        if (transaction.displayRunningBalance && transaction.balance != null) {
            String formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(transaction.balance);
            setText(holder.balance, formattedBalance);
            setVisibility(holder.balance, View.VISIBLE);
        } else {
            setVisibility(holder.balance, View.GONE);
        }
        final StringBuilder icons = new StringBuilder();
        // At most one icon is shown, and remote deposit wins over the check icon. The check icon
        // needs a check number greater than zero.
        if (transaction.isRemoteDeposit) {
            icons.append(context.getString(R.string.icon_i_remote_deposit));
        } else if ( transaction.checkNumber != null && transaction.checkNumber.longValue() > 0L){
            icons.append(context.getString(R.string.icon_i_check_image));
        }

        // This is set even when empty, which clears icon text the view already held.
        setText(holder.icons, icons.toString() );

    }

    /**
     * Looks up the row views once, when the holder is created. A field stays null if the layout
     * lacks that id, and the BaseBinder helpers skip null views.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView description;
        TextView amount;
        TextView balance;
        TextView icons;
        public View separator;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            setViews(itemView);
        }

        private void setViews(View itemView) {
            date = itemView.findViewById(R.id.transaction_date);
            description = itemView.findViewById(R.id.transaction_description);
            amount = itemView.findViewById(R.id.transaction_amount);
            balance = itemView.findViewById(R.id.running_balance);
            icons = itemView.findViewById(R.id.transaction_icons);
            separator = itemView.findViewById(R.id.transaction_item_separator);
        }
    }
}
