package com.nortaria.android.app.navigation.action

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Information needed to start a [Route] to show PopinVideoWidget.
 */
@Parcelize
data class StartPopinVideoWidgetAction(
  val firstName: String?,
  val lastName: String?,
  val username: String?,
) : Parcelable
