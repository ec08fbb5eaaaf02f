/*
 * Shows a single dispute-button row or nothing, depending on showDisputeButton. The row uses the
 * widget_accounts_transaction_detail_dispute layout, and a tap on its button calls openDisputeLink
 * on the supplied view model. The row carries no data, so the position is ignored when binding.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

/**
 * showDisputeButton defaults to false, so the row stays hidden until the caller sets it and
 * notifies the adapter.
 */
class TransationDetailMobileDisputeLinkAdapter(
    val viewModel: TransactionDetailFragmentViewModel,
    var showDisputeButton: Boolean = false
) : RecyclerView.Adapter<TransationDetailMobileDisputeLinkAdapter.TransactionDetailMobileDisputeLinkViewHolder>() {

    inner class TransactionDetailMobileDisputeLinkViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.widget_accounts_transaction_detail_dispute, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each bind sets a new click listener, which replaces any listener already on a recycled
         * view.
         */
        fun bind() {
            itemView.findViewById<CustomFontTextView>(R.id.mobile_dispute_button).setOnClickListener {
                viewModel.openDisputeLink()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailMobileDisputeLinkViewHolder =
        TransactionDetailMobileDisputeLinkViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailMobileDisputeLinkViewHolder, position: Int) =
        holder.bind()

    /**
     * For example, true gives one button row and false gives none.
     */
    override fun getItemCount(): Int {
        return if (showDisputeButton) {
            1
        } else {
            0
        }
    }

}
