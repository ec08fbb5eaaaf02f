/*
 * Error body that pairs an error code with a human-readable description.
 */
package com.nortaria.api.oauth.models

data class AfxErrorResponse(
  val error: String,
  val error_description: String
)
