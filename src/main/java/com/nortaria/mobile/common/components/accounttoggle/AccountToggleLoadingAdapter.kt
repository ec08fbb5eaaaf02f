/*
 * Fills a list with a fixed number (size) of account_toggle_placeholder rows that carry no data,
 * so binding does nothing.
 */
package com.nortaria.mobile.common.components.accounttoggle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.R

class AccountToggleLoadingAdapter(
    val context: Context?,
    val size: Int
) : RecyclerView.Adapter<AccountToggleLoadingAdapter.AccountToggleLoadingViewHolder>() {

    inner class AccountToggleLoadingViewHolder(
        val context: Context?,
        itemView: View,
        val parent: ViewGroup
    ) : RecyclerView.ViewHolder(itemView) {

        // Placeholder rows have nothing to bind
        fun bind() {
        }
    }

    /**
     * The row count is fixed at construction, and a size of zero shows no rows.
     */
    override fun getItemCount() = size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountToggleLoadingViewHolder {
        // Inflation uses the parent's context; the adapter's possibly null context is only stored
        // on the holder, along with the parent.
        return AccountToggleLoadingViewHolder(
            context,
            LayoutInflater.from(parent.context).inflate(R.layout.account_toggle_placeholder, parent, false),
            parent
        )
    }

    override fun onBindViewHolder(holder: AccountToggleLoadingViewHolder, position: Int) {
        holder.bind()
    }
}
