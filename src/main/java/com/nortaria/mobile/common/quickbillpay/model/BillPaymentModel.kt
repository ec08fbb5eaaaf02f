/*
 * Open base class holding the nullable amount and date that the bill payment subclasses share.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

open class BillPaymentModel(
    val amount: MoneyModel?,
    val date: Date?
) {

}
