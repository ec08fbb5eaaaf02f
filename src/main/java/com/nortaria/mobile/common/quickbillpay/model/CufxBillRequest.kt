/*
 * Wraps a single non-null CufxBillMessage as billMessage, this request's only field.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxBillRequest(val billMessage: CufxBillMessage)
