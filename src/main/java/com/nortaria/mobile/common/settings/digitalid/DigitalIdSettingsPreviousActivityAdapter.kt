/*
 * Lists verification request records. setItems copies a list into the adapter's private itemList,
 * and getItemCount and onBindViewHolder read from that list. Each bind hands the row binding and
 * its record to listener, which does all view setup. setItems does not notify RecyclerView, so the
 * caller must trigger a refresh after calling it.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.api.digitalid.model.DigitalIdVerificationRequestModel
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityItemBinding

class DigitalIdSettingsPreviousActivityAdapter :
    RecyclerView.Adapter<DigitalIdSettingsPreviousActivityAdapter.DigitalIdSettingsActivityItemViewHolder>() {
    var fraudReportingMethod: FraudReportingMethod = FraudReportingMethod.None

    var listener: (binding: DigitalIdSettingsActivityItemBinding, model: DigitalIdVerificationRequestModel) -> Unit =
        { _, _ -> }

    override fun getItemCount(): Int {
        // itemList is declared further down but is initialised at construction, so before any
        // setItems call this returns 0.
        return itemList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DigitalIdSettingsActivityItemViewHolder {
        val viewBinding = DigitalIdSettingsActivityItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DigitalIdSettingsActivityItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: DigitalIdSettingsActivityItemViewHolder, position: Int) {
        // position indexes straight into itemList, so the list must not shrink without a
        // notification, or an old position could fall out of range.
        holder.bind(itemList[position])
    }

    inner class DigitalIdSettingsActivityItemViewHolder(val binding: DigitalIdSettingsActivityItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DigitalIdVerificationRequestModel) {
            listener(binding, model)
        }
    }

    private val itemList = ArrayList<DigitalIdVerificationRequestModel>()
    fun setItems(
        items: List<DigitalIdVerificationRequestModel>
    ) {
        // Clearing and then calling addAll copies the entries, so later changes to the caller's
        // list do not reach the adapter; passing an empty list empties the section.
        this.itemList.clear()
        this.itemList.addAll(items)
    }
}
