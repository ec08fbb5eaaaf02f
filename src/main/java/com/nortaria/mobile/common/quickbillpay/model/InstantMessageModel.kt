package com.nortaria.mobile.common.quickbillpay.model

/**
 * Both values are non-null, so empty input must be handled before construction.
 */
data class InstantMessageModel(
    val messagingService: String,
    /**
     * Specifies the user for Instant Message
     */
    val user: String,
)
