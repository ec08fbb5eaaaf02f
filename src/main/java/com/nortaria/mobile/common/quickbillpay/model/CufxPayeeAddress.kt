/*
 * Holds one payee address as nullable values: its type, validity dates, address lines, country and
 * an optional map coordinate.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * Each Specified flag and its value are set independently, and nothing here keeps them consistent.
 */
data class CufxPayeeAddress(
  val type: CufxPayeeAddressType?,
  val typeSpecified: Boolean?,
  val effectiveDateTime: Date?,
  val effectiveDateTimeSpecified: Boolean?,
  val expirationDateTime: Date?,
  val expirationDateTimeSpecified: Boolean?,
  val timeAtAddress: String?,
  val addressVerifyDateTime: Date?,
  val addressVerifyDateTimeSpecified: Boolean?,
  val line1: String?,
  val line2: String?,
  val line3: String?,
  val city: String?,
  val stateProvince: String?,
  val postalCode: String?,
  val countryCode: String?,
  val countryCodeSpecified: Boolean?,
  val country: String?,
  val coordinate: CufxPayeeAddressCoordinate?,
)
