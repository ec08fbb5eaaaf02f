/*
 * Shows a transaction amount as a single row, formatted as US currency and coloured by its sign.
 * The adapter always reports one item, and its holder reads the adapter's amount each time it
 * binds.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class TransactionDetailAmountAdapter(
        var amount: BigDecimal
) : RecyclerView.Adapter<TransactionDetailAmountAdapter.TransactionDetailAmountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailAmountViewHolder =
            TransactionDetailAmountViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailAmountViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = 1

    inner class TransactionDetailAmountViewHolder(
            parent: ViewGroup,
            itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.widget_accounts_transaction_detail_value,
                    parent, false)) : RecyclerView.ViewHolder(itemView) {

        /**
         * Formatting uses Locale.US whatever the device locale, so the dollar sign and US
         * separators are used for every amount.
         */
        fun bind(position: Int) {
            (itemView.findViewById<View>(R.id.detail_value) as CustomFontTextView).text =
                    NumberFormat.getCurrencyInstance(Locale.US).format(amount)

            // Only amounts above zero are green, and zero and negative amounts are black. For
            // example, 1234.5 shows as $1,234.50 in green, while 0 shows as $0.00 in black.
            val color = if (amount.signum() > 0) {
                R.color.cashGreen
            } else {
                R.color.black
            }

            (itemView.findViewById<View>(R.id.detail_value) as CustomFontTextView).setTextColor(
                    ResourcesCompat.getColor(
                            itemView.resources,
                            color,
                            null)
            )
        }
    }

}
