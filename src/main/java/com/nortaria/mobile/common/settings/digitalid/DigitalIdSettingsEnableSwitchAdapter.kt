/*
 * Provides a single row holding the enable switch, with its state kept as three flags on the
 * adapter. On each bind the view holder passes the row binding and those flags to switchListener,
 * which applies them to the views. With no listener set, binding leaves the inflated layout
 * unchanged. The flags are read only when a bind happens, so updates need an adapter notification
 * to appear.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.databinding.DigitalIdSettingsEnableSwitchItemBinding

class DigitalIdSettingsEnableSwitchAdapter(val context: Context) :
    RecyclerView.Adapter<DigitalIdSettingsEnableSwitchAdapter.DigitalIdSettingsEnableSwitchViewHolder>() {

    var isSwitchChecked = false
    var showEnableLoading = false
    /**
     * Defaults are unchecked, not loading and enabled, which is what the listener receives before
     * any caller changes them.
     */
    var isSwitchEnabled = true
    var switchListener: EnableSwitchBindListener? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DigitalIdSettingsEnableSwitchViewHolder {
        val viewBinding = DigitalIdSettingsEnableSwitchItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DigitalIdSettingsEnableSwitchViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: DigitalIdSettingsEnableSwitchViewHolder, position: Int
    ) {
        holder.bind()
    }

    inner class DigitalIdSettingsEnableSwitchViewHolder(val binding: DigitalIdSettingsEnableSwitchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // When switchListener is null this does nothing, and the row keeps whatever state its
            // views already had.
            switchListener?.onBind(binding, isSwitchChecked, showEnableLoading, isSwitchEnabled)
        }
    }

    /**
     * As a fun interface it can be given as a Kotlin lambda; the arguments follow the same order
     * as the adapter's flag properties.
     */
    fun interface EnableSwitchBindListener {
        fun onBind(
            binding: DigitalIdSettingsEnableSwitchItemBinding,
            isSwitchChecked: Boolean,
            showEnableLoading: Boolean,
            isSwitchEnabled: Boolean,
        )
    }
}
