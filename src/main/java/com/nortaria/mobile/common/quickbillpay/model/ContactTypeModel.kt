/*
 * Lists eight contact kinds, keeping OTHER and UNKNOWN as distinct constants.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class ContactTypeModel {
    ADDRESS,
    PHONE,
    EMAIL,
    INSTANT_MESSAGING,
    SOCIAL,
    WEBSITE,
    OTHER,
    UNKNOWN
}
