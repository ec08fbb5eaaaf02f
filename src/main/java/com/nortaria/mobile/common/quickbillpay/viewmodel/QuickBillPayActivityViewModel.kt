package com.nortaria.mobile.common.quickbillpay.viewmodel

/**
 * Disclosure error code, kept as a String rather than an Int.
 */
const val QUICK_BILL_PAY_DISCLOSURE_ERROR_CODE = "436"

const val CLICK = "click"
