package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * Number of pending alerts.
 */
data class PendingAlerts(val count: Int) : ActionableAlertType()
