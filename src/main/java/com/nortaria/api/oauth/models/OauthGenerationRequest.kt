/*
 * Body for exchanging an authorization code, defaulting to the authorization_code grant.
 */
package com.nortaria.api.oauth.models

data class OauthGenerationRequest(
  val client_id: String,
  val client_secret: String,
  val grant_type: GrantType = GrantType.AUTHORIZATION_CODE,
  val code: String
)
