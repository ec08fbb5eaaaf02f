/*
 * Shows label/value text pairs in a RecyclerView, one row per pair, using the account_detail_item
 * layout. The holder is an inner class, so bind reads the pair at its position straight from the
 * adapter's items list. Reassigning items does not notify the adapter, so the caller must trigger
 * a refresh itself.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

class TransactionDetailListItemAdapter(
    var items: List<Pair<String, String>> = listOf()
) : RecyclerView.Adapter<TransactionDetailListItemAdapter.TransactionDetailListItemViewHolder>() {

    inner class TransactionDetailListItemViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.account_detail_item, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The pair's first goes to detail_label and its second to detail_value; position must be a
         * valid index into items, or the lookup throws.
         */
        fun bind(position: Int) {
            itemView.findViewById<CustomFontTextView>(R.id.detail_label).text =
                items[position].first
            itemView.findViewById<CustomFontTextView>(R.id.detail_value).text =
                items[position].second
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionDetailListItemViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailListItemViewHolder, position: Int) =
        holder.bind(position)

    /**
     * Row count follows items directly, so an empty list shows no rows.
     */
    override fun getItemCount() = items.size
}
