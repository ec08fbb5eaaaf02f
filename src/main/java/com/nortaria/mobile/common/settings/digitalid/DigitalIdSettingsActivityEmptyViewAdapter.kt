/*
 * Adapter with at most one empty-state row, shown only while displayEnabled is true. The row's
 * content is not fixed here: every bind passes the row's binding to the caller-supplied listener,
 * which fills in the views.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityEmptyViewItemBinding

internal class DigitalIdSettingsActivityEmptyViewAdapter :
  RecyclerView.Adapter<DigitalIdSettingsActivityEmptyViewAdapter.DigitalIdSettingsActivityEmptyViewHolder>() {

  /**
   * Setting displayEnabled does not notify the RecyclerView by itself. The count changes between 0
   * and 1 only the next time the RecyclerView asks for it.
   */
  override fun getItemCount(): Int = if (displayEnabled) 1 else 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalIdSettingsActivityEmptyViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Passing false leaves attaching the view to the RecyclerView, as adapters require.
    val binding = DigitalIdSettingsActivityEmptyViewItemBinding.inflate(
      layoutInflater,
      parent,
      false
    )
    return DigitalIdSettingsActivityEmptyViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: DigitalIdSettingsActivityEmptyViewHolder,
    position: Int
  ) {
    // Position is ignored because there is never more than one row.
    holder.bind()
  }

  /**
   * The holder is inner so bind() reads whatever listener the adapter holds at bind time.
   */
  inner class DigitalIdSettingsActivityEmptyViewHolder(val binding: DigitalIdSettingsActivityEmptyViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
      // A listener set after the holder was created still runs on the next bind. The default empty
      // lambda leaves the layout as inflated.
      listener(binding)
    }
  }

  /** Allows easy peeking at the binding to update values on the view. */
  var listener: (DigitalIdSettingsActivityEmptyViewItemBinding) -> Unit = {}

  /** Used outside of this class to de/activate the empty view. */
  var displayEnabled: Boolean = false

}
