/*
 * Adapter with at most one static header row, shown only while displayEnabled is true. The header
 * layout is inflated once per holder and never updated afterwards.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityHeaderItemBinding

internal class DigitalIdSettingsActivityHeaderAdapter :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Flipping displayEnabled does not notify the RecyclerView. The header appears or disappears
   * only when the item count is read again.
   */
  override fun getItemCount(): Int = if (displayEnabled) 1 else 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = DigitalIdSettingsActivityHeaderItemBinding.inflate(
      layoutInflater,
      parent,
      false
    )
    // An anonymous holder is enough because nothing in the header is read or changed after
    // inflation.
    return object : RecyclerView.ViewHolder(binding.root) {}
  }

  /**
   * Left empty because the header carries no per-position data.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  }

  /** Used outside of this class to de/activate the header view. */
  var displayEnabled: Boolean = false

}
