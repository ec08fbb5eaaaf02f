/*
 * Holds optional filter criteria for bill payment queries, each defaulting to null, and copies
 * them into a CufxBillPaymentFilter through toApiModel.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class BillPaymentFilterModel(
    val billPayeeIdList: List<String>? = null,
    val billIdList: List<String>? = null,
    val occurrenceIdList: List<String>? = null,
    val recurringIdList: List<String>? = null,
    val startCompletedDateTime: Date? = null,
    val endCompletedDateTime: Date? = null,
    val accountIDList: List<String>? = null,
    val partyIdList: List<String>? = null,
    val relationshipIdList: List<String>? = null,
    val occurrenceStatusList: List<String>? = null,
) {
    /**
     * The first five arguments are passed by position, so they depend on CufxBillPaymentFilter's
     * parameter order. The rest are passed by name. Null criteria are passed through unchanged.
     */
    fun toApiModel(): CufxBillPaymentFilter =
        CufxBillPaymentFilter(
            billPayeeIdList,
            billIdList,
            occurrenceIdList,
            recurringIdList,
            startCompletedDateTime,
            endCompletedDateTime = endCompletedDateTime,
            accountIDList = accountIDList,
            partyIdList = partyIdList,
            relationshipIdList = relationshipIdList,
            occurrenceStatusList = occurrenceStatusList
        )
}
