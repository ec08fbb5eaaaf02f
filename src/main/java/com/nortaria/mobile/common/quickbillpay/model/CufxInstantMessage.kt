/*
 * Pairs a messaging service name with a user, both optional strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxInstantMessage(
    val messagingService: String?,
    val user: String?
)
