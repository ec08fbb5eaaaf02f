/*
 * Groups one contact's channel fields, all nullable, with a CufxContactType tag and free-form
 * customData pairs.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxContact(
    val contactId: String?,
    val contactType: CufxContactType?,
    val phone: CufxPhone?,
    val email: CufxEmail?,
    val instantMessage: CufxInstantMessage?,
    val social: CufxSocialContactPoint?,
    val website: CufxWebsite?,
    val timeOfDay: String?,
    val timeOfDaySpecified: Boolean?,
    val customData: List<CufxBillPayValuePair>?
)
