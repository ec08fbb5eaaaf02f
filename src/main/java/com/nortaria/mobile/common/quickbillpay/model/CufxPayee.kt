/*
 * Holds one bill-pay payee as an immutable value: identifiers, contact details, ACH routing and
 * account numbers, e-bill flags, dates, status and custom data. Every property is nullable, so
 * code reading a payee must handle each one being absent.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * As a data class, its equality, hashing and copy use all 28 constructor properties, including the
 * customData list, whose entries may also be null.
 */
data class CufxPayee(
    val billPayeeId: String?,
    val billPayeeGlobalId: String?,
    val payeeName: String?,
    val payeeAddress: CufxPayeeAddress?,
    val payeePhone: CufxPayeePhone?,
    val payeeEmail: CufxPayeeEmail?,
    val processorName: String?,
    val payeeACHRoutingNumber: String?,
    val payeeACHAccountNumber: String?,
    val isElectronic: Boolean?,
    val isEBillProvider: Boolean?,
    val isEBillEnrolled: Boolean?,
    val addedDateTime: Date?,
    val addedDateTimeSpecified: Boolean?,
    val updatedDateTime: Date?,
    val updatedDateTimeSpecified: Boolean?,
    val minimumDaysToPay: Int?,
    val partyId: String?,
    val relationshipId: String?,
    val accountId: String?,
    val userDefinedName: String?,
    val payeeAccountNumber: String?,
    val accountHolderName: String?,
    val payeeCategory: String?,
    val payeeStatus: CufxPayeeStatus?,
    val payeeStatusSpecified: Boolean?,
    val defaultPaymentFromAccountId: String?,
    val customData: List<CufxBillPayValuePair?>?
)
