/*
 * Lists phone number kinds, with OTHER and UNKNOWN for kinds outside the named ones.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class PhoneTypeModel {
    HOME,
    WORK,
    MOBILE,
    PAGER,
    FAX,
    OTHER,
    UNKNOWN,
}
