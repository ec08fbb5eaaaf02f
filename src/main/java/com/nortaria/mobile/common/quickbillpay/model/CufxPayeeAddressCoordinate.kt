/*
 * Holds an optional latitude and longitude pair for a payee address.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPayeeAddressCoordinate(
  val latitude: Float?,
  val longitude: Float?,
)
