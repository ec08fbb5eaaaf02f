/*
 * Sealed base type whose cases the alert view model matches on to choose card content.
 */
package com.nortaria.mobile.common.actionablealerts.viewmodel

sealed class ActionableAlertType()
