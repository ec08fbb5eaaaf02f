/*
 * Lets a list adapter diff snapshot transactions. The id decides which rows are the same item, and
 * only pending, description and amount are compared, so a change in any other field of the view
 * model does not rebind the row.
 */
package com.nortaria.mobile.common.snapshot.view

import androidx.recyclerview.widget.DiffUtil
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotTransactionViewModel

/**
 * Transaction rows match on the transaction id and are redrawn when what they show changes.
 */
internal class TransactionDiffCallback : DiffUtil.ItemCallback<SnapshotTransactionViewModel>() {

    override fun areItemsTheSame(oldItem: SnapshotTransactionViewModel, newItem: SnapshotTransactionViewModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SnapshotTransactionViewModel, newItem: SnapshotTransactionViewModel): Boolean {
        return oldItem.pending == newItem.pending &&
            oldItem.description == newItem.description &&
            oldItem.amount == newItem.amount
    }
}
