/*
 * Pairs a message context with an optional bill filter.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.cufx.data.v3.Activity.MessageContext

/**
 * Both properties may be null and default to null, so an empty instance is valid.
 */
data class CufxBillMessage(
    val messageContext: MessageContext? = null,
    val billPaymentFilter: CufxBillFilter? = null,
)
