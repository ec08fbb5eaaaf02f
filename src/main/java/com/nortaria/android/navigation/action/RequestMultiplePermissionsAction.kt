package com.nortaria.android.navigation.action

/**
 * An action carrying one or more system permissions to request.
 */
data class RequestMultiplePermissionsAction(val permissions: List<String>)
