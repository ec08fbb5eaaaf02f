/*
 * Holds an optional amount and converts it to API money, always tagged USD.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.math.BigDecimal

data class MoneyModel(
    val value: BigDecimal?
) {

    fun toApiModel(): CufxMoney = CufxMoney(
        value = value,
        currencyCode = "USD"
    )

}
