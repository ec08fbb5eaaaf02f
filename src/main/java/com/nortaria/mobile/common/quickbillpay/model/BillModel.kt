package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * @property isOverdue defaults to whether `dueDateTime` lies in the past; false if `dueDateTime` is null.
 */
data class BillModel(
    val billId: String,
    val billFromPayeeId: String,
    val dueAmount: MoneyModel?,
    val minimumPaymentAmount: MoneyModel?,
    val isEBill: Boolean,
    val dueDateTime: Date?,
    val isOverdue: Boolean = (dueDateTime?.time ?: Long.MAX_VALUE) < System.currentTimeMillis()
)
