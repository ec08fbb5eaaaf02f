/*
 * Describes a drawer menu entry read by Gson and provides two built-in entries that point at
 * native URLs.
 */
package com.nortaria.api.data

import com.google.gson.annotations.SerializedName

/**
 * Each of name, displayName and url also accepts an alternate JSON key, such as "title" for
 * displayName.
 */
data class DrawerMenuItem(
	@SerializedName(value = "name", alternate = ["icon"]) val name: String? = null,
	@SerializedName(value = "displayName", alternate = ["title"]) val displayName: String? = null,
	@SerializedName(value = "url", alternate = ["route"]) var url: String? = null,
	var useNative: Boolean = false,
	val iconName: String? = null
) {
	/**
	 * Never null: falls back to name, then to an empty string.
	 */
	val displayNameOrName: String get() = displayName ?: name ?: ""

	companion object {
		val Settings: DrawerMenuItem = DrawerMenuItem(
			name = "Settings",
			displayName = "Settings",
			url = "native://Settings",
			useNative = true,
			iconName = "widget_settings"
		)

		val ApptentiveMessageCenter: DrawerMenuItem = DrawerMenuItem(
			name = "ApptentiveMessageCenter",
			displayName = "App Feedback",
			url = "native://ApptentiveMessageCenter",
			useNative = true,
			iconName = "chat"
		)
	}
}
