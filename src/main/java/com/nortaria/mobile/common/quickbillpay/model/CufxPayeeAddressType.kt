/*
 * Lists the kinds of payee address, each mapped by Gson to its JSON name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxPayeeAddressType {
  @SerializedName("Home")
  HOME,

  @SerializedName("Work")
  WORK,

  /**
   * OTHER reads and writes as Mailing.
   */
  @SerializedName("Mailing")
  OTHER,

  @SerializedName("Previous")
  PREVIOUS,

  @SerializedName("Temporary")
  TEMPORARY,

  @SerializedName("CTR")
  CTR,
}
