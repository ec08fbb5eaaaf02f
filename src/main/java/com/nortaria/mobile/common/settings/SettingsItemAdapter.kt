/*
 * Renders settings entries in a RecyclerView ListAdapter, with SettingsItemDiffCallback computing
 * list updates. getItemViewType maps SettingsWidgetProfile items to the profile layout and all
 * other items to the plain list-item layout, using the ordinals of a private enum.
 * onCreateViewHolder inflates the layout that matches that type. ViewHolder.bind fills the views
 * and sends every click to SettingsFragmentViewModel.click.
 */
package com.nortaria.mobile.common.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.nortaria.api.picasso.ProfileImageTransformation
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.user.accounts.AccountManager
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.orb.R
import com.squareup.picasso.Picasso

class SettingsItemAdapter(private val settingsFragmentViewModel: SettingsFragmentViewModel) : ListAdapter<SettingsWidgetItem, SettingsItemAdapter.ViewHolder>(
  SettingsItemDiffCallback()) {

  /**
   * View types come only from getItemViewType, which returns one of the two ordinals, so the else
   * branch is reached only if the two methods disagree.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      TYPE.PROFILE.ordinal -> {
        ViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_profile, parent, false),
          settingsFragmentViewModel
        )
      }
      TYPE.LIST_ITEM.ordinal -> {
        ViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_item, parent, false),
          settingsFragmentViewModel
        )
      }
      else -> throw NotImplementedError()
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (getItem(position) is SettingsWidgetProfile) {
      TYPE.PROFILE.ordinal
    } else {
      TYPE.LIST_ITEM.ordinal
    }
  }

  /**
   * The ordinals serve as view-type ints; reordering the constants changes those ints, but both
   * methods read the same enum.
   */
  private enum class TYPE {
    PROFILE,
    LIST_ITEM
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  class ViewHolder(view: View, private val settingsFragmentViewModel: SettingsFragmentViewModel) :
    RecyclerView.ViewHolder(view) {

    /**
     * Each bind installs a fresh click listener, replacing the one left from the item this holder
     * showed before it was recycled.
     */
    fun bind(item: SettingsWidgetItem) {
      if (item is SettingsWidgetProfile) {
        itemView.findViewById<TextView>(R.id.settings_profile_fullname).text = item.fullname
        itemView.findViewById<TextView>(R.id.settings_profile_username).text = item.username
        // The ic_profile drawable is shown until the image loads, and the transformation is given
        // the membership level color.
        Picasso.with(itemView.context).load("artifact://ProfileImage").placeholder(R.drawable.ic_profile)
          .transform(ProfileImageTransformation(DrawerUtils.getMembershipLevelColor()))
          .into(itemView.findViewById<ImageView>(R.id.settings_profile_avatar))

        itemView.setOnClickListener { settingsFragmentViewModel.click(item) }
      } else {
        // Prefer the display name of the configured widget, if it has one
        if("notificationsettings" == item.id.lowercase()) {
          itemView.findViewById<TextView>(R.id.settings_item_textview).text = DrawerUtils.getWidgetByUrl(ConfigHelper.getInstance(itemView.context)
            .baseUrl + item.url).displayName
            ?: itemView.resources.getString(item.name)
        } else {
          itemView.findViewById<TextView>(R.id.settings_item_textview).text = itemView.resources.getString(item.name)
        }

        itemView.setOnClickListener {
          // For the accounts entry, the account cache is marked stale before the click is
          // forwarded.
          if ("accounts" == item.id.lowercase()) {
            AccountManager.getInstance().markCacheAsStale()
          }
          settingsFragmentViewModel.click(item)
        }

        // Draws the item icon at its intrinsic size on the left side of the label.
        itemView.findViewById<TextView>(R.id.settings_item_textview).setCompoundDrawablesWithIntrinsicBounds(itemView.resources.getDrawable(item.icon, null), null, null, null)
      }
    }
  }
}
