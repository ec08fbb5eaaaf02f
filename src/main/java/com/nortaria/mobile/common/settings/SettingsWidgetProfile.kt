/*
 * The profile settings entry, which carries the full name and username and has a fixed id, name,
 * URL and icon.
 */
package com.nortaria.mobile.common.settings

import com.nortaria.mobile.orb.R

class SettingsWidgetProfile(
  val fullname: String,
  val username: String
) : SettingsWidgetItem(
  id = "Profile",
  name = R.string.settings_widget_profile,
  url = "/Mobile/Settings?NativeTab=Profile",
  icon = R.drawable.ic_outline_settings_24px
)
