/*
 * Holds a currency code and an amount, and converts them into a Money.
 */
package com.nortaria.api.afx.data.v1.rdc

import com.nortaria.api.cufx.data.v3.Generic.ISOCurrencyCodeType
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money

data class AmountAfx(
    val currencyCode: String,
    val value: Double
) {
    fun toMoney() = Money().apply {
        // toBigDecimal goes through the Double's string form, so 0.1 stays exactly 0.1.
        value = this@AmountAfx.value.toBigDecimal()
        currencyCode = ISOCurrencyCodeType.fromValue(this@AmountAfx.currencyCode)
    }
}
