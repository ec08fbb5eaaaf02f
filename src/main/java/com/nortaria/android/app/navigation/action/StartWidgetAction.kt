package com.nortaria.android.app.navigation.action

import android.os.Parcelable

/**
 * Information needed to start a [Route] to show an arbitrary widget.
 */
data class StartWidgetAction(
  val title: String,
  val widgetAction: Parcelable,
)
