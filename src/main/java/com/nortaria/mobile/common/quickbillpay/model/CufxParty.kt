/*
 * Holds one party record, and every field may be null except customData, which must always be a
 * list.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxParty(
    val id: String?,
    val type: CufxPartyType?,
    val typeSpecified: Boolean?,
    val contactList: List<CufxContact>?,
    val fiUserIdList: List<String>?,
    val householdId: String?,
    val customData: List<CufxBillPayValuePair>
)
