/*
 * Holds an error's code, type, subCode and message, all as nullable strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPostPaymentErrorResponse(
    val code: String?,
    val type: String?,
    val subCode: String?,
    val message: String?,
)
