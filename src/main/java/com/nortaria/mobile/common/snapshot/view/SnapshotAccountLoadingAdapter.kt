/*
 * Shows a fixed number of placeholder account rows, inflated from snapshot_account_placeholder,
 * while real account data is missing. Each bind tints the row's bar background with the
 * placeholder color, taking the color from the adapter's own context.
 */
package com.nortaria.mobile.common.snapshot.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.R

class SnapshotAccountLoadingAdapter(val context: Context): RecyclerView.Adapter<SnapshotAccountLoadingAdapter.AccountLoadingViewHolder>() {
    /**
     * RecyclerView reads this only through getItemCount, so changing it after the list is attached
     * has no effect until a notify call is made. It defaults to three rows.
     */
    var count: Int = 3

    inner class AccountLoadingViewHolder(val context: Context, private val accountLoadingView: View, val parent: ViewGroup): RecyclerView.ViewHolder(accountLoadingView) {
        fun bind() {
            // The cast throws ClassCastException if the bar's background is not a
            // GradientDrawable.
            val drawable = accountLoadingView.findViewById<ImageView>(R.id.snapshot_placeholder_account_bar).background as GradientDrawable
            drawable.setColor(ContextCompat.getColorStateList(context, R.color.snapshot_transaction_placeholder_color))
            accountLoadingView.findViewById<ImageView>(R.id.snapshot_placeholder_account_bar).background = drawable
        }
    }


    override fun getItemCount(): Int {
        return count
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountLoadingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.snapshot_account_placeholder, parent, false)
        // Inflation uses parent.context, but the holder gets the adapter's context, which bind
        // uses to resolve the color.
        return AccountLoadingViewHolder(context, view, parent)
    }

    override fun onBindViewHolder(holder: AccountLoadingViewHolder, position: Int) {
        holder.bind()
    }
}
