/*
 * Payment method with an id, a display name and a fee, each nullable.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class AfxPaymentMethod(
    val id: Int?,
    val displayName: AfxPaymentMethodDisplayName?,
    val fee: Double?
)
