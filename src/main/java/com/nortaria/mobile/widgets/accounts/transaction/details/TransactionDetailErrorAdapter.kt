/*
 * Shows a single error row, built in code as an ErrorView, when showError is true. The row carries
 * a title from a string resource. Toggling showError switches the row count between 0 and 1.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.common.ui.ErrorView
import com.nortaria.mobile.orb.R

class TransactionDetailErrorAdapter(var showError: Boolean) : RecyclerView.Adapter<TransactionDetailErrorAdapter.TransactionDetailLoadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailLoadingViewHolder {
        return TransactionDetailLoadingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TransactionDetailLoadingViewHolder, position: Int) {
        when (holder) {
            is TransactionDetailLoadingViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // An error row exists only while showError is true.
        return if (showError) 1 else 0
    }

    inner class TransactionDetailLoadingViewHolder(
        parent: ViewGroup,
        itemView: ErrorView = ErrorView(parent.context)
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            (itemView as ErrorView).apply {
                // The cast holds because the constructor parameter is typed ErrorView, even though
                // ViewHolder exposes itemView as a plain View.
                setTitle(title = resources.getString(R.string.widget_accounts_no_transaction_details))
            }
        }
    }
}
