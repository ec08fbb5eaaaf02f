/*
 * Holds one email address with an optional CufxEmailType and a separate typeSpecified flag.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxEmail(
    val type: CufxEmailType?,
    val typeSpecified: Boolean?,
    val address: String?
)
