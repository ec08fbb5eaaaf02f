/*
 * Holds one nullable name and one nullable value; neither has a default, so both must be passed.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxBillPayValuePair(
    val name: String?,
    val value: String?,
)
