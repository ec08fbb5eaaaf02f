package com.nortaria.mobile.common.quickbillpay.view

/**
 * Intent extra key carrying the account id that is forwarded when the quick bill pay screen is
 * reopened.
 */
const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
const val BILL_PAY_V2 = "BillPayV2"
const val BILL_PAY_SSO = "BillPaySSO"
const val IPAYSSOV2 = "IPAYSSOV2"
const val FISSSOV2 = "FISSSOV2"
