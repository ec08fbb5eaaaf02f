package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * Alert for user to enroll in Estatements.
 */
data class Estatement(val status: EstatementStatus) : ActionableAlertType()
