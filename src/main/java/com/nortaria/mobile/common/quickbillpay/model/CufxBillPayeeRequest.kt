/*
 * Wraps the one required CufxBillPayeeMessage that forms a payee request.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxBillPayeeRequest(
    val billPayeeMessage: CufxBillPayeeMessage
)
