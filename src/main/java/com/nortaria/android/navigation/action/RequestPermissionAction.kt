package com.nortaria.android.navigation.action

/**
 * An action carrying a single system permission to request.
 */
data class RequestPermissionAction(val permission: String)
