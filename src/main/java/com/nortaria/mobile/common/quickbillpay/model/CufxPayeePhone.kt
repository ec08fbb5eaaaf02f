/*
 * Holds one payee phone entry; every field is nullable, including the type, the Boolean flags and
 * the number itself.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPayeePhone(
    val type: CufxPayeePhoneType?,
    val typeSpecified: Boolean?,
    val number: String?,
    val extension: String?,
    val planFormat: String?,
    val planFormatSpecified: Boolean?,
    val description: String?,
    val smsRegistered: Boolean?,
    val smsRegisteredSpecified: Boolean?,
)
