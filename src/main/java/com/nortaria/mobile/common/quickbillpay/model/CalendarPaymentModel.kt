/*
 * Enumerates three payment date modes, DELIVER_BY and SEND_ON, plus UNKNOWN.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class CalendarPaymentModel {
    DELIVER_BY,SEND_ON,UNKNOWN
}
