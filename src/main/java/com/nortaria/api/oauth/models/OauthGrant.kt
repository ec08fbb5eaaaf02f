/*
 * Holds an authorization code together with its optional state value.
 */
package com.nortaria.api.oauth.models

data class OauthGrant(
  val code: String,
  val state: String?
)
