/*
 * Supplies a fixed number of identical shimmer placeholder rows; the rows carry no data, so
 * binding does nothing.
 */
package com.nortaria.mobile.common.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.R

class SettingsShimmerAdapter(val size: Int) : RecyclerView.Adapter<SettingsShimmerAdapter.ViewHolder>() {
  override fun getItemCount(): Int {
    return size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.settings_item_shimmer, parent, false)
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
