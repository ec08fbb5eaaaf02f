/*
 * Renders a list of SnapshotTransactionViewModel rows. Lists passed to submitList are diffed by
 * TransactionDiffCallback. Each row inflates snapshot_transaction_item, which holds a pending
 * group and a confirmed group. bind shows exactly one group based on the item's pending flag and
 * fills that group's description and amount views.
 */
package com.nortaria.mobile.common.snapshot.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotTransactionViewModel
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

class TransactionAdapter : ListAdapter<SnapshotTransactionViewModel, TransactionAdapter.ViewHolder>(TransactionDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.snapshot_transaction_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads the adapter's current list, so positions follow the last submitted list.
        holder.bind(getItem(position))
    }

    /**
     * Views are found by id on every bind; nothing is cached in the holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(transaction: SnapshotTransactionViewModel) {
            // The pending text views are written for every item, whatever its flag. A recycled row
            // therefore never keeps the previous item's pending text, even while that group is
            // hidden.
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_pending_transaction_description).text = transaction.description
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_pending_transaction_amount).text = transaction.amount

            // Both groups' visibility is set in each branch, so a recycled row never shows two
            // groups at once. For example, pending = true makes the pending group VISIBLE and the
            // confirmed group GONE.
            if(transaction.pending) {
                itemView.findViewById<Group>(R.id.snapshot_pending_transaction_group).visibility = View.VISIBLE
                itemView.findViewById<Group>(R.id.snapshot_confirmed_transaction_group).visibility = View.GONE

                itemView.findViewById<CustomFontTextView>(R.id.snapshot_pending_transaction_description).text = transaction.description
                itemView.findViewById<CustomFontTextView>(R.id.snapshot_pending_transaction_amount).text = transaction.amount
            } else {
                itemView.findViewById<Group>(R.id.snapshot_pending_transaction_group).visibility = View.GONE
                itemView.findViewById<Group>(R.id.snapshot_confirmed_transaction_group).visibility = View.VISIBLE

                // The confirmed views are written only for confirmed items. When a row is reused
                // for a pending item, they may keep old text, but they stay hidden.
                itemView.findViewById<CustomFontTextView>(R.id.snapshot_confirmed_transaction_description).text = transaction.description
                itemView.findViewById<CustomFontTextView>(R.id.snapshot_confirmed_transaction_amount).text = transaction.amount
            }
        }
    }
}
