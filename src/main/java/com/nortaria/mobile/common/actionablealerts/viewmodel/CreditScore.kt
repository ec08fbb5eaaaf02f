package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * Just includes the delta, or the up or down direction that the credit score moved.
 */
data class CreditScore(val creditScoreChange: Int) : ActionableAlertType()
