/*
 * Lets a list adapter animate settings rows. areItemsTheSame decides moves, inserts and removals
 * by id, and areContentsTheSame, asked only for matching ids, decides whether a row is rebound.
 */
package com.nortaria.mobile.common.settings

import androidx.recyclerview.widget.DiffUtil

/**
 * Settings rows match on the widget id and are redrawn when the name, url or icon changes.
 */
internal class SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsWidgetItem>() {

  override fun areItemsTheSame(oldItem: SettingsWidgetItem, newItem: SettingsWidgetItem): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: SettingsWidgetItem, newItem: SettingsWidgetItem): Boolean {
    return oldItem.name == newItem.name && oldItem.url == newItem.url && oldItem.icon == newItem.icon
  }
}
