/*
 * Names three kinds of bill payment funds withdrawal, one of them UNKNOWN.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class BillPaymentFundsWithdrawalTypeModel {
    WHEN_REQUESTED, WHEN_CLEARED, UNKNOWN
}
