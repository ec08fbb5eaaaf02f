/*
 * Holds one bill as an immutable value whose fields are all nullable and default to null, so any
 * subset can be given; only dueDateTime is a Date, while the other timestamps stay strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * Being a data class, equality, hashCode and copy() use every constructor field, so bills match
 * only when all fields match.
 */
data class CufxBill(
    val billId: String? = null,
    val billImageArtifactId: CufxArtifactId? = null,
    val eBillUri: String? = null,
    val billFromPayeeId: String? = null,
    val billFromPayeeGlobalId: String? = null,
    val partyId: String? = null,
    val relationshipId: String? = null,
    val accountId: String? = null,
    val isEBill: Boolean? = null,
    val dueAmount: CufxMoney? = null,
    val earlyPaymentAmount: CufxMoney? = null,
    val minimumPaymentAmount: CufxMoney? = null,
    val sentDateTime: String? = null,
    val sentDateTimeSpecified: Boolean? = null,
    val dueDateTime: Date? = null,
    val dueDateTimeSpecified: Boolean? = null,
    val earlyPaymentDateTime: String? = null,
    val earlyPaymentDateTimeSpecified: Boolean? = null,
    val lateFee: CufxMoney? = null,
    val updatedDateTime: String? = null,
    val updatedDateTimeSpecified: Boolean? = null,
    val customData: List<CufxBillPayValuePair>? = null,
)
