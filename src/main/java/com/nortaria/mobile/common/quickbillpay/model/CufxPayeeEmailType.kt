/*
 * Lists the kinds of payee email, and Gson maps each to its capitalized JSON name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxPayeeEmailType {
  @SerializedName("Home")
  HOME,

  @SerializedName("Work")
  WORK,

  @SerializedName("Other")
  OTHER,
}
