/*
 * Error codes that may appear in AfxErrorResponse.error.
 */
package com.nortaria.api.oauth.models

const val INVALID_GRANT = "invalid_grant"
const val UNAUTHORIZED_CLIENT = "unauthorized_client"
