/*
 * Optional bill-sent date range that converts into the CufxBillFilter request type.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class BillFilterModel(
    val billSentStartDateTime: Date? = null,
    val billSentEndDateTime: Date? = null
) {
    /**
     * Copies both bounds as they are, so a null bound stays null in the CufxBillFilter.
     */
    fun toApiModel(): CufxBillFilter {
        return CufxBillFilter(
            billSentStartDateTime = billSentStartDateTime,
            billSentEndDateTime = billSentEndDateTime
        )
    }
}
