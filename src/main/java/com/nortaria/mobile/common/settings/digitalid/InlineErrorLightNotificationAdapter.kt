/*
 * Shows at most one row, present only while displayEnabled is true, and fills it by handing the
 * row's binding to listener each time it is bound, so the caller decides what the row shows.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.databinding.InlineErrorLightNotificationItemBinding

class InlineErrorLightNotificationAdapter :
    RecyclerView.Adapter<InlineErrorLightNotificationAdapter.InlineErrorLightNotificationViewHolder>() {

    /**
     * Read only through getItemCount, and changing it raises no change event, so the RecyclerView
     * picks it up after a notify call.
     */
    var displayEnabled = false
    var listener: ((InlineErrorLightNotificationItemBinding) -> Unit) = {}

    override fun getItemCount() = if (displayEnabled) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InlineErrorLightNotificationAdapter.InlineErrorLightNotificationViewHolder {
        return InlineErrorLightNotificationViewHolder(InlineErrorLightNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: InlineErrorLightNotificationViewHolder, position: Int) {
        holder.bind()
    }

    inner class InlineErrorLightNotificationViewHolder(val binding: InlineErrorLightNotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            listener.invoke(binding)
        }
    }
}
