/*
 * Describes a party by an optional id, a type and optional contacts.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PartyModel(
    val id: String?,
    val type: PartyTypeModel,
    val contactList: List<ContactModel>?
)
