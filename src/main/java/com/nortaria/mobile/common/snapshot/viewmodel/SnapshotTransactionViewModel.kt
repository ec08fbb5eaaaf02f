/*
 * Wraps a transaction for display, copying its ID and pending flag, resolving the description with
 * the context, and formatting the amount as US currency.
 */
package com.nortaria.mobile.common.snapshot.viewmodel

import android.content.Context
import com.nortaria.api.data.OrbTransaction
import java.text.NumberFormat
import java.util.Locale

class SnapshotTransactionViewModel(val context: Context, val transaction: OrbTransaction) {
    val id: Long = transaction.id
    val pending: Boolean = transaction.pending
    val description: String = transaction.getDescription(context)
    val amount: String = NumberFormat.getCurrencyInstance(Locale.US).format(transaction.amount) ?: ""
}
