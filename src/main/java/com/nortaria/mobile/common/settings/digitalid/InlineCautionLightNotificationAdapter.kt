/*
 * Shows an optional single caution notification row. displayEnabled turns the row on or off
 * through the item count, and each bind passes the row binding to listener so the caller fills in
 * its views. A change to the flag takes effect only after an adapter notification.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.databinding.InlineCautionLightNotificationItemBinding

class InlineCautionLightNotificationAdapter :
    RecyclerView.Adapter<InlineCautionLightNotificationAdapter.InlineCautionLightNotificationViewHolder>() {

    var displayEnabled = false
    /**
     * The no-op default leaves the inflated layout unchanged.
     */
    var listener: (binding: InlineCautionLightNotificationItemBinding) -> Unit = {}

    override fun getItemCount(): Int {
        // When false there are zero rows, so listener never runs while the notification is hidden.
        return if (displayEnabled) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): InlineCautionLightNotificationViewHolder {
        val view = InlineCautionLightNotificationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InlineCautionLightNotificationViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: InlineCautionLightNotificationViewHolder, position: Int
    ) {
        holder.bind()
    }

    inner class InlineCautionLightNotificationViewHolder(val binding: InlineCautionLightNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            listener(binding)
        }
    }
}
