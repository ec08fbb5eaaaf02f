/*
 * Holds one phone number with its type; smsRegistered is nullable, so callers must handle null.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PhoneModel(val type: PhoneTypeModel, val number: String, val smsRegistered: Boolean?)
