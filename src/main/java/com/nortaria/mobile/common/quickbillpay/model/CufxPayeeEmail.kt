/*
 * Holds one payee email address with its nullable kind and flag.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPayeeEmail(
  val type: CufxPayeeEmailType?,
  val typeSpecified: Boolean?,
  val address: String?,
)
