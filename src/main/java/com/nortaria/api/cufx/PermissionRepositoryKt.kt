/*
 * Constants PermissionRepository matches against cached permission actions and error responses.
 */
@file:JvmName("PermissionRepositoryKt")

package com.nortaria.api.cufx

const val REMOTE_DEPOSIT = "RemoteDeposit"
const val CORE_UNAVAILABLE_ERROR = "CORE_UNAVAILABLE"
const val NO_PERMISSION_ERROR_CODE = 499
