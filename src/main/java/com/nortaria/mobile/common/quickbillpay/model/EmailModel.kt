/*
 * Pairs an email type with its address; neither field may be null.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class EmailModel(
    val type: EmailTypeModel,
    val address: String,
)
