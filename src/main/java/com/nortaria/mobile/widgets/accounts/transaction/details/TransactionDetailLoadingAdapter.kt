/*
 * Shows a single loading-spinner row or nothing, depending on showLoading. The row uses the
 * item_loading layout and starts its progress bar whenever it is bound.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.R

/**
 * showLoading is read only in getItemCount, so changing it has no visible effect until the caller
 * notifies the adapter.
 */
class TransactionDetailLoadingAdapter(
    var showLoading: Boolean
) : RecyclerView.Adapter<TransactionDetailLoadingAdapter.TransactionDetailLoadingViewHolder>() {

    inner class TransactionDetailLoadingViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_loading, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * ContentLoadingProgressBar.show may hold off briefly before the bar actually appears,
         * rather than showing it at once.
         */
        fun bind() {
            itemView.findViewById<ContentLoadingProgressBar>(R.id.loader).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailLoadingViewHolder =
        TransactionDetailLoadingViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailLoadingViewHolder, position: Int) =
        holder.bind()

    /**
     * For example, true gives one spinner row and false gives none.
     */
    override fun getItemCount(): Int {
        return if (showLoading) {
            1
        } else {
            0
        }
    }

}
