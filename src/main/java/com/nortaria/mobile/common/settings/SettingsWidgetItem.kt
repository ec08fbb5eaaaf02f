package com.nortaria.mobile.common.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the settings list: the widget id, its name, the url it opens and its icon.
 */
open class SettingsWidgetItem(
  open val id: String,
  @StringRes open val name: Int,
  open val url: String,
  @DrawableRes open val icon: Int
)
