/*
 * Holds a phone's type, number and SMS flag, each one nullable.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPhone(
    val type: CufxPhoneType?,
    val number: String?,
    val smsRegistered: Boolean?,
)
