/*
 * Pairs a message context with a payee filter.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.cufx.data.v3.Activity.MessageContext

/**
 * Unlike the bill message, neither property is nullable or defaulted, so both must be supplied.
 */
data class CufxBillPayeeMessage(
    val messageContext: MessageContext,
    val billPayeeFilter: CufxBillPayeeFilter,
)
