/*
 * Wraps one AndroidPayCard.AndroidPayEnum value as an ActionableAlertType alert.
 */
package com.nortaria.mobile.common.actionablealerts.viewmodel

import com.nortaria.mobile.common.androidpay.view.AndroidPayCard

data class AndroidPay(val androidPayEnum: AndroidPayCard.AndroidPayEnum) : ActionableAlertType()
