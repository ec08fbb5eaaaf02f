/*
 * Holds criteria for selecting bill payees as an immutable value.
 */
package com.nortaria.mobile.common.quickbillpay.model

/**
 * Only isElectronic has no default and cannot be null, so every filter must state it; the other
 * criteria default to null.
 */
data class CufxBillPayeeFilter(
    val billPayeeGlobalIdList: List<String>? = null,
    val partyIdList: List<String>? = null,
    val relationshipIdList: List<String>? = null,
    val accountIdList: List<String>? = null,
    val payeeName: String? = null,
    val isElectronic: Boolean,
    val userDefinedName: String? = null,
    val payeeCategory: String? = null,
    val payeeStatusList: List<CufxPayeeStatus>? = null,
)
