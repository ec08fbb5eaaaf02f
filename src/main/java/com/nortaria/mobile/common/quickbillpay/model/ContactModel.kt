/*
 * Holds one contact's id and type, with phone and email both nullable.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class ContactModel(
    val contactId: String,
    val contactType: ContactTypeModel,
    val phone: PhoneModel?,
    val email: EmailModel?,
)
