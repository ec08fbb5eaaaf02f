/*
 * A settings entry that names an Activity class as its destination, alongside its id, name, URL
 * and icon.
 */
package com.nortaria.mobile.common.settings

import android.app.Activity

import androidx.annotation.StringRes

class SettingsWidgetNative(
  override val id: String,
  @StringRes override val name: Int,
  override val url: String,
  val destinationActivity: Class<out Activity>,
  override val icon: Int
) : SettingsWidgetItem(id, name, url = "", icon)
