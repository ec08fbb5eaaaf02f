package com.nortaria.android.app.navigation.action

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Information needed to start a [Route] to show VMCMCardlessCash.
 */
@Parcelize
data class StartVMCMCardlessCashWidgetAction(
  val accountNumber: String?,
  val accountNumberPrefix: String?,
  val accountType: String?,
  val accountBalance: String?,
  val teUrl: String,
  val bankCode: String,
) : Parcelable
