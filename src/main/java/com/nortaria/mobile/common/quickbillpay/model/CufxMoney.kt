/*
 * An amount as BigDecimal with a currency code; both exchange-rate fields default to null in
 * Kotlin calls.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.math.BigDecimal

data class CufxMoney(
    val value: BigDecimal?,
    val currencyCode: String?,
    val exchangeRate: Float? = null,
    val exchangeRateSpecified: Boolean? = null
)
