/*
 * Supplies a one-row RecyclerView section whose content is set entirely by the caller. Each bind
 * hands the inflated row binding and the current displayEnabled flag to listener, and the adapter
 * does no other view setup. The flag is read only at bind time, so changing it shows nothing until
 * the adapter is notified to rebind.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityLoadMoreItemBinding

class DigitalIdSettingsActivityLoadMoreAdapter :
    RecyclerView.Adapter<DigitalIdSettingsActivityLoadMoreAdapter.DigitalIdSettingsActivityLoadMoreViewHolder>() {

    var displayEnabled = false
    /**
     * The default is a no-op, so the row keeps its inflated layout until a listener is set.
     */
    var listener: (binding: DigitalIdSettingsActivityLoadMoreItemBinding, displayEnabled: Boolean) -> Unit =
        { _, _ -> }

    override fun getItemCount(): Int {
        // The row exists even when displayEnabled is false; the flag only reaches the listener.
        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DigitalIdSettingsActivityLoadMoreViewHolder {
        val viewBinding = DigitalIdSettingsActivityLoadMoreItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DigitalIdSettingsActivityLoadMoreViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: DigitalIdSettingsActivityLoadMoreViewHolder, position: Int
    ) {
        holder.bind()
    }

    inner class DigitalIdSettingsActivityLoadMoreViewHolder(val binding: DigitalIdSettingsActivityLoadMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            listener(binding, displayEnabled)
        }
    }
}
